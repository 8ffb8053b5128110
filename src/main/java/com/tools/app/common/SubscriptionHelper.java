/*
 * Returns an empty string for every subscription info passed in, null included, without reading
 * it.
 */
package com.tools.app.common;

import android.telephony.SubscriptionInfo;

public class SubscriptionHelper {
    public static String getSubscriptionId(SubscriptionInfo mSubScriptioninfo) {
        return "";
    }
}
