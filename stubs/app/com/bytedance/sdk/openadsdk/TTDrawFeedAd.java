// Stand-in for the CSJ ad SDK's draw (full-screen feed) ad (not served): a feed ad in a draw slot.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd(Context context, AdSlot slot, int number) {
        super(context, slot, number);
    }
}
