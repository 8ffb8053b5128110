/*
 * Stand-in for Alipay's SDK AuthTask (the SDK is not served here, and no Alipay app exists): every
 * authorization answers resultStatus 6001, the user cancelled.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        return PayTask.result(false);
    }
}
