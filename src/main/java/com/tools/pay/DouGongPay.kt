/*
 * Takes payment by asking the server for a QR code, opening it in Alipay through an alipays link,
 * and then confirming payment by polling the user's VIP status. pay posts the sku and sub-channel,
 * waits for the reply through PayInfoCallback, stores the PayCallback and passes the code to
 * openAlipayWebpage. That method sets up a watcher for the user's return and then starts Alipay.
 * The watcher drops the listener and runs checkPayResult. The callback and listener are kept in
 * this singleton, so a new payment replaces the callback an earlier one is still waiting on.
 */
package com.tools.pay

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import api.ActivityLifecycleLogger
import api.AnalyticsReporter
import api.LoginCallback
import api.UrlBuilder
import api.toJsonBody
import app.login.model.QrCodeResult
import com.tools.pay.net.Request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object DouGongPay : PayChannel {

    override val platformType: Int
        get() = 12

    /**
     * Holds the listener registered for hosts that are not a ComponentActivity, so it can be
     * unregistered later; it is null when none is pending.
     */
    private var lifecycleCallbacks: ActivityLifecycleLogger? = null
    /**
     * Callback of the payment that is waiting for its result check. It is set only just before
     * Alipay opens and cleared once a result is reported.
     */
    private var callback: PayCallback? = null

    override fun pay(request: PayRequest, callback: PayCallback) {
        ScopeProvider.getLifecycleScope(request.activity).launch {
            // A missing subChannel counts as 1, the only value handled below. Any other value
            // still makes the request and then fails with -99.
            val subChannel = request.sku.subChannel ?: 1
            val url = UrlBuilder.build(Request, StringBuilder(), "/api/v1/payment/dou/gong/pay")
            val map = mutableMapOf<String, Any>(
                "skuId" to request.sku.skuId,
                "channel" to subChannel
            )
            // customData is sent as a JSON string nested in the body, not as a JSON object.
            request.customData?.also { map["customData"] = GsonHolder.gson.toJson(it) }
            val info = suspendCancellableCoroutine<QrCodeResult?> { c ->
                Request.client.newCall(
                    okhttp3.Request.Builder()
                        .url(url)
                        .post(map.toJsonBody())
                        .build()
                ).enqueue(PayInfoCallback(c))
            } ?: run {
                callback.onFail(-3, null)
                return@launch
            }
            if (subChannel == 1) {
                val activity = request.activity
                if (activity == null) {
                    callback.onFail(-99, null)
                } else if (info.qrCode.isNullOrEmpty()) {
                    callback.onFail(-99, null)
                } else {
                    this@DouGongPay.callback = callback
                    PaySdk.dismissLoading(activity)
                    // qrCode was already checked to be non-empty, so the empty fallback is never
                    // used.
                    openAlipayWebpage(activity, info.qrCode ?: "")
                }
            } else {
                Logger.log("DouGongPay not support. subChannel=$subChannel")
                callback.onFail(-99, null)
            }
        }
    }

    override fun login(request: LoginRequest, callback: LoginCallback?) {
        // This channel cannot log in, so it reports -99 with a localized message.
        callback?.onError(-99, "", PaySdk.getContext().getString(R.string.pay_sdk_not_support_login))
    }

    private fun unregisterLifecycleCallbacks(activity: Activity) {
        lifecycleCallbacks?.let {
            (activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(it)
        }
        lifecycleCallbacks = null
    }

    /**
     * The watcher is set up before Alipay starts so the user's return can be seen. Any old
     * listener is removed first, so only one stays registered.
     */
    private fun openAlipayWebpage(activity: Activity, qrCode: String) {
        // 注销旧的生命周期监听器
        lifecycleCallbacks?.let {
            (activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(it)
        }
        lifecycleCallbacks = null

        // 监听事件
        when (activity) {
            is ComponentActivity -> {
                // The result check runs in the activity's lifecycleScope, so it is cancelled if
                // that activity is destroyed. It waits until the user leaves for Alipay and comes
                // back.
                activity.lifecycleScope.launch {
                    // Waits for the activity to leave RESUMED, as when Alipay covers it, and then
                    // to be resumed again.
                    activity.lifecycle.currentStateFlow.first { it != Lifecycle.State.RESUMED }
                    activity.lifecycle.currentStateFlow.first { it == Lifecycle.State.RESUMED }
                    openAlipayWebpage(activity)
                }
            }

            else -> {
                // For other activities, the check starts from the ActivityLifecycleLogger lambda
                // in a new main-thread scope, which is not cancelled with the activity.
                lifecycleCallbacks = ActivityLifecycleLogger {
                    CoroutineScope(Dispatchers.Main.immediate).launch {
                        openAlipayWebpage(activity)
                    }
                }
                (activity.applicationContext as Application).registerActivityLifecycleCallbacks(lifecycleCallbacks!!)
            }
        }

        // 打开支付宝并等待用户支付
        val url = StringBuilder("alipays://platformapi/startapp?saId=10000007&qrcode=")
            .append(Uri.encode(qrCode))
            .toString()
        Logger.log("open alipay page\n$url")
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                url.toUri()
            )
            // NEW_TASK is needed because the intent is started from PaySdk.getContext() rather than the
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            PaySdk.getContext().startActivity(intent)
        } catch (ignore: Exception) {
            // If starting the link throws, the payment fails at once with -1 and the callback is
            // cleared.
            callback?.onFail(-1, null)
            callback = null
        }
    }

    private suspend fun openAlipayWebpage(activity: Activity) {
        // 注销生命周期监听器
        unregisterLifecycleCallbacks(activity)

        // 检查支付结果
        checkPayResult()
    }

    /**
     * Polls at most four times (i = 0 to 3) and waits one second before each refresh, so a VIP
     * status that shows up within about four seconds counts as paid.
     */
    private suspend fun checkPayResult() {
        var payResult = false

        Logger.log("next resume happen, start check pay result")

        for (i in 0..3) {
            // 延迟1秒再检查支付结果
            delay(1000)
            Logger.log("loop check pay result, retry count $i")
            // 刷新用户信息再检查支付结果
            val result = PaySdk.refreshUser()
            // Payment is judged only by the refreshed user being VIP. A null result just moves on
            // to the next try.
            if (result != null && result.isVip) {
                Logger.log("loop check pay result, pay success")
                payResult = true
                break
            }
        }

        Logger.log(StringBuilder("loop finish, payResult is ").append(payResult).toString())
        if (payResult) {
            AnalyticsReporter.trackEvent("pay_dg_suc")
            callback?.onSuccess()
        } else {
            AnalyticsReporter.trackEvent("pay_dg_fail_loop")
            callback?.onFail(-1, null)
        }
        // Clearing the callback stops a later check from reporting this payment a second time.
        callback = null
    }
}
