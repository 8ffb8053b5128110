/*
 * Shows a full-screen splash ad from the CSJ SDK inside the app, then closes and runs the callback
 * passed to start. It uses a preloaded ad from AdHelper if one is available, otherwise it requests
 * one itself. While waiting, a coroutine-driven progress bar fills over about seven seconds.
 * Handler timers on the app's main handler end the page or trigger a fallback load if the ad never
 * appears. A click flag set by the ad listener is turned into a pending finish in onPause, so the
 * page closes when the user returns from the ad.
 */
package com.tools.app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.tools.app.AppContext
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.AdHelper
import com.tools.app.common.Reporter
import com.tools.app.common.WatchListener
import com.tools.app.common.pxToDp
import com.tools.app.databinding.ActivitySplashBinding
import com.xhroi.report.sdk.XHReportSdk
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * 应用内开屏广告
 */
class SplashInAppActivity : BaseActivity(), WatchListener {
    private val binding: ActivitySplashBinding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    /** 当前展示的开屏广告 */
    private var splashAd: CSJSplashAd? = null

    /**
     * Holds one callback shared by every instance. A second start before the first page is
     * destroyed replaces the earlier callback, and only onDestroy runs it and clears it.
     */
    companion object {
        /**
         * 结束回调
         */
        private var endCallback: (() -> Unit)? = null

        /**
         * 设置结束回调
         * @param function 回调
         */
        fun setEndCallback(function: () -> Unit) {
            endCallback = function
        }

        /**
         * 启动SplashInAppActivity
         * @param context 上下文
         * @param end 结束的回调
         */
        fun start(context: Context, end: () -> Unit) {
            // 设置回调
            setEndCallback(end)
            val intent = Intent(context, SplashInAppActivity::class.java)
            // 如果不是Activity上下文，则需要添加FLAG_ACTIVITY_NEW_TASK
            if (context !is Activity) {
                // Starting an activity from a non-Activity context without this flag makes Android
                // throw.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The back key does nothing, so the page ends only on ad close, load or render failure,
     * timeout, or return from a clicked ad.
     */
    override fun onBackPressed() {
        // 禁止返回键
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // 初始化进度条
        binding.progressBar.visibility = View.VISIBLE
        binding.tip.visibility = View.VISIBLE

        // 开始进度条
        lifecycleScope.launch {
            flow {
                // There are 135 values from 300 to 7000, one every 50 ms, so about 6.75 s in
                // total. The percent is value*100/7000, for example 300 → 4 and 3500 → 50, and the
                // last value gives 100.
                for (progress in 300..7000 step 50) {
                    emit(progress.toLong())
                    delay(50)
                }
            }.onEach { progress ->
                binding.progressBar.progress = (progress * 100f / 7000).roundToInt()
            }.onCompletion {
                // This also runs when the collection is cancelled with the lifecycle scope, not
                // only when it completes normally.
                binding.progressBar.progress = 100
            }.collect()
        }

        // A non-null ad is shown at once; null falls back to loading one here.
        val preLoadedAd = AdHelper.takeSplashAd()
        if (preLoadedAd == null) {
            // 预加载没有，临时加载兜底
            loadSplashAd()
        } else {
            // 预加载成功，渲染并展示
            AppContext.mainHandler().postDelayed(loadAdRunnable, 2000)
            // The 2000 ms runnable posted above requests a fresh ad only if onSplashAdShow has not
            // removed it by then.
            showSplashAd(preLoadedAd)
        }
    }

    /**
     * 加载开屏广告兜底，预加载没有加载到的话使用这个进行兜底处理
     * * @return void
     */
    private fun loadSplashAd() {
        // 添加一个，防止开屏广告在制定的时间未回调的话，直接走下面的流程
        AppContext.mainHandler().postDelayed(finishRunnable, 7000)
        // 创建广告管理类
        val adManager: TTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        //创建用于获取屏幕宽高的测量类
        val displayMetrics = DisplayMetrics()
        // The real metrics include the system bars, giving the full physical screen size in
        // pixels.
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        // 获取屏幕宽高
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        // 获取广告位id 宽度、高度
        val codeId = getString(R.string.splash_sid)
        // The express size is converted to dp, while the image size stays in raw pixels.
        val expressViewAcceptedSize = width.pxToDp().toFloat() to height.pxToDp().toFloat()
        val imageAcceptedSize = width to height

        // 创建广告请求参数
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(codeId) // 广告位ID
            .setExpressViewAcceptedSize(
                expressViewAcceptedSize.first,
                expressViewAcceptedSize.second
            )
            .setImageAcceptedSize(imageAcceptedSize.first, imageAcceptedSize.second)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    // 开屏扭一扭
                    .setSplashShakeButton(true)
                    .setExtraObject("gromoreExtra", AdHelper.buildGromoreExtra(codeId))
                    .build()
            )
            .build()

        // 请求广告 数据
        adManager.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            // Load success alone is ignored; the ad is shown only once rendering succeeds.
            override fun onSplashLoadSuccess(p0: CSJSplashAd?) {}

            override fun onSplashLoadFail(csjAdError: CSJAdError?) {
                // A load failure closes the page at once instead of waiting for the 7000 ms timer.
                finish()
            }

            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                // If the timeout has already finished the page, a late render is not shown.
                if (ad != null && !isFinishing && !isDestroyed) {
                    // 展示开屏广告
                    showSplashAd(ad)
                } else {
                    finish()
                }
            }

            // 广告渲染失败处理
            override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                finish()
            }
        }, 5000) // 5000 是超时时间
    }

    /**
     * 展示开屏广告
     * @param ad 广告
     * @return void
     */
    private fun showSplashAd(ad: CSJSplashAd) {
        // 添加广告事件回调监听器
        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            // 展示回调
            override fun onSplashAdShow(ad: CSJSplashAd?) {
                // 上报展示
                XHReportSdk.getInstance().trackEvent("splash_show");
                // 取消超时处理
                AppContext.mainHandler().removeCallbacks(finishRunnable)
                // Cancelling the 2000 ms fallback keeps a second ad from loading after the
                // preloaded one is shown.
                AppContext.mainHandler().removeCallbacks(loadAdRunnable)
                Reporter.reportShow("splash", ad?.mediationManager?.showEcpm, "开屏")
            }

            // 点击回调
            override fun onSplashAdClick(clickedAd: CSJSplashAd?) {
                // This flag is read and cleared in onPause.
                adClicked = true
                // The eCPM is reported from the ad passed to showSplashAd, not from clickedAd.
                Reporter.reportClick("splash", ad.mediationManager?.showEcpm, "开屏")
            }

            // 广告关闭回调
            override fun onSplashAdClose(ad: CSJSplashAd?, clickType: Int) {
                // 如果没有在等待从广告页返回，则直接结束
                if (!pendingFinish) {
                    // While a return from the ad's landing page is awaited, onResume does the
                    // finishing instead.
                    finish()
                }
            }
        })

        // 上报触发展示
        XHReportSdk.getInstance().trackEvent("splash_show_tri");

        // 显示广告到容器中
        ad.showSplashView(binding.adContainer)
        // The ad is kept so onDestroy can release its mediation resources.
        splashAd = ad
    }

    /**
     * Fallback load used when a preloaded ad has not shown within 2000 ms.
     */
    private val loadAdRunnable = Runnable {
        loadSplashAd()
    }

    /**
     * 超时结束当前页
     */
    private val finishRunnable = Runnable {
        // Timeout started by loadSplashAd, 7000 ms after the request.
        finish()
    }

    /**
     * 标志位：用户点击了广告
     */
    private var adClicked = false

    /**
     * 标志位：用户点击广告后离开页面，等待回到页面时结束
     */
    private var pendingFinish = false

    /**
     * activity destroy
     */
    override fun onDestroy() {
        // Releases the ad's mediation manager and drops the reference before teardown.
        splashAd?.mediationManager?.destroy()
        splashAd = null
        super.onDestroy()
        // The callback runs after the activity is torn down and is then cleared, so each start
        // triggers it at most once.
        endCallback?.invoke()
        endCallback = null
    }

    /**
     * 当前页面结束
     */
    override fun finish() {
        // 移除超时任务
        AppContext.mainHandler().removeCallbacks(finishRunnable)
        // Removing the timer first stops a later timeout from calling finish a second time.
        super.finish()
        // The page closes with no transition animation.
        overridePendingTransition(0, 0)
    }


    /**
     * 是否设置透明状态栏
     */
    override fun isTransparentStatusBar() = true

    /**
     * 暂停的时候
     */
    override fun onPause() {
        super.onPause()
        // 如果点击了广告，等待回到页面
        if (adClicked) {
            // A pause right after a click means the user left for the ad's target, so finishing is
            // deferred to the next resume.
            pendingFinish = true
            adClicked = false
        }
    }

    /**
     * 恢复
     */
    override fun onResume() {
        super.onResume()
        // 如果有待处理的 finish，结束当前页
        if (pendingFinish) {
            // Coming back from the clicked ad closes the splash page.
            finish()
            pendingFinish = false
        }
    }
}
