/*
 * Stand-in for Alipay's SDK PayTask (the SDK is not served here, and no Alipay app exists): every
 * payment answers resultStatus 6001, the user cancelled. Nothing is paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "user cancelled");
        return result;
    }
}
