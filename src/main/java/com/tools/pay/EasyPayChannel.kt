/*
 * Runs an H5 payment: it posts the SKU to the server, opens the returned page inside Alipay, and
 * once the user comes back it polls the user profile until it shows VIP. The caller's PayCallback
 * is kept in a field between pay and checkPayResult, and whichever path reports to it also sets it
 * back to null. Return is detected through the lifecycle state flow for a ComponentActivity. For
 * any other activity, lifecycle callbacks are registered on the Application instead, and
 * unregisterLifecycleCallbacks removes them.
 */
package com.tools.pay

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import api.ActivityLifecycleLogger
import api.AnalyticsReporter
import api.LoginCallback
import api.toJsonBody
import app.login.model.H5PayResult
import com.tools.pay.net.Request
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal object EasyPayChannel: PayChannel {
    override val platformType: Int
        get() = 10

    override fun init(context: Context) {
        super.init(context)
    }

    /**
     * Holds the caller's callback from a successful launch until checkPayResult or a failed launch
     * reports to it and clears it.
     */
    private var callback: PayCallback? = null
    /**
     * Application-level callbacks registered for callers that are not a ComponentActivity; at most
     * one set is kept at a time.
     */
    private var lifecycleCallbacks: ActivityLifecycleLogger? = null
    override fun pay(request: PayRequest, callback: PayCallback) {
        val scope = ScopeProvider.getLifecycleScope(request.activity)
        scope.launch {
            // A SKU without a subChannel counts as channel 1, the only value handled here; any
            // other value ends in onFail(-99).
            val channel = request.sku.subChannel ?: 1
            val skuId = request.sku.skuId
            val customData = request.customData
            val url = "${Request.baseUrl}/api/v1/payment/easy/pay/h5"
            val params = mutableMapOf<String, Any>(
                "skuId" to skuId,
                "channel" to channel
            )
            if (customData != null) {
                params["customData"] = GsonHolder.gson.toJson(customData)
            }
            // Suspends until PayStatusCallback resumes the continuation; a null result ends the
            // payment with onFail(-3).
            val result = suspendCancellableCoroutine<H5PayResult?> { continuation ->
                val addr = Request.client.newCall(
                    okhttp3.Request.Builder()
                        .url(url)
                        .post(params.toJsonBody())
                        .build()
                )
                addr.enqueue(
                    PayStatusCallback(continuation)
                )
            }
            if (result == null) {
                callback.onFail(-3, null)
                return@launch
            }
            if (channel == 1) {
                val activity = request.activity
                if (activity == null) {
                    callback.onFail(-99, null)
                } else if(result.h5PayUrl.isNullOrEmpty()) {
                    callback.onFail(-99, null)
                } else {
                    // Stored before launching so both the launch-failure path and the later result
                    // check can reach it.
                    this@EasyPayChannel.callback = callback
                    PaySdk.dismissLoading(activity)
                    launchAlipayPage(activity, result.h5PayUrl ?: "")
                }
            } else {
                Logger.log("EasyPay not support. subChannel=$channel")
                callback.onFail(-99, null)
            }
        }
    }

    private fun launchAlipayPage(activity: Activity, url: String) {
        // Removes callbacks left over from an earlier payment, so only one registration is ever
        // live.
        if (lifecycleCallbacks != null) {
            (activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(lifecycleCallbacks!!)
        }
        lifecycleCallbacks = null
        if (activity is ComponentActivity) {
            activity.lifecycleScope.launch {
                openAlipayWebpage(activity)
            }
        } else {
            lifecycleCallbacks = ActivityLifecycleLogger(AlipayActivityCallback(activity))
            (activity.applicationContext as Application).registerActivityLifecycleCallbacks(lifecycleCallbacks!!)
        }

        // Appends with "&", so the server URL is expected to already carry a query string; a URL
        // ending "?id=5" becomes "?id=5&ts=<millis>", plus "&debug=1" in debug config.
        val uri = url + "&ts=${System.currentTimeMillis()}"
        val realUri = if (PaySdk.getPayConfig().isDebug) {
            "$uri&debug=1"
        } else {
            uri
        }
        // The whole page URL is percent-encoded so it travels as the single url parameter of the
        // alipays link.
        val result = "alipays://platformapi/startapp?appId=20000067&url=${Uri.encode(realUri)}"
        Logger.log("open alipay page\n$result")
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(result)
            // NEW_TASK is needed because startActivity is called on PaySdk's context, not on the
            // activity itself.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            PaySdk.getContext().startActivity(intent)
        } catch (_: Exception) {
            this.callback?.onFail(-1, null)
            this.callback = null
        }
    }

    private suspend fun openAlipayWebpage(source: ComponentActivity) {
        // wait until the user leaves for Alipay and comes back
        val states = source.lifecycle.currentStateFlow
        // If the activity is already not RESUMED when collection starts, this wait returns at
        // once, so the check runs on the next resume.
        states.first { state ->
            state != Lifecycle.State.RESUMED
        }
        states.first { state ->
            state == Lifecycle.State.RESUMED
        }
        checkPayResult()
    }

    // polls the user state a few times to find out whether the payment went through
    suspend fun checkPayResult() {
        Logger.log("next resume happen, start check pay result")
        var payResult = false
        // Up to four attempts, one second apart, so failure is reported only after about four
        // seconds plus refresh time; a VIP user stops the loop early.
        for (i in 0 until 4) {
            delay(1000)
            Logger.log("loop check pay result, retry count $i")
            val user = PaySdk.refreshUser()
            if (user != null && user.isVip) {
                Logger.log("loop check pay result, pay success")
                payResult = true
                break
            }
        }
        Logger.log("loop finish, payResult is $payResult")
        if (payResult) {
            AnalyticsReporter.trackEvent("pay_ep_suc")
            this.callback?.onSuccess()
        } else {
            AnalyticsReporter.trackEvent("pay_ep_fail_loop")
            this.callback?.onFail(-1, null)
        }
        // Cleared so no later check or launch failure can report to the same caller a second time.
        this.callback = null
    }

    /**
     * Does nothing when no callbacks are registered; otherwise removes them and forgets the
     * reference.
     */
    fun unregisterLifecycleCallbacks(activity: Activity) {
        if (lifecycleCallbacks == null) {
            return
        }
        (activity
            .applicationContext as Application)
            .unregisterActivityLifecycleCallbacks(lifecycleCallbacks!!)
        lifecycleCallbacks = null
    }

    override fun login(
        request: LoginRequest,
        callback: LoginCallback?
    ) {
        // current channel not support login
        callback?.onError(-99, "", PaySdk.getContext().getString(R.string.pay_sdk_not_support_login))
    }

    override suspend fun queryPayResult(
        fromUser: Boolean,
        skuList: List<ListItemModel>
    ) {
        super.queryPayResult(fromUser, skuList)
    }
}
