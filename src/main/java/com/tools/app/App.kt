/*
 * Sets up the application process. In every process it registers the app context and MMKV and
 * gives non-main processes their own WebView data directory. If the startup gate passes, it
 * installs activity lifecycle tracking, and once privacy consent is stored it starts the report,
 * pay, ad, drama and push SDKs. The chain runs initAfterAgreement, then config loading, then
 * initTtAdSdk, whose success or failure both lead to initDjxSdk, which posts DpInitEvent and calls
 * Data.init. The push SDK starts on the executor and then sets initDone, which gates the splash
 * and reward video shown on return to the foreground.
 */
package com.tools.app

import api.PayConfig
import api.ProductionEnvironment
import api.SandboxEnvironment
import api.UiBridge
import api.UserCallback
import app.login.model.UserInfo
import push.DpSdkLoader
import device.DeviceUtil
import report.ReportCallback
import report.ReportConfig
import report.ReportFlags
import report.ReportProvider
import report.PromotionPlan
import token.TokenProvider
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.multidex.MultiDexApplication
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.IDJXPrivacyController
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import com.tools.app.base.AppStorage
import com.tools.app.base.BaseActivity
import com.tools.app.common.*
import com.tools.app.flowbus.FlowBus
import com.tools.app.mvi.AppConfig
import com.tools.app.mvi.Data
import com.tools.app.mvi.TaskCenter
import com.tools.app.ui.SplashInAppActivity
import com.tools.app.utils.AssetUtils
import com.tools.app.utils.LogUtils
import com.tools.app.utils.StartupGate
import com.tools.pay.PaySdk
import com.xhroi.report.sdk.XHReportSdk
import java.lang.ref.WeakReference
import kotlin.properties.Delegates
import org.json.JSONObject

class App : MultiDexApplication() {

    companion object {
        /**
         * Assigned in onCreate; reading it earlier throws, because Delegates.notNull has no
         * default value.
         */
        @get:JvmStatic
        var instance: App by Delegates.notNull()

        /**
         * Set outside this file. A true value lets the next reward-video activity get the lucky
         * images once, after which it is reset to null.
         */
        var sInitialized: Boolean? = null
    }

