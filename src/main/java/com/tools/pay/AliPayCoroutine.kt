/*
 * Completes an Alipay payment and reports its result: the SDK's blocking pay call runs on the IO
 * dispatcher, which also sends an analytics event, and the result status it reads is then passed
 * to the shared AuthLauncher callback on the main thread. The callback is cleared after that one
 * use. If the pay call throws, the status stays empty and the caller is told it failed with -1.
 */
package com.tools.pay

import android.app.Activity
import api.AnalyticsReporter
import com.alipay.sdk.app.PayTask
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ---------------------------------------------------------------------------
// 支付宝支付
// ---------------------------------------------------------------------------

suspend fun payWithAliPay(activity: Activity, payParams: String) {
    // Declared outside the IO block so the main-thread step can read it; it stays empty if
    // anything below throws.
    var resultStatus = ""
    withContext(Dispatchers.IO) {
        runCatching {
            val resultMap = PayTask(activity).payV2(payParams, true)
            Logger.log("aliPay result $resultMap")
            // A missing key becomes an empty string, which falls through to the failure branch.
            resultStatus = resultMap["resultStatus"].orEmpty()
            var msgParams: Map<String, String>? = null
            val eventName = when {
                resultStatus == "9000" -> ""
                resultStatus == "6001" -> ""
                else -> {
                    // The code from the response JSON is preferred: a resultStatus of "4000" whose
                    // JSON code is "40004" yields "pay_ali_fail_40004", and one with no "result"
                    // entry yields "pay_ali_fail_4000".
                    var errorCode = ""
                    runCatching {
                        val resultJson = resultMap["result"] ?: return@runCatching
                        val jsonObject = GsonHolder.gson.fromJson(resultJson, JsonObject::class.java)
                            .getAsJsonObject("alipay_trade_app_pay_response")
                        // 字段无法转成字符串时按空字符串处理
                        val codeElement: JsonElement = jsonObject.get("code")
                        errorCode = try {
                            codeElement.asString
                        } catch (e: Exception) {
                            ""
                        }
                        val msgElement: JsonElement = jsonObject.get("msg")
                        val errorMsg = try {
                            msgElement.asString
                        } catch (e: Exception) {
                            ""
                        }
                        // Only set when parsing gets this far, so the event carries null params if
                        // the JSON is absent or malformed.
                        msgParams = mapOf("msg" to errorMsg)
                    }
                    "pay_ali_fail_${errorCode.ifEmpty { resultStatus }}"
                }
            }
            AnalyticsReporter.trackEvent(eventName, msgParams)
        }
    }
    withContext(Dispatchers.Main) {
        val callback = AuthLauncher.callback
        // "9000" maps to success, "6001" to -2, and every other status, including an empty one, to
        // -1.
        when (resultStatus) {
            "9000" -> callback?.onSuccess()
            "6001" -> callback?.onFail(-2, null)
            else -> callback?.onFail(-1, null)
        }
        AuthLauncher.callback = null
    }
}
