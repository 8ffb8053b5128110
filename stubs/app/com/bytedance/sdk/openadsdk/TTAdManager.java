// Stand-in for the CSJ ad SDK's manager (not served).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getSdkVersion() {
        return "stand-in";
    }
}
