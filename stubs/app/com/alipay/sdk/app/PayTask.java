/*
 * Stand-in for Alipay's SDK PayTask (the SDK is not served here, and no Alipay app exists): nothing
 * is paid here. A payment answers resultStatus 9000 only when the server stand-in (system property
 * server.base) reports the order of the order string (out_trade_no) paid, which only a test's own
 * Accounts.markPaid does; every other payment answers 6001, the user cancelled.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        return result(isPaid(orderInfo));
    }

    /** The SDK's result map: 9000 when paid, otherwise 6001, the user cancelled. */
    static Map<String, String> result(boolean paid) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "" : "user cancelled");
        return result;
    }

    private static boolean isPaid(String orderInfo) {
        String base = System.getProperty("server.base");
        if (base == null || orderInfo == null) return false;
        for (String part : orderInfo.split("&")) {
            if (!part.startsWith("out_trade_no=")) continue;
            String url = base + "/api.pay-service.example/api/v1/sku/payment/" + part.substring("out_trade_no=".length());
            try (InputStream in = new URL(url).openStream()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("result").get("status").getAsInt() == 1;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }
}
