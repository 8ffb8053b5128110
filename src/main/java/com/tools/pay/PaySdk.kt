/*
 * Keeps one process-wide payment entry point that stores the application context, the PayConfig
 * and a fallback loading dialog, and hands work to pluggable payment channels. init must run
 * first: it reads manifest metadata, builds each channel object by reflection and registers it in
 * ProviderRegistry under its platformType, which pay and loginByChannel later look up by channel
 * id. The pay flow shows loading, delegates to the provider and then either updates the shared
 * user flow and refreshes it, or maps error codes to messages and goes through onPayFailed. Most
 * queries wrap an OkHttp enqueue in suspendCancellableCoroutine, and a dedicated callback class
 * resumes the coroutine. Login and VIP state come from ScopeProvider's user flow, falling back to
 * PayPreferences.
 */
package com.tools.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import api.AnalyticsReporter
import api.AppInfoUtil
import api.LoginCallback
import api.MessageDialog
import api.NetworkUtil
import api.PayConfig
import api.ProviderRegistry
import api.RegisterListener
import api.UrlBuilder
import api.UserCallback
import api.toJsonBody
import app.loading.LoadingDialog
import app.login.model.PkgConfig
import app.login.model.Sku
import app.login.model.SignInfo
import app.login.model.SubscribeInfo
import app.login.model.SubscribeRecord
import app.login.model.UserInfo
import app.api.ApiResponse
import com.tools.pay.net.Request
import com.tools.pay.platform.WeChatPlatform
import com.tools.pay.ui.SubInfoActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The object keeps a Context in a static field, so init stores only the application context and
 * never the caller's Activity.
 */
@SuppressLint("StaticFieldLeak")
object PaySdk {

    /**
     * Set only by init; reading it earlier, as getContext, getChannelName and the failure paths
     * do, throws UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Context
    /**
     * This is the same flow instance ScopeProvider holds, so writes made here, such as the status
     * change after a payment, are visible there and the other way round.
     */
    private val userStateFlow = ScopeProvider.userFlow

    /**
     * Stays null until init runs; before that, getPayConfig builds a new default PayConfig on
     * every call, so changes to what it returns are not kept.
     */
    private var payConfig: PayConfig? = null
    /**
     * Used only when the uiBridge supplies no loading hooks; one dialog is created lazily and
     * lives from showLoading until dismissLoading.
     */
    private var loadingDialog: LoadingDialog? = null

    fun getPayConfig() = payConfig ?: PayConfig()

    fun getUserStateFlow(): MutableStateFlow<UserInfo?> {
        return userStateFlow
    }

    fun getContext(): Context {
        return appContext
    }

