/*
 * Runs WeChat payments, recurring-payment signing and login through the WeChat SDK as a single
 * shared PayChannel. pay() fetches order parameters from the server and then sends either a direct
 * PayReq or, for sign orders, a mini-program or business-webview request. For sign orders it
 * watches activity resumes: when the WeChat entry activity or the calling activity comes back, it
 * polls the server for the sign result and completes the stored PayCallback. Because the pending
 * callback, order id and caller activity are single fields, only one sign flow can be tracked at a
 * time, and reset() plus clearing pendingOrderId ends it.
 */
package com.tools.pay.platform

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleEventObserver
import api.ActivityLifecycleLogger
import api.AnalyticsReporter
import api.LoginCallback
import api.LoginCallback2
import api.isActivityAlive
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tools.pay.LoginRequest
import com.tools.pay.Logger
import com.tools.pay.PayCallback
import com.tools.pay.PayChannel
import com.tools.pay.PayRequest
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.ScopeProvider
import com.tools.pay.net.Request
import java.lang.ref.WeakReference
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object WeChatPlatform : PayChannel {
    override val platformType: Int get() = 0
    private val context: Context get() = PaySdk.getContext()
    /**
     * Created lazily with the first appId seen by pay() or sendAuthRequest() and reused
     * afterwards, even if a later appId differs.
     */
    var wxApi: IWXAPI? = null
    /**
     * Despite its name, this holds the login callback that sendAuthRequest() reports to.
     */
    var payCallback: LoginCallback2? = null

    var pendingCallback: PayCallback? = null
    var pendingOrderId: String? = null
    private var callerActivityName: String? = null
    /**
     * Held weakly so a pending sign flow does not keep the caller activity alive; it is only used
     * to show and dismiss the loading UI.
     */
    var callerActivity: WeakReference<Activity>? = null

    var lifecycleObserver: LifecycleEventObserver? = null
    private var lifecycleCallbacks: ActivityLifecycleLogger? = null
  
    /**
     * Leaves pendingOrderId untouched; loopForSignResult clears that itself after calling this.
     */
    fun reset() {
        lifecycleObserver = null
        pendingCallback = null
        callerActivity = null
    }

    override fun pay(request: PayRequest, callback: PayCallback) {
        ScopeProvider.getLifecycleScope(request.activity).launch {
            // The user id falls back from request.userName to the cached userId, then to openId,
            // and may end up null.
            val result = Request.pay(request.sku.skuId,
                request.customData, request.userName ?: ScopeProvider.userFlow.value?.userId ?: ScopeProvider.userFlow.value?.openId)
            val appId = result?.appId

            // Without server parameters or an appId no WeChat request can be built, so the call
            // fails with code -3.
            if (result == null || appId.isNullOrEmpty()) {
                callback.onFail(-3, null)
                return@launch
            }

            if (wxApi == null) {
                val api = WXAPIFactory.createWXAPI(context, appId, false)
                api.registerApp(appId)
                wxApi = api
            }

            if (wxApi?.isWXAppInstalled != true) {
                callback.onFail(-10, null)
                return@launch
            }

            // Stored before branching so sign polling can complete it later; the plain PayReq
            // branch below never completes it here.
            pendingCallback = callback

            // Sign orders prefer the mini program when both userName and path are present;
            // otherwise result.sign is used as the entrust id for the business webview.
            if (result.isSignOrder()) {
                val activity = request.activity
                pendingOrderId = result.orderId

                val userName = result.userName
                val path = result.path
                if (!userName.isNullOrEmpty() && !path.isNullOrEmpty()) {
                    Logger.log("start sign by WXLaunchMiniProgram")
                    // Registered before sendReq so the resume that follows the return from WeChat
                    // is observed.
                    registerCallerActivity(activity)
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = userName
                    req.path = path
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                    wxApi?.sendReq(req)
                } else {
                    val entrustId = result.sign
                    if (entrustId.isNullOrEmpty()) {
                        Logger.log("sign param error, not WXLaunchMiniProgram or WXOpenBusinessWebview")
                        pendingCallback?.onFail(-99, null)
                        pendingCallback = null
                        return@launch
                    }
                    Logger.log("start sign by WXOpenBusinessWebview")
                    registerCallerActivity(activity)
                    val req = WXOpenBusinessWebview.Req()
                    req.businessType = 12
                    val extMap = hashMapOf("pre_entrustweb_id" to entrustId)
                    req.queryInfo = extMap
                    wxApi?.sendReq(req)
                }
            } else {
                val req = PayReq()
                req.appId = result.appId
                req.partnerId = result.partnerId
                req.prepayId = result.prepayId
                req.packageValue = result.packageValue
                req.nonceStr = result.nonceStr
                req.timeStamp = result.timeStamp
                req.sign = result.sign

                wxApi?.sendReq(req)
            }
        }
    }

    override fun login(request: LoginRequest, callback: LoginCallback?) {
        // A missing or non-String extra becomes an empty appId, which sendAuthRequest rejects with
        // code -99.
        val appId = request.extra as? String ?: ""

        payCallback = callback
        sendAuthRequest(appId)
    }

    /**
     * When activity is null the previously recorded caller name is kept, so resumes of that
     * earlier activity still trigger polling.
     */
    fun registerCallerActivity(activity: Activity?) {
        if (activity != null) {
            callerActivityName = activity.javaClass.name
            callerActivity = WeakReference(activity)
        }
        // Drops any earlier observer so only one is registered and polling starts at most once per
        // registration.
        unregisterLifecycleCallbacks()
        val callback = ActivityLifecycleLogger { resumeActivity ->
            val isWXEntryActivity = resumeActivity.javaClass.name == RealWXEntryActivity::class.java.name
            if (isWXEntryActivity) {
                Logger.log("WXEntryActivity resumed, finish WXEntryActivity. start loopForSignResult")
                // The entry activity is finished immediately so the user lands back on the caller
                // while the result is polled.
                resumeActivity.finish()
            }
            val isCallerActivity = resumeActivity.javaClass.name == callerActivityName
            if (isCallerActivity) {
                Logger.log("callerActivity resumed, start loopForSignResult")
            }
            if (isWXEntryActivity || isCallerActivity) {
                // Unregistered before polling so later resumes cannot start a second loop.
                unregisterLifecycleCallbacks()
                if (pendingOrderId != null) {
                    // A fresh MainScope is not tied to the caller's lifecycle, so polling
                    // continues if that activity is destroyed.
                    val scope = MainScope()
                    scope.launch {
                        loopForSignResult(pendingOrderId!!)
                    }
                } else {
                    Logger.log("pendingPayOrderId is null, ignore")
                    pendingCallback?.onFail(-1, null)
                    reset()
                }
            }
        }
        lifecycleCallbacks = callback
        (context as Application).registerActivityLifecycleCallbacks(callback)
    }

    /**
     * Polls at most four times, one second apart, so a sign that never succeeds reports -4 after
     * about four seconds plus request time; the first isNormalSign result stops the loop early.
     */
    suspend fun loopForSignResult(orderId: String) {
        val owner = callerActivity?.get()
        if (owner != null && owner.isActivityAlive()) {
            PaySdk.showLoading(owner)
        }

        Logger.log("start check sign result")
        var enable = false
        // Query the sign result up to 4 times, waiting one second before each query
        for (i in 0 until 4) {
            delay(1000)
            Logger.log("loop check sign result, retry count ${i}")
            val result = Request.getSkuPayment(orderId)
            if (result != null && result.isNormalSign()) {
                enable = true
                break
            }
        }
        Logger.log("loop finish, signResult = $enable")
        // Called even when owner is null or was not alive when loading was shown.
        PaySdk.dismissLoading(owner)
        if (enable) {
            AnalyticsReporter.trackEvent("pay_wx_sign_suc")
            pendingCallback?.onSuccess()
        } else {
            AnalyticsReporter.trackEvent("pay_wx_sign_fail")
            pendingCallback?.onFail(-4, null)
        }
        // When nothing was waiting for the result, user info is refreshed instead.
        if (pendingCallback == null) {
            val scope = MainScope()
            scope.launch {
                ScopeProvider.fetchUserInfo()
            }
        }
        reset()
        pendingOrderId = null
    }

    /**
     * Reports errors and onStart to payCallback; after an error payCallback is cleared, but after
     * a successful send it is kept for whoever handles the auth response.
     */
    fun sendAuthRequest(appId: String) {
        if (appId.isEmpty()) {
            Logger.log("微信appId不能为空")
            if (payCallback != null) {
                payCallback!!.onError(-99, "", PaySdk.getContext().getString(R.string.pay_sdk_wechat_param_fail))
            }
            payCallback = null
            return
        }

        if (wxApi == null) {
            val api = WXAPIFactory.createWXAPI(context, appId, false)
            api.registerApp(appId)
            
            wxApi = api
        }

        // Sends an auth request with scope snsapi_userinfo and state "pay_auth".
        if (wxApi?.isWXAppInstalled == true) {
            payCallback?.onStart()

            val request = SendAuth.Req()
            request.scope = "snsapi_userinfo"
            request.state = "pay_auth"
            wxApi?.sendReq(request)
        } else {
            if (payCallback != null) {
                // Channel 0 matches this object's platformType.
                payCallback!!.onError(-10, "", PaySdk.getContext().getString(R.string.pay_sdk_failed_not_install, PaySdk.getChannelName(0)))
            }
            payCallback = null
        }
    }

    /**
     * Safe to call repeatedly: it does nothing when no observer is registered.
     */
    fun unregisterLifecycleCallbacks() {
        lifecycleCallbacks?.let {
            (context as Application).unregisterActivityLifecycleCallbacks(it)
        }
        lifecycleCallbacks = null
    }
}
