/*
 * Returns an empty string as the device id and never touches the given TelephonyManager.
 */
package com.tools.app.common;

import android.telephony.TelephonyManager;

public class TelephonyHelper {
    public static String getDeviceId(TelephonyManager manager) {
        return "";
    }
}
