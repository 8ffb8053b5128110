/*
 * Implements a quick-pay channel that creates an order on the server and then polls for payment
 * confirmation. pay launches in the requesting activity's lifecycle scope and posts the SKU. A 400
 * reply with a specific message code switches to a card-binding flow: it shows BindBankDialog,
 * binds the card through bindCard and opens PayWebActivity. A reply with an order ID goes to
 * checkPayResult instead. currentActivity is shared by these paths: it is set before binding and
 * read when the polling loader is shown. Login is not offered.
 */
package com.tools.pay

import android.app.Activity
import android.net.Uri
import api.AnalyticsReporter
import api.BindBankBridge
import api.BindBankDialog
import api.LoginCallback
import api.UrlBuilder
import api.UrlEncoder
import api.isActivityAlive
import api.toJsonBody
import app.api.ApiResponse
import app.login.model.BindCardResult
import app.login.model.OrderInfo
import com.tools.pay.R
import com.tools.pay.net.Request
import com.tools.pay.platform.PayWebActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.lang.ref.WeakReference

/**
 * 支付渠道
 *  com.tools.pay.QuickPayChannel
 */
internal object QuickPayChannel : PayChannel {

    /**
     * A weak reference, so the held activity can still be garbage-collected; it is set only in the
     * card-binding path.
     */
    @JvmField
    var currentActivity: WeakReference<Activity?>? = null

    override val platformType: Int
        get() = 15

    override fun pay(request: PayRequest, callback: PayCallback) {
        val scope = ScopeProvider.getLifecycleScope(request.activity)

        scope.launch {
            val skuId = request.sku.skuId
            val customData = request.customData
            val url = UrlBuilder.build(Request, StringBuilder(), "/api/v1/quick/money/pay")
            val params = mutableMapOf("skuId" to skuId)
            if (customData != null) {
                // customData is sent as a JSON string nested inside the body, not as an object.
                params["customData"] = GsonHolder.gson.toJson(customData)
            }
            val response = suspendCancellableCoroutine<ApiResponse<OrderInfo>?> { continuation ->
                val httpRequest = okhttp3.Request.Builder().url(url)
                    .post(params.toJsonBody())
                    .build()
                Request.client.newCall(httpRequest).enqueue(SubscriptionCallback(continuation))
            }

            val status = response?.message
            // Only this 400 case leads to card binding; every other reply falls through to the
            // order ID check.
            if (status != null && status.code == 400 && response?.message?.messageInfo == "H4303") {
                val activity = request.activity
                if (activity == null || !activity.isActivityAlive()) {
                    // There is no live activity to host the dialog, so the payment fails with -99.
                    callback.onFail(-99, null)
                    return@launch
                }

                currentActivity = WeakReference(activity)

                // A non-null bind result registers WebViewFinishHandler as PayWebActivity's static
                // finish handler, then opens the page with the bind URL and the URL-encoded sign
                // as an epccGwMsg parameter.
                val onBindResult: (BindCardResult?) -> Unit = { result ->
                    if (result == null) {
                        Logger.log("bind card url is null, return")
                        AnalyticsReporter.trackEvent("pay_kq_bind_error")
                        callback.onFail(-1, null)
                    } else {
                        val handler = BindResultHandler(callback, request)
                        Logger.log("open webView start bind")
                        PayWebActivity.finishHandler = WebViewFinishHandler(handler)
                        PayWebActivity.open(
                            PaySdk.getContext(),
                            PaySdk.getContext().getString(R.string.pay_sdk_one_key_bind_card),
                            result.bindCardUrl,
                            "epccGwMsg=${Uri.encode(result.sign)}",
                            "https://open.99bill.com"
                        )
                    }
                }

                // 没有绑定银行卡
                Logger.log("no bank card, start show bank form.")
                // Any failure reading or encoding the user's real name falls back to null.
                val realName = try {
                    val realName = ScopeProvider.userFlow.value?.realName
                    if (realName.isNullOrEmpty()) null else UrlEncoder.encode(realName)
                } catch (_: Throwable) {
                    null
                }

                // 手动绑卡参数
                var bankCardDialog: BindBankDialog? = null
                // bankCardDialog is declared first so the submit lambda can capture it and read
                // the dialog after this assignment.
                bankCardDialog = BindBankDialog(
                    activity,
                    BindBankBridge(realName) { bankCardInfo ->
                        ScopeProvider.getLifecycleScope(null).launch {
                            bindCard(bankCardInfo, { bankCardDialog }, onBindResult)
                        }
                    }
                )
                bankCardDialog.show()
                // Returning here leaves the outcome to the bind and web flow; no polling happens
                // on this path.
                return@launch
            }

            val orderId = response?.result?.orderId
            if (!orderId.isNullOrEmpty()) {
                checkPayResult(orderId, callback)
            } else {
                AnalyticsReporter.trackEvent("pay_kq_order_error")
                callback.onFail(-3, null)
            }
        }
    }

    /**
     * Polls up to four times (i = 0..3), each after a one-second delay. An unconfirmed payment
     * therefore fails after about four seconds plus request time, while the first success stops
     * the loop.
     */
    private suspend fun checkPayResult(orderId: String, callback: PayCallback) {
        // The loader is shown only if currentActivity still points to a live activity.
        val activity = currentActivity?.get()
        if (activity != null && activity.isActivityAlive()) {
            PaySdk.showLoading(activity)
        }
        var payResult = false
        Logger.log("start check pay result")
        for (i in 0..3) {
            // 1 秒之后再轮询
            delay(1000)
            Logger.log("loop check pay result, retry count $i")
            val paymentResult = Request.getSkuPayment(orderId)
            if (paymentResult != null && paymentResult.isSuccess()) {
                payResult = true
                break
            }
        }
        Logger.log("loop finish, payResult = $payResult")
        PaySdk.dismissLoading(activity)
        if (payResult) {
            AnalyticsReporter.trackEvent("pay_kq_suc")
            callback.onSuccess()
        } else {
            AnalyticsReporter.trackEvent("pay_kq_fail")
            callback.onFail(-1, null)
        }
    }

    // 不支持 login
    override fun login(request: LoginRequest, callback: LoginCallback?) {
        // Always reports -99 with the not-supported message.
        callback?.onError(-99, "", PaySdk.getContext().getString(R.string.pay_sdk_not_support_login))
    }
}