    /**
     * 初始化SDK
     * @param context 上下文
     * @param payConfig 支付SDK配置
     * @param initListener 登录监听器
     */
    fun init(context: Context, payConfig: PayConfig, initListener: UserCallback?) {
        appContext = context.applicationContext
        Logger.enabled = payConfig.logEnable
        this.payConfig = payConfig
        try {
            val info = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            // Each metadata entry whose value equals "PAY_PLATFORM" names a Kotlin object class in
            // its key; its static INSTANCE field is read to get the singleton, e.g. key
            // x.y.FooChannel registers FooChannel under its platformType.
            info.metaData?.keySet()?.forEach { key ->
                if ("PAY_PLATFORM" == info.metaData.get(key)) {
                    try {
                        val payChannelKt = Class.forName(key).getField("INSTANCE").get(null)
                        // A class that is not a PayChannel gives null and is skipped; put means a
                        // later channel with the same platformType replaces an earlier one.
                        val channel = payChannelKt as? PayChannel
                        channel?.init(context)
                        channel?.let {
                            ProviderRegistry.providers.put(channel.platformType, channel)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        Logger.log("register platforms ${ProviderRegistry.providers}")

        // Without a connection no login is started here, so initListener is not called by init.
        if (NetworkUtil.isConnected(context)) {
            ScopeProvider.login(initListener)
        }

        payConfig.pushConfig
    }

    /**
     * 初始化微信
     * @param wxAppId 微信APPID
     * @param listener 微信回调
     */
    fun initWechat(wxAppId: String, listener: RegisterListener?) {
        // The listener is stored on the platform before the request is sent, so the asynchronous
        // reply can find it.
        WeChatPlatform.payCallback = listener
        WeChatPlatform.sendAuthRequest(wxAppId)
    }

    /**
     * 支付失败
     * @param activity 上下文
     * @param step 步骤
     * @param code 错误码
     * @param message 错误信息
     * @param failure 失败回调
     */
    fun <T> onPayFailed(
        activity: Activity?, step: T,
        code: Int, message: String,
        failure: ((step: T, code: Int, message: String) -> Unit)?
    ) {
        // When a failure callback is given it alone handles the error; the dialog is shown only
        // without one, and with neither a callback nor an activity the failure is just logged.
        Logger.log("pay onPayFailed $code $message")
        dismissLoading(activity)
        // invoke returns Unit, which is non-null, so the elvis branch runs only when failure
        // itself is null.
        failure?.run {
            invoke(step, code, message)
        } ?: run {
            activity ?: return
            MessageDialog(activity).setMessage(message)
                .setPositiveButton(activity.getString(R.string.ok), null).show()
        }
    }

    /**
     * 获取渠道名称
     * @param payChannel 渠道ID
     */
    fun getChannelName(payChannel: Int): String {
        // Unknown ids give an empty name, which still gets formatted into the not-installed
        // message in pay.
        return when (payChannel) {
            0 -> appContext.getString(R.string.pay_sdk_wx_app)
            1 -> appContext.getString(R.string.pay_sdk_alipay_app)
            5 -> appContext.getString(R.string.pay_sdk_huawei_pay)
            7 -> appContext.getString(R.string.pay_sdk_honor_pay)
            8 -> appContext.getString(R.string.pay_sdk_xiaomi_pay)
            10 -> appContext.getString(R.string.pay_sdk_easy_pay)
            15 -> appContext.getString(R.string.pay_sdk_kuai_qian_pay)
            12 -> appContext.getString(R.string.pay_sdk_dou_gong_pay)
            else -> ""
        }
    }

    /**
     * 是渠道否安装
     * @param payChannel 支付渠道
     */
    fun isChannelInstalled(payChannel: Int): Boolean {
        // Only these four channels map to a package; any other id returns false without checking
        // what is installed.
        val packageName = when (payChannel) {
            0 -> "com.tencent.mm"
            1 -> "com.eg.android.AlipayGphone"
            5 -> "com.huawei.hwid"
            7 -> "com.hihonor.id"
            else -> ""
        }
        if (packageName.isEmpty()) {
            return false
        }
        return AppInfoUtil.isAppInstalled(appContext, packageName)
    }

    /**
     * 是否登录
     */
    fun isLoggedIn(): Boolean {
        // An in-memory user decides by token alone, so a blank token counts as logged out even if
        // preferences say otherwise; preferences are read only when the flow holds no user.
        return userStateFlow.value?.let { !it.token.isNullOrBlank() } ?: PayPreferences.isLogin
    }

    /**
     * 是否VIP
     */
    fun isVip(): Boolean {
        return userStateFlow.value?.isVip ?: PayPreferences.isVip
    }

    /**
     * 按渠道登录
     * @param request 登录请求
     * @param payChannel 支付渠道
     * @param listener 登录回调
     */
    fun loginByChannel(request: LoginRequest, payChannel: Int, listener: LoginCallback?) {
        // Keys are the platformType values registered by init, so ids with no registered channel
        // end in the -99 error below.
        val service = ProviderRegistry.providers[payChannel]
        service?.run {
            login(request, listener)
            // This return leaves loginByChannel itself, since run is inline, so the
            // unsupported-login error is skipped.
            return
        }

        Logger.log("not support login, payChannel=$payChannel")
        listener?.onError(-99, "", appContext.getString(R.string.pay_sdk_not_support_login))
    }

    /**
     * 支付宝登录
     * @param activity 上下文
     * @param listener 登录回调
     */
    fun login(activity: Activity, listener: LoginCallback?) {
        // Channel id 1 is fixed here, matching the Alipay login named in the KDoc.
        loginByChannel(
            LoginRequest(activity = activity),
            1,
            listener = listener
        )
    }

    /**
     * 获取是否有可用的签约渠道
     */
    suspend fun hasAvailableSignPlatform(): Boolean {
        // A null or failed query counts as no signed channel and gives false.
        return querySignInfo()?.any { it.isSign() } ?: false
    }

    /**
     * 清理签约状态
     */
    fun clearSignState() {
        PayPreferences.isFirstOpen = false
    }

    /**
     * 支付
     * @param activity 上下文
     * @param sku SKU
     * @param customData 附加数据
     * @param userName 用户名
     * @param paySuccess 支付成功
     * @param payFail 支付失败
     */
    fun pay(
        activity: Activity?, sku: Sku, customData: Map<String, Any>? = null,
        userName: String? = null,
        paySuccess: ((step: Sku) -> Unit)? = null,
        payFail: ((step: Sku, code: Int, message: String) -> Unit)? = null,
    ) {
        Logger.log("pay $sku")
        val provider = ProviderRegistry.providers[sku.payChannel]
        if (provider == null) {
            Logger.log("not support pay channel ${sku.payChannel}")
            onPayFailed(
                activity, sku, -1, appContext.getString(R.string.pay_sdk_not_support),
                payFail
            )
            return
        }
        // Loading starts only once a provider exists; both callbacks below end it, on failure
        // through onPayFailed.
        showLoading(activity)
        provider.pay(PayRequest(activity, sku, customData, userName), object : PayCallback {
            override fun onSuccess() {
                AnalyticsReporter.trackEvent("pay_suc")
                // Status becomes 1 locally at once; if the flow holds no user it stays null and
                // nothing changes.
                userStateFlow.value = userStateFlow.value?.copy(status = 1)
                dismissLoading(activity)
                // After a one-second delay the user is fetched again so the server's state
                // replaces the local status change.
                MainScope().launch {
                    delay(1000)
                    refreshUser()
                }
                paySuccess?.run {
                    invoke(sku)
                }
            }

            override fun onFail(code: Int, message: String?) {
                // A provider message wins; otherwise the code picks the text, e.g. code -10 on
                // channel 0 formats the not-installed string with getChannelName(0), and any
                // unlisted code gets the generic failure text.
                val realMessage =
                    message ?: when (code) {
                        -2 ->
                            appContext.getString(R.string.pay_sdk_failed_to_pay_user_cancel)

                        -3 ->
                            appContext.getString(R.string.pay_sdk_failed_to_pay_no_order)

                        -4 ->
                            appContext.getString(R.string.pay_sdk_failed_to_sign)

                        -10 -> appContext.getString(
                            R.string.pay_sdk_failed_not_install, getChannelName(sku.payChannel)
                        )
                        else -> appContext.getString(R.string.pay_sdk_failed_to_pay)
                    }

                onPayFailed(activity, sku, code, realMessage, payFail)
            }
        })
    }

    /**
     * 刷新用户信息
     */
    suspend fun refreshUser(): UserInfo? {
        return ScopeProvider.fetchUserInfo()
    }

    /**
     * 检查登录状态
     */
    suspend fun checkLoggedIn(): Boolean {
        // The fetched value is discarded; the answer comes from isLoggedIn reading the flow or
        // preferences.
        ScopeProvider.fetchUserInfo()
        return isLoggedIn()
    }

    /**
     * 退款并反馈
     *
     * @param payOrderId 支付订单ID
     * @param channel 渠道
     * @param refundOptions 退款选项
     */
    suspend fun refundAndFeedback(
        payOrderId: String,
        channel: Int,
        refundOptions: Int = 3
    ): ApiResponse<Any>? {
        // The coroutine suspends until BindCardCallback resumes it from OkHttp's callback thread.
        return suspendCancellableCoroutine { continuation ->
            val url =
                UrlBuilder.build(Request, StringBuilder(), "/api/v1/refund/refundAndFeedback")
            // Only order id, channel and refundOptions vary; the reason is fixed and the other
            // fields are sent empty.
            val requestBody = mapOf(
                "payOrderId" to payOrderId,
                "channel" to channel,
                "reason" to "用户主动退款",
                "refundOptions" to refundOptions,
                "thirdAppId" to "",
                "complainEventId" to "",
                "feedbackCode" to "",
                "feedbackContent" to "",
                "source" to "",
            )
            val request = okhttp3.Request.Builder().url(url).post(requestBody.toJsonBody()).build()
            Request.client.newCall(request).enqueue(BindCardCallback(continuation))
        }
    }

    /**
     * 打开订阅管理
     */
    fun openSubscribeManager(context: Context, payChannels: IntArray) {
        val intent = Intent(context, SubInfoActivity::class.java)
        // SubInfoActivity receives the channel ids to show and, here, always has its manage card
        // turned off.
        intent.putExtra("channels", payChannels)
        intent.putExtra("showManageCard", false)
        // Starting an activity from a non-Activity context without NEW_TASK makes startActivity
        // throw.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * 获取项目SKU配置
     */
    suspend fun getSkuConfig(): PkgConfig? {
        return suspendCancellableCoroutine { continuation ->
            val url = UrlBuilder.build(Request, StringBuilder(), "/api/v1/sku/config")
            val request = okhttp3.Request.Builder().url(url).get().build()
            Request.client.newCall(request).enqueue(PayResponseCallback(continuation))
        }
    }

    /**
     * 获取sku列表
     *
     * @param page 页卡
     * @param getDefaultPage 获取默认页卡
     * @param autoQueryThirdSku 自动查询第三方SKU
     */
    suspend fun querySkuList(
        page: String? = null,
        getDefaultPage: Boolean? = null,
        autoQueryThirdSku: Boolean = false
    ): List<Sku>? {
        return ScopeProvider.querySkuList(page, getDefaultPage, autoQueryThirdSku)
    }

    /**
     * 查询签约信息
     */
    suspend fun querySignInfo(): List<SignInfo>? {
        return suspendCancellableCoroutine { continuation ->
            val uidMap = kotlin.collections.mutableMapOf(
                "pkg" to getContext().packageName,
                "token" to ScopeProvider.getToken()
            )
            val bUid = PayPreferences.businessUserId
            if (!bUid.isNullOrEmpty()) {
                uidMap["businessUserId"] = bUid
            }

            val url = UrlBuilder.build(Request, StringBuilder(), "/api/v1/user/sign/info")
            // The server expects a JSON array holding the single user map
            val json = GsonHolder.gson.toJson(listOf(uidMap))
            val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
            val request = okhttp3.Request.Builder().url(url).post(requestBody).build()
            Request.client.newCall(request).enqueue(SignInfoListCallback(continuation))
        }
    }

    /**
     * 查询订阅信息
     */
    suspend fun queryOrder(payChannel: Int?): SubscribeInfo? {
        return Request.fetchSubscribeInfo(payChannel)
    }

    /**
     * 查询订阅记录
     */
    suspend fun querySubscribeRecords(): List<SubscribeRecord>? {
        return suspendCancellableCoroutine { continuation ->
            val url =
                UrlBuilder.build(Request, StringBuilder(), "/api/v1/user/subscribe/record")
            val request = okhttp3.Request.Builder().url(url).get().build()
            Request.client.newCall(request).enqueue(SubscribeRecordListCallback(continuation))
        }
    }

    /**
     * 取消订阅
     */
    suspend fun unsubscribe(payChannel: Int): ApiResponse<Boolean>? {
        return suspendCancellableCoroutine { continuation ->
            val url = Request.baseUrl + "/api/v1/sku/payment/unsubscribe?payChannel=" + payChannel

            val requestBody = emptyMap<String, Any?>()
            val request =
                okhttp3.Request.Builder().url(url).post(requestBody.toJsonBody()).build()
            Request.client.newCall(request).enqueue(BooleanResponseCallback(continuation))
        }
    }

    /**
     * 取消协议订阅
     */
    suspend fun unsubscribeAgreement(subId: Long): ApiResponse<Boolean>? {
        return suspendCancellableCoroutine { continuation ->
            val url =
                UrlBuilder.build(Request, StringBuilder(), "/api/v1/sku/payment/unsubscribe/agreement")
            // The agreement id is sent under the key agreementId, not subId.
            val requestBody = mapOf("agreementId" to subId)
            val request =
                okhttp3.Request.Builder().url(url).post(requestBody.toJsonBody()).build()
            Request.client.newCall(request).enqueue(UnsubscribeAgreementCallback(continuation))
        }
    }

    /**
     * 清理缓存信息
     */
    fun clearCache() {
        // commit writes synchronously and removes every key, including the isLogin and isVip
        // values used as fallbacks above.
        PayPreferences.getSharedPreferences().edit().clear().commit()
    }

    /**
     * 查询VIP是否停止
     */
    suspend fun checkVipStopped(): Boolean {
        // Returns true only when a response arrives and its message reports success; a null
        // response or missing message gives false.
        return suspendCancellableCoroutine { continuation ->
            val url = UrlBuilder.build(Request, StringBuilder(), "/api/v1/vip/stop/time")
            val requestBody = emptyMap<String, Any?>()
            val request =
                okhttp3.Request.Builder().url(url).post(requestBody.toJsonBody()).build()
            Request.client.newCall(request).enqueue(ApiObjectCallback(continuation))
        }?.message?.isSuccess == true
    }

    fun openAlipay() {
        try {
            // It is launched from the application context, so NEW_TASK is needed, and any failure
            // to start, such as no handling app, is caught and ignored.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("alipays://platformapi/startapp?appId=20000024")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            appContext.startActivity(intent)
        } catch (throwable: Throwable) {
        }
    }

    fun showLoading(activity: Activity?) {
        // A null activity makes this a no-op, as in dismissLoading.
        activity ?: return
        val uiBridge = payConfig?.uiBridge
        // A showLoading hook in uiBridge takes priority; otherwise the fallback dialog is created
        // once and reused until dismissed.
        uiBridge?.showLoading?.run {
            invoke(activity)
        } ?: kotlin.run {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(activity)
            }
            loadingDialog?.show()
        }
    }

    fun dismissLoading(activity: Activity?) {
        activity ?: return
        val uiBridge = payConfig?.uiBridge
        // Clearing the field after dismiss means the next showLoading builds a new dialog on
        // whatever activity it is given.
        uiBridge?.hideLoading?.run {
            invoke(activity)
        } ?: kotlin.run {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

}