    /**
     * Written on the executor thread after push init and read on the main thread in onForeground,
     * so it is volatile.
     */
    @Volatile
    private var initDone = false
    /**
     * Elapsed-realtime mark taken in initAfterAgreement, used to time how long paid-user
     * identification takes.
     */
    private var startTime = 0L
    /**
     * Weak, so a finished activity can still be collected. It is updated on resume but not cleared
     * on pause, so it may point at a paused activity.
     */
    private var foregroundActivity: WeakReference<Activity>? = null
    /**
     * Count of started but not yet stopped activities. A move from 0 to 1 marks a return to the
     * foreground.
     */
    private var foregroundActivityCount = 0

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Done here as well as in onCreate so code that runs before onCreate already sees the
        // context.
        AppContext.init(this)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppContext.init(this)
        // 处理多进程下的 webpage 报错问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On Android P and later, processes may not share one WebView data directory. Each
            // non-main process gets a suffix equal to its own process name.
            val processName = Application.getProcessName()
            if (!TextUtils.equals(packageName, processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // mmkv init
        MMKV.initialize(this)

        // When the gate says no, only the context, WebView and MMKV setup above has run. Lifecycle
        // tracking and all SDK init are skipped for this process.
        if (!StartupGate.shouldInit(this, null)) {
            return
        }

        // 监听前后台切换 弹激励广告
        registerLifecycleCallbacks()

        // 隐私政策已同意 直接初始化
        if (AppStorage.isPrivacyAccepted) {
            // Without stored consent nothing starts here; initAfterAgreement is public so it can
            // be called once the user agrees.
            initAfterAgreement()
        }
    }


    private fun registerLifecycleCallbacks() {
        // ActivityWatcher is registered first, so its callbacks run before the ad callbacks below
        // for each event.
        registerActivityLifecycleCallbacks(ActivityWatcher)
        // 广告
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                LogUtils.log("***### onActivityCreated", activity)
                val activityName = activity.javaClass.name
                // Matched by exact class name against the list in isRewardVideoActivity.
                if (isRewardVideoActivity(activityName)) {
                    if (sInitialized == true) {
                        showLuckyViews(activity)
                        sInitialized = null
                    }
                }
            }

            override fun onActivityStarted(activity: Activity) {
                LogUtils.log("***### onActivityStarted", activity, "foregroundActivityCount", foregroundActivityCount)
                // Checked before the increment, so only the first start after every activity has
                // stopped counts as a foreground event.
                if (foregroundActivityCount == 0) {
                    onForeground(activity)
                }
                foregroundActivityCount++
            }

            override fun onActivityResumed(activity: Activity) {
                LogUtils.log("***### onActivityResumed", activity)
                foregroundActivity = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                LogUtils.log("***### onActivityPaused", activity)
            }

            override fun onActivityStopped(activity: Activity) {
                LogUtils.log("***### onActivityStopped", activity)
                // Pairs with the increment in onActivityStarted. Back at 0, the next start is
                // treated as a new foreground.
                foregroundActivityCount--
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                LogUtils.log("***### onActivityDestroyed", activity)
            }
        })
    }

    private fun onForeground(activity: Activity) {
        LogUtils.log("***### onForeground")
        // The ad path needs finished init, a BaseActivity that is not a WatchListener, a non-VIP
        // user and a loaded ad. Any failed check skips only the ad; the daily reset still runs.
        if (initDone
            && activity !is WatchListener
            && activity is BaseActivity
            && !PaySdk.isVip()
            && AdHelper.isAdReady()
        ) {
            SplashInAppActivity.start(activity) {
                // After the splash, it waits 200 ms and shows the reward video on whichever
                // activity was resumed last, not necessarily the one passed in.
                AppContext.mainHandler.postDelayed({
                    foregroundActivity?.get()?.let { AdHelper.showRewardVideo(it, onClose = {}, onError = {}) }
                }, 200)
            }
        }
        TaskCenter.checkDailyReset()
    }

    private fun isRewardVideoActivity(name: String): Boolean {
        // Reward-video activities of the ad SDKs. A name not on this list gets no lucky images.
        return name in arrayOf(
            "com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity",
            "com.kwad.sdk.api.proxy.app.KsRewardVideoActivity",
            "com.baidu.mobads.sdk.api.MobRewardVideoActivity",
            "com.qq.e.ads.RewardvideoPortraitADActivity",
            "com.qq.e.ads.RewardvideoLandscapeADActivity",
            "com.qq.e.ads.PortraitADActivity",
            "com.qq.e.ads.LandscapeADActivity",
            "com.sigmob.sdk.base.common.AdActivity",
        )
    }

    private fun showLuckyViews(activity: Activity) {
        LogUtils.log("is reward video activity, create lucky view")

        // runCatching swallows failures such as a decor view that is not a FrameLayout, leaving
        // the ad screen unchanged.
        runCatching {

            val decorView = activity.window.decorView as FrameLayout

            val imageView = ImageView(activity)
            imageView.setImageResource(R.drawable.reward_lucky_view)

            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            layoutParams.gravity = Gravity.START or Gravity.TOP
            // The first image sits at the top start corner 90 dp down; the second is centered
            // horizontally at 150 dp, so they do not overlap vertically.
            layoutParams.topMargin = 90.dpToPxInt()
            decorView.addView(imageView, layoutParams)

            val imageView2 = ImageView(activity)
            imageView2.setImageResource(R.drawable.reward_lucky_view2)

            val layoutParams2 = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            layoutParams2.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            layoutParams2.topMargin = 150.dpToPxInt()
            decorView.addView(imageView2, layoutParams2)
        }
    }

    private fun reportFontScale() {
        val fontScale = resources.configuration.fontScale
        // The scale is part of the event name, for example a scale of 1.15 yields the event
        // "font_scale_1.15".
        XHReportSdk.getInstance().trackEvent("font_scale_$fontScale")
    }


    /* -------------------------------------- report/push sdk -------------------------------------- */

    fun isInitDone() = initDone

    fun initAfterAgreement() {
        // Taken before any SDK starts, so ibu_cost covers the whole path from consent to
        // identification.
        startTime = SystemClock.elapsedRealtime()
        // Stored only when unset, so later launches keep the first value.
        if (AppStorage.firstLaunchTime <= 0L) {
            AppStorage.firstLaunchTime = System.currentTimeMillis()
        }
        initReport()
        initPaySdk()

        // In the store-strategy branch, ad init waits for the config callback and is skipped when
        // the strategy is not active. In that case DpInitEvent(false) and Data.init stand in for
        // the DJX completion. Otherwise config loads without waiting and ads start at once.
        if (isAppStoreStrategy()) {
            AppConfig.initConfig {
                if (isStoreStrategyActive()) {
                    initTtAdSdk()
                } else {
                    FlowBus.post(DpInitEvent, false)
                    Data.init()
                }
            }
        } else {
            AppConfig.initConfig()
            initTtAdSdk()
        }

        // 刷新任务列表
        TaskCenter.refreshTasks()

        Reporter.init(this)

        // Push init runs off the main thread. initDone is set only after it returns, so foreground
        // ads stay off until then.
        executor.execute {
            initPushSdk()
            initDone = true
        }

        reportFontScale()

        LogUtils.setup(this)

        // The current default handler is wrapped, not replaced, so crashes are still passed on
        // after being logged and reported.
        Thread.getDefaultUncaughtExceptionHandler().let { handler ->
            Thread.setDefaultUncaughtExceptionHandler(CrashReporter(handler))
        }
    }

    private fun initReport() {
        // A stored token means the report SDK ran before. Local storage is then cleared, and the
        // same flag turns on auto init in the config.
        val isInitialized = TokenProvider.getToken(this) != null
        if (isInitialized) {
            // 曾经初始化过就清除
            AppStorage.clearAll()
        }
        val token = TokenProvider.getDid(this)
        LogUtils.log("tk: $token")
        val config = ReportConfig.Builder()
            .setToken(token)
            .setTrack(true)
            .setAutoInit(isInitialized)
            .setProvider(object : ReportProvider {
                override fun getAndroidId(): String? {
                    return DeviceUtil.getAndroidId(this@App)
                }

                override fun getNetworkOperator(): String {
                    // Returns an empty operator string when reporting is disabled.
                    return if (isReportEnabled()) DeviceUtil.getNetworkOperator(this@App) else ""
                }
            })
            .setCallback(object : ReportCallback {
                override fun onPaidUserIdentified() {
                    // Converted to seconds as a float, for example 2500 ms becomes 2.5.
                    val duration = SystemClock.elapsedRealtime() - startTime
                    XHReportSdk.getInstance().trackEventWithParams("ibu_cost", mapOf("time" to duration / 1000f))
                    FlowBus.post(IbuEvent)
                    // Push and, under an active store strategy, config and ads are started again
                    // here. In that branch initAfterAgreement skipped them when the strategy was
                    // not yet active.
                    initPushSdk()
                    if (isStoreStrategyActive()) {
                        AppConfig.initConfig {
                            TaskCenter.refreshTasks()
                        }
                        initTtAdSdk()
                    }
                }

                override fun onLog(p0: String?) {

                }

                override fun onReportData(p0: JSONObject): Boolean {
                    return false
                }

                override fun onPromotionPlan(plan: PromotionPlan) {
                    runCatching {
                        // Searched in this order and stopped at the first usable id, so a
                        // project-name match wins over the others.
                        val sources = arrayOf(plan.projectName, plan.promotionName, plan.adCpName, plan.adAName)
                        for (source in sources) {
                            val id = parseDramaId(source)
                            if (!id.isNullOrEmpty()) {
                                FlowBus.post(PromotionEvent, id)
                                break
                            }
                        }
                        // Reported whether or not any drama id was found.
                        DramaReportHelper.reportEventWithParams("promotion_plan", mapOf(
                            "cid" to plan.cid,
                            "promotion_name" to plan.promotionName,
                            "project_name" to plan.projectName,
                            "ad_cpname" to plan.adCpName,
                            "ad_aname" to plan.adAName,
                        ))
                    }
                }

                private fun parseDramaId(text: String?): String? {
                    if (text.isNullOrEmpty()) return null
                    return runCatching {
                        // Takes the first dash-separated part containing "drama_id_" and strips
                        // the prefix. For example, "x-drama_id_42-y" gives "42", and text without
                        // that marker gives null.
                        text.split("-").firstOrNull { it.contains("drama_id_") }?.removePrefix("drama_id_")
                    }.getOrNull()
                }
            })
            .setSettings(ReportSettings())
            .setUseMediator(false)
            .build()
        XHReportSdk.getInstance().init(this, config)
    }

    fun initTtAdSdk() {
        // An empty resource falls back to site_id under "init" in the dp_sdk_config.json asset. A
        // parse failure leaves the id empty.
        var appId = getString(R.string.ad_app_id)
        if (appId.isEmpty()) {
            val ret = assets.list("")
            if (ret != null && ret.contains("dp_sdk_config.json")) {
                val content = AssetUtils.readText(this, "dp_sdk_config.json")
                runCatching {
                    appId = gson().fromJson(content, JsonObject::class.java).get("init").asJsonObject.get("site_id").asString
                }
            }
        }
        if (appId.isEmpty()) {
            Log.e("TTAdSdk", "no appId")
            // Without an app id the ad SDK is skipped but DJX init still runs, so DpInitEvent is
            // still posted.
            initDjxSdk(null)
            return
        }
        TTAdSdk.init(this, TTAdConfig.Builder()
            .appId(appId)
            .useMediation(true)
            .debug(false)
            .customController(object : TTCustomController() {
                // These permission answers all follow isAppStoreStrategy: allowed when it is
                // false, refused when it is true.
                override fun isCanUsePhoneState(): Boolean = !isAppStoreStrategy()

                override fun isCanUseLocation(): Boolean = !isAppStoreStrategy()

                override fun isCanUseWriteExternal(): Boolean = !isAppStoreStrategy()

                override fun isCanUseWifiState(): Boolean = !isAppStoreStrategy()

                override fun isCanUsePermissionRecordAudio(): Boolean = !isAppStoreStrategy()

                override fun alist(): Boolean = !isAppStoreStrategy()

                override fun getAndroidId(): String? = DeviceUtil.getAndroidId(this@App)

                override fun getDevImei(): String? = null

                override fun getMacAddress(): String? = null

                override fun userPrivacyConfig(): MutableMap<String, Any> {
                    // A fixed map with every listed key set to "0".
                    return mutableMapOf(
                        "installUninstallListen" to "0",
                        "mipaddr" to "0",
                        "wipaddr" to "0",
                        "uip" to "0",
                    )
                }
            })
            .setMediationConfig(MediationConfig.Builder()
                .setWxAppId(getString(R.string.wx_app_id))
                .setPublisherDid(TokenProvider.getDid(this))
                .build())
            .build())
        // Success and failure both go on to initDjxSdk. Only success posts TtAdInitEvent.
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                Log.e("DpSdk", "TTAdSdk init success, init DpSdk")
                FlowBus.post(TtAdInitEvent)
                initDjxSdk(null)
            }

            override fun fail(code: Int, msg: String?) {
                Log.e("DpSdk", "TTAdSdk init fail, $code $msg")
                initDjxSdk(null)
            }
        })
    }

    fun initDjxSdk(callback: ((Boolean) -> Unit)? = null) {
        val ret = this.assets.list("")
        // A listing that lacks the config file ends init as failed. A null listing does not stop
        // it, and DJXSdk.init is tried anyway.
        if (ret != null && !ret.contains("dp_sdk_config.json")) {
            Log.e("DpSdk", "no dp_sdk_config.json")
            callback?.invoke(false)
            FlowBus.post(DpInitEvent, false)
            Data.init()
            return
        }
        DJXSdk.init(this, "dp_sdk_config.json", DJXSdkConfig.Builder()
            .debug(false)
            .privacyController(object : IDJXPrivacyController {
                override fun isCanUsePhoneState(): Boolean = !isAppStoreStrategy()

                override fun getAndroidId(): String = DeviceUtil.getAndroidId(this@App)

                override fun isCanUseMac(): Boolean = false

                override fun isCanUseICCID(): Boolean = false

                override fun isOnlyICPNumber(): Boolean = isOnlyIcp()
            })
            .build()
        )
        DJXSdk.start(SdkStartListener(callback))
    }

    /**
     * Static nested class, so it holds only the optional callback and not the App instance.
     */
    private class SdkStartListener(private val callback: ((Boolean) -> Unit)?) : DJXSdk.StartListener {
        override fun onStartComplete(success: Boolean, v: String?, error: DJXError?) {
            Log.e("DpSdk", "init success $success, $v, $error")
            // The caller's callback runs first, then the app-wide event and Data.init, the same
            // steps as the missing-config path.
            this.callback?.invoke(success)
            FlowBus.post(DpInitEvent, success)
            Data.init()
            DramaReportHelper.reportEvent(if (success) "djx_init_suc" else "djx_init_fail")
        }
    }

    private fun initPushSdk() {
        // Skipped under the store strategy or when reporting is off. It may run both from the
        // executor and from onPaidUserIdentified.
        if (isAppStoreStrategy()) {
            return
        }

        if (!isReportEnabled()) {
            return
        }

        DpSdkLoader.instance().init(this, DeviceUtil.getAndroidId(this), TokenProvider.getDid(this))
    }

    private fun initPaySdk() {
        val uiBridge = UiBridge(
            loadAvatar = {
                val user = PaySdk.getUserStateFlow().value
                it.loadImage(user?.avatar ?: "", R.mipmap.ic_launcher)
            },
            doNavigator = {
                when (it) {
                    "user_agreement" -> openUserAgreementPage(this)
                    "privacy" -> openPrivacyPage(this)
                }
            }
        )
        // With this value null, PayConfig gets ProductionEnvironment and initPhoneLogin gets
        // false.
        val environment: SandboxEnvironment? = null
        PaySdk.init(this, PayConfig(
            isDebug = false,
            environment = environment ?: ProductionEnvironment,
            logEnable = false,
            uiBridge = uiBridge
        ), PaySdkInitListener())
        UIHelper.initPhoneLogin(this, environment == SandboxEnvironment)
    }

    /* -------------------------------------- 其他 -------------------------------------- */

    fun getForegroundActivity() = foregroundActivity?.get()

    private class PaySdkInitListener : UserCallback {
        override fun onResult(isSuccess: Boolean, user: UserInfo?) {
            LogUtils.log("PaySdk onInitComplete isSuccess=$isSuccess User=$user")
            // Package config is queried whether pay init succeeded or failed.
            AppConfig.queryPkgConfig()
        }
    }

    private class CrashReporter(private val handler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

        override fun uncaughtException(t: Thread, e: Throwable) {
            val detail = e.stackTraceToString()
            LogUtils.e(detail)
            // The full stack trace is written to the local log and sent as a crash event before
            // delegation.
            XHReportSdk.getInstance().logEvent("crash", mapOf("detail" to detail))

            // 交给原有的处理器处理异常
            handler?.uncaughtException(t, e)
        }
    }

    /**
     * Fixed report flags. Only the phone-state and Android ID answers depend on
     * isAppStoreStrategy.
     */
    private class ReportSettings : ReportFlags {

        override fun isDebug() = false

        override fun isTestEnv() = false

        override fun canUsePhoneState() = !isAppStoreStrategy()

        override fun canUseOaid() = true

        override fun canUseMac() = false

        override fun extraParams() = mutableMapOf<String, Any>(
            "csj_attribution" to 1,
        )

        override fun canUseImei() = false

        override fun canUseAndroidId() = !isAppStoreStrategy()

        override fun canUseNetwork() = true
    }
}
