/*
 * Runs the launch screen: it gates on privacy consent, shows a timed progress bar and, when ads
 * apply, a full-screen splash ad, then hands off to the main screen. Control goes from onCreate
 * through checkPrivacy to startSplashFlow, which starts startProgress and, once the ad-init event
 * arrives, loadAndShowSplash. A single progressJob holds the current fallback timer, and each
 * stage cancels and replaces it, so a timer expiring, an ad failure or an ad close leads to
 * launchMainActivity. An ad click sets resumePending and mainPending, which delay that hand-off
 * until the activity is resumed again.
 */
package com.tools.app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.tools.app.App
import com.tools.app.AppContext
import com.tools.app.R
import com.tools.app.TtAdInitEvent
import com.tools.app.base.AppStorage
import com.tools.app.base.BaseActivity
import com.tools.app.common.AdHelper
import com.tools.app.common.Reporter
import com.tools.app.common.WatchListener
import com.tools.app.common.isAppStoreStrategy
import com.tools.app.common.isStoreStrategyActive
import com.tools.app.common.pxToDp
import com.tools.app.databinding.ActivitySplashBinding
import com.tools.app.flowbus.FlowBus
import com.tools.app.mvi.AppConfig
import com.tools.app.ui.dialog.PrivacyStep1Dialog
import com.tools.app.ui.dialog.PrivacyStep2Dialog
import com.tools.pay.PaySdk
import com.xhroi.report.sdk.XHReportSdk
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class SplashActivity : BaseActivity(), WatchListener {
    /**
     * Set by an ad click; the next onPause turns it into mainPending, so only a pause that follows
     * a click defers navigation.
     */
    private var resumePending = false
    /**
     * When true, onResume opens the main screen, and the ad close callback skips its own launch so
     * it does not happen twice.
     */
    private var mainPending = false
    /**
     * The active fallback timer that ends the splash; every stage cancels the old job before or
     * while assigning a new one.
     */
    private var progressJob: Job? = null
    private var flowJob: Job? = null
    /**
     * Kept only so onDestroy can release the ad's mediation resources.
     */
    private var splashAd: CSJSplashAd? = null
    private val binding by lazy { ActivitySplashBinding.inflate(layoutInflater) }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SplashActivity::class.java)
            // A non-Activity context has no task to join, so the new task flag is needed for
            // startActivity to succeed.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun isTransparentStatusBar(): Boolean = true

    /**
     * Clearing the transition after finishing makes the hand-off to the next screen appear without
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Left empty so back presses cannot leave the splash while consent or the ad is pending.
     */
    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("BDConvert:Convert", "SplashActivity deep link data = ${intent.data}")
        // When this activity is not the root of its task it finishes at once, so starting it again
        // over a running task does not repeat the splash.
        if (!isTaskRoot) {
            finish()
            return
        }
        setContentView(binding.root)
        // When the feature is disabled, the privacy and ad flow is skipped and the young mode
        // screen opens after a one-second delay.
        if (AppConfig.isDisabledFeature()) {
            AppContext.mainHandler.postDelayed({ openYoungMode() }, 1000)
        } else {
            checkPrivacy()
        }
    }

    override fun onPause() {
        super.onPause()
        if (resumePending) {
            mainPending = true
            resumePending = false
        }
    }

    /**
     * Completes the navigation deferred by an ad click when the user returns to this activity.
     */
    override fun onResume() {
        super.onResume()
        if (mainPending) {
            launchMainActivity()
            mainPending = false
        }
    }

    override fun onDestroy() {
        splashAd?.mediationManager?.destroy()
        super.onDestroy()
    }

    /**
     * onPrivacyAgreed stores the acceptance before the splash flow starts, so later launches go
     * straight to startSplashFlow.
     */
    private fun checkPrivacy() {
        if (!AppStorage.isPrivacyAccepted) {
            showPrivacyStep1 {
                onPrivacyAgreed()
            }
        } else {
            startSplashFlow()
        }
    }

    private fun onPrivacyAgreed() {
        AppStorage.isPrivacyAccepted = true
        App.instance.initAfterAgreement()
        startSplashFlow()
    }

    private fun launchMainActivity() {
        MainActivity.start(this, intent.data)
        finish()
    }

    private fun openYoungMode() {
        YoungModeActivity.start(this)
        finish()
    }

    private fun loadAndShowSplash() {
        Log.e("TTAdSdk", "start load splash")
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(this)
        val display = DisplayMetrics()
        // Real metrics include system bar areas, so the ad is requested at the full physical
        // screen size.
        windowManager.defaultDisplay.getRealMetrics(display)
        val screenWidth = display.widthPixels
        val screenHeight = display.heightPixels
        val adSid = getString(R.string.splash_sid)
        // The express size is given in dp through pxToDp, while the image size stays in raw
        // pixels.
        val adSlot =
            AdSlot.Builder().setCodeId(adSid).setExpressViewAcceptedSize(screenWidth.pxToDp().toFloat(), screenHeight.pxToDp().toFloat()).setImageAcceptedSize(screenWidth, screenHeight).setMediationAdSlot(
                    MediationAdSlot.Builder().setSplashShakeButton(true).setExtraObject("gromoreExtra", AdHelper.buildGromoreExtra(adSid)).build()
                ).build()
        // 5000 is passed as the load timeout; a load or render failure cancels the fallback timer
        // and opens the main screen at once.
        ttAdNative.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadFail(error: CSJAdError?) {
                    Log.e("TTAdSdk", "onSplashLoadFail $error")
                    progressJob?.cancel()
                    launchMainActivity()
                }

                override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                    Log.e("TTAdSdk", "onSplashLoadSuccess ${ad?.mediaExtraInfo}")
                }

                override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                    Log.e("TTAdSdk", "onSplashRenderFail $ad $error")
                    progressJob?.cancel()
                    launchMainActivity()
                }

                override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                    Log.e("TTAdSdk", "onSplashRenderSuccess ${ad?.mediaExtraInfo}")
                    progressJob?.cancel()
                    // Guards against showing the ad into an activity that a timer has already
                    // finished.
                    if (isFinishing || isDestroyed) return
                    if (ad != null) {
                        splashAd = ad
                        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                            override fun onSplashAdClick(clickedAd: CSJSplashAd?) {
                                resumePending = true
                                val mult = ad.mediationManager?.showEcpm
                                Reporter.reportClick("splash", mult, "开屏")
                            }

                            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                                // If a click already deferred navigation, onResume handles the
                                // launch instead.
                                if (!mainPending) launchMainActivity()
                            }

                            override fun onSplashAdShow(ad: CSJSplashAd?) {
                                XHReportSdk.getInstance().trackEvent("splash_show")
                                // A successful show cancels the 2-second watchdog started after
                                // showSplashView.
                                progressJob?.cancel()
                                val info = ad?.mediationManager?.showEcpm
                                Reporter.reportShow("splash", info, "开屏")
                            }
                        })
                        XHReportSdk.getInstance().trackEvent("splash_show_tri")
                        ad.showSplashView(binding.adContainer)

                        // A watchdog for the show step: if onSplashAdShow does not cancel it
                        // within 2000 ms, the main screen opens anyway.
                        progressJob = lifecycleScope.launch {
                            val timeout = 2000L
                            delay(timeout)
                            Log.e("TTAdSdk", "show splash fail after $timeout")
                            launchMainActivity()
                        }
                    } else launchMainActivity()
                }
            }, 5000)
    }

    /**
     * Declining step 1 shows step 2; accepting step 2 loops back to step 1, and declining step 2
     * finishes the activity.
     */
    private fun showPrivacyStep1(runnable: Runnable) {
        PrivacyStep1Dialog(this) { granted: Boolean ->
            if (granted) {
                runnable.run()
            } else {
                showPrivacyStep2 {
                    showPrivacyStep1(runnable)
                }
            }
        }.show()
    }

    private fun showPrivacyStep2(runnable: Runnable) {
        PrivacyStep2Dialog(this) { granted: Boolean ->
            if (granted) {
                runnable.run()
            } else {
                finish()
            }
        }.show()
    }

    private fun startProgress(maxDuration: Long?) {
        // With no explicit duration, it is 1000 ms under the app-store strategy while that
        // strategy is inactive, and 7000 ms otherwise.
        val duration = maxDuration ?: if (isAppStoreStrategy() && !isStoreStrategyActive()) 1000L else 7000L
        progressJob = lifecycleScope.launch {
            delay(duration)
            Log.e("TTAdSdk", "splash finish after $duration")
            launchMainActivity()
        }

        binding.progressBar.visibility = View.VISIBLE
        binding.tip.visibility = View.VISIBLE
        // advances the progress bar in 50 ms steps over the given duration
        flowJob = lifecycleScope.launch {
            flow {
                // The bar starts at 300 ms rather than 0; with duration 1000 it emits 300, 350 up
                // to 1000, giving 30, 35 up to 100 percent.
                for (i in 300..duration step 50) {
                    emit(i)
                    delay(50)
                }
            }.onEach {
                val progress = (it * 100f / duration).roundToInt()
                binding.progressBar.progress = progress
            }.onCompletion {
                // Also runs when the job is cancelled, so the bar jumps to full if the flow ends
                // early.
                binding.progressBar.progress = 100
            }.collect()
        }
    }

    private fun startSplashFlow() {
        // The first launch never loads ads and runs a fixed 5-second timer.
        if (AppStorage.isFirstOpen) {
            startProgress(5000)
            return
        }

        // VIP users and installs with ads disabled get a 1-second splash with no ad.
        if (PaySdk.isVip() || !AdHelper.isAdEnabled()) {
            startProgress(1000L)
            return
        }

        // The sticky observer fires for an init event posted before registration; it swaps the
        // current timer for a 6-second one and then starts loading ads.
        FlowBus.observeEvent(this, TtAdInitEvent, isSticky = true, lifecycleState = Lifecycle.State.CREATED) {
            progressJob?.cancel()
            progressJob = lifecycleScope.launch {
                val delayMs = 6000L
                delay(delayMs)
                Log.e("TTAdSdk", "ad init success, splash finish after $delayMs")
                launchMainActivity()
            }

            // Besides the splash, it preloads two native feed ads and an interstitial for later
            // screens.
            if (AppStorage.isPrivacyAccepted) {
                loadAndShowSplash()
                val nsid = getString(R.string.native_sid)
                AdHelper.loadFeedAd2(this, nsid)
                val nsid2 = getString(R.string.native_sid)
                AdHelper.loadFeedAdWithWidth(this, nsid2)
                AdHelper.loadInterstitial(this)
            }
        }
        // Starts the default-length progress bar and timer while the ad-init event is awaited.
        startProgress(null)
    }
}
