/*
 * Loads, caches and shows ads through TTAdSdk: reward videos, interstitials, express feed and Draw
 * ads, self-render feed ads and one in-app splash, each kept in its own pool in this singleton.
 * Load methods build an AdSlot that carries the JSON from buildGromoreExtra. They then either pass
 * the results to a caller's callback or, when there is no callback, store them for later. Show
 * methods take from a pool first and fall back to a load. Most entry points return early for VIP
 * users or when isAdEnabled fails, and express ads join their container only after render success,
 * tagged there so destroyNativeAd can release them.
 */
package com.tools.app.common

import android.app.Activity
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import api.isActivityAlive
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.qq.e.ads.cfg.VideoOption
import com.tools.app.App
import com.tools.app.AppContext
import com.tools.app.R
import com.tools.app.base.AppStorage
import com.tools.app.mvi.AppConfig
import com.tools.app.ui.dialog.LoadingProgressDialog
import com.tools.app.utils.DensityUtils
import com.tools.app.utils.LogUtils
import com.tools.pay.PaySdk
import com.xhroi.report.sdk.XHReportSdk
import device.DeviceUtil
import token.TokenProvider
import java.util.UUID
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlin.time.Duration.Companion.minutes

/**
 * nativePools is keyed by codeId in loadFeedAd2 and by codeId followed by the width in
 * loadFeedAdWithWidth, so one code id can hold pools of different sizes without mixing them.
 * loadingMap marks code ids with a request in flight for loadDrawFeed and loadFeedAd2 only.
 * feedWidth is computed once, when the object is first used: a 1080 px wide screen gives 864.
 */
object AdHelper {

    // 激励视频缓存池
    private val rewardVideoPool = mutableListOf<TTRewardVideoAd>()

    // 插屏视频缓存池
    private val fullScreenVideoPool = mutableListOf<TTFullScreenVideoAd>()

    // 原生广告缓存池（按 codeId 分组）
    private val nativePools = mutableMapOf<String, MutableList<TTFeedAd>>()

    // 自渲染广告缓存池
    private val nativeSelfPool = mutableListOf<TTFeedAd>()

    // Draw 信息流广告缓存池
    private val drawFeedPool = mutableListOf<TTFeedAd>()

    // 激励视频ecpm
    var rewardEcpm: String = "100"
        /**
         * Only the show callback in the fresh-load branch of showRewardVideo writes this, using
         * the ecpm reported for the shown ad or "100" when none is reported; outside code only
         * reads the last value.
         */
        private set

    // 是否正在加载中
    private var loadingMap = mutableMapOf<String, Boolean>()

    // 信息流默认宽度（屏幕宽度的 0.8 倍）
    private val feedWidth = (DensityUtils.getScreenWidth() * 0.8f).roundToInt()

    /**
     * All three conditions must hold: the ad app id resource is not empty, and AppConfig sets
     * neither the young-channel flag nor the disabled-feature flag. VIP status is not part of
     * this; callers check PaySdk.isVip() separately.
     */
    fun isAdEnabled(): Boolean {
        val cfg = AppConfig
        return hasAdAppId() && !cfg.isYoungChannel() && !cfg.isDisabledFeature()
    }

    /**
     * Adds SDK readiness on top of isAdEnabled; every load method here except loadInAppSplash
     * calls TTAdSdk.isSdkReady() directly instead.
     */
    fun isAdReady(): Boolean {
        return isAdEnabled() && TTAdSdk.isSdkReady()
    }

    /**
     * loadDrawFeed and loadNativeSelfFeed use these to skip the network whenever anything is
     * cached.
     */
    fun hasDrawFeedAds() = drawFeedPool.isNotEmpty()
    fun hasNativeSelfAds() = nativeSelfPool.isNotEmpty()

    /// Draw 信息流广告
    fun loadDrawFeed(activity: Activity, callback: ((MutableList<TTFeedAd>?) -> Unit)? = null) {
        // An empty code id, an SDK that is not ready, or a VIP user each end with callback(null)
        // and no request.
        val codeId = getStringById(R.string.draw_sid)
        if (!TTAdSdk.isSdkReady() || codeId.isEmpty() || PaySdk.isVip()) {
            callback?.invoke(null)
            return
        }

        // The callback gets the pool list itself, not a copy, so a caller that removes an ad from
        // it consumes that ad from the cache.
        if (hasDrawFeedAds()) {
            callback?.invoke(drawFeedPool)
            return
        }

        // 避免重复加载
        if (callback == null && loadingMap[codeId] == true) {
            // The in-flight guard only covers calls without a callback, which are background
            // refills; a call with a callback always sends a new request, even while one for the
            // same code id is pending.
            return
        }

        // Both listener branches below reset this flag.
        loadingMap[codeId] = true

        // The accepted image size is the full screen width by the screen height minus
        // draw_bottom_margin, with three ads per request and video that autoplays with sound,
        // unlike the muted feed requests elsewhere in this object.
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setImageAcceptedSize(
                DensityUtils.getScreenWidth(),
                DensityUtils.getScreenHeight() - AppContext.context.resources.getDimensionPixelSize(
                    R.dimen.draw_bottom_margin
                )
            )
            .setAdCount(3)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject("gromoreExtra", buildGromoreExtra(codeId))
                    .setExtraObject(
                        "key_gdt_video_option",
                        VideoOption.Builder()
                            .setAutoPlayMuted(false)
                            .setAutoPlayPolicy(1)
                    )
                    .build()
            )
            .build()

        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        adNative.loadDrawFeedAd(adSlot, object : TTAdNative.DrawFeedAdListener {
            override fun onError(code: Int, message: String?) {
                loadingMap[codeId] = false
                callback?.invoke(null)
            }

            override fun onDrawFeedAdLoad(ads: MutableList<TTDrawFeedAd>?) {
                loadingMap[codeId] = false

                // Only ads that the mediation layer reports as express are kept, matching
                // renderDrawAd, which renders only express ads. The callback still receives the
                // pool when ads is null, and that pool may be empty.
                if (ads != null) {
                    // 缓存 + 填充
                    drawFeedPool.addAll(ads.filter { it.mediationManager?.isExpress == true })
                }
                callback?.invoke(drawFeedPool)
            }
        })
    }

    /**
     * Fills container with one express feed ad, using a cached ad first and loading one otherwise;
     * when ads are off or the user is VIP, the container is emptied instead. If no
     * FragmentActivity can be found from the container, nothing happens and its children stay.
     */
    fun showCardNative(
        container: ViewGroup,
        codeId: String = App.instance.getString(R.string.native_sid),
        fillCache: Boolean = true
    ) {
        if (!isAdEnabled() || PaySdk.isVip()) {
            container.removeAllViews()
            return
        }
        val activity = container.findFragmentActivityFromView() ?: return
        // fillCache is false here so the refill runs only after the ad has gone to showNativeAd,
        // and only if the caller's fillCache allows it.
        val ad = takeNativeAd(activity, codeId, false)
        if (ad != null) {
            showNativeAd(container, ad)
            if (fillCache) {
                fillNativePool(activity, codeId)
            }
        } else {
            // 无缓存则首个请求通过 callback 直接使用
            loadFeedAd2(activity, codeId) { ads ->
                if (activity.isActivityAlive()) {
                    // The callback receives the whole pool, so the ad to show is removed from it.
                    // If three express ads loaded, two stay cached and the fillNativePool call
                    // below finds a non-empty pool and loads nothing. If the activity has died,
                    // nothing is taken and all the ads stay pooled.
                    ads?.removeFirstOrNull()?.let { showNativeAd(container, it) }
                }
                // 加载完后统一触发补池
                if (fillCache) {
                    fillNativePool(activity, codeId)
                }
            }
        }
    }

    /// 信息流广告 旧
    @Deprecated("no use")
    fun showNativeAdByCode(container: ViewGroup, codeId: String) {
        // Unlike showCardNative, this leaves the container untouched when ads are off and shows
        // nothing when the pool is empty. In that case the default fillCache in takeNativeAd
        // starts a refill.
        if (!isAdEnabled() || PaySdk.isVip()) {
            return
        }
        val activity = container.findFragmentActivityFromView() ?: return

        takeNativeAd(activity, codeId)?.let {
            showNativeAd(container, it)
        }
    }

    /// 信息流广告
    fun loadFeedAd2(
        activity: Activity,
        codeId: String,
        callback: ((MutableList<TTFeedAd>?) -> Unit)? = null
    ) {
        // Loaded express ads always join nativePools under codeId; a caller with a callback also
        // receives that pool, and a call without one only refills the cache.
        if (!TTAdSdk.isSdkReady() || codeId.isEmpty()) {
            callback?.invoke(null)
            return
        }

        // 避免重复加载：没有回调时跳过重复请求
        if (callback == null && loadingMap[codeId] == true) {
            // As in loadDrawFeed, only requests without a callback are deduplicated.
            return
        }

        // The delayed reset frees the flag after 5000 ms even if no listener method runs, so a
        // lost response cannot block later refills for this code id for good.
        loadingMap[codeId] = true
        // 5秒后清除 loading 状态
        AppContext.mainHandler.postDelayed({ loadingMap[codeId] = false }, 5000)

        val imgWidth = DensityUtils.getScreenWidth() - 20.dpToPxInt()
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setImageAcceptedSize(imgWidth, 0)
            .setAdCount(3)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject("gromoreExtra", buildGromoreExtra(codeId))
                    .setExtraObject(
                        "key_gdt_video_option",
                        VideoOption.Builder()
                            .setAutoPlayMuted(true)
                            .setAutoPlayPolicy(1)
                    )
                    .build()
            )
            .build()

        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        adNative.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String?) {
                loadingMap[codeId] = false
                callback?.invoke(null)
            }

            override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                loadingMap[codeId] = false
                if (ads != null) {
                    // getOrPut creates the list on the first load; the put below stores the same
                    // instance again, so the map entry and the list passed to the callback are one
                    // object.
                    val pool = nativePools.getOrPut(codeId) { mutableListOf() }
                    // 缓存 + 填充
                    pool.addAll(ads.filter { it.mediationManager?.isExpress == true })
                    nativePools[codeId] = pool
                    callback?.invoke(pool)
                }
            }
        })
    }

    /// 信息流广告
    fun loadFeedAdWithWidth(
        activity: Activity,
        codeId: String,
        width: Int = feedWidth,
        callback: ((MutableList<TTFeedAd>?) -> Unit)? = null
    ) {
        // The pool key is codeId + width joined as a string, so code id "A" with width 864 gives
        // "A864". There is no in-flight guard here, so repeated calls made while a request is
        // pending each send their own request.
        if (!TTAdSdk.isSdkReady() || codeId.isEmpty() || PaySdk.isVip()) {
            callback?.invoke(null)
            return
        }

        // Nothing is removed here, so an ad the caller leaves in the list is handed out again on
        // the next call.
        if (nativePools[codeId + width]?.isNotEmpty() == true) {
            // 已经有了 则直接填充
            callback?.invoke(nativePools[codeId + width])
            return
        }

        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setImageAcceptedSize(width, 0)  // 高度设为0，让SDK自适应
            .setAdCount(3)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject("gromoreExtra", buildGromoreExtra(codeId))
                    .setExtraObject(
                        "key_gdt_video_option",
                        VideoOption.Builder()
                            .setAutoPlayMuted(true)
                            .setAutoPlayPolicy(1)
                    )
                    .build()
            )
            .build()

        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        adNative.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String?) {
                callback?.invoke(null)
            }

            override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                if (ads != null) {
                    val pool = nativePools.getOrPut(codeId + width) { mutableListOf() }
                    // 缓存 + 填充
                    pool.addAll(ads.filter { it.mediationManager?.isExpress == true })
                    nativePools[codeId + width] = pool
                    callback?.invoke(pool)
                }
            }
        })
    }

    /// 激励视频
    fun loadRewardVideo(activity: Activity, callback: ((TTRewardVideoAd?) -> Unit)?) {
        val codeId = activity.getString(R.string.reward_video_sid)
        if (!TTAdSdk.isSdkReady() || codeId.isEmpty()) {
            callback?.invoke(null)
            return
        }

        // 已经有缓存（直接填充）
        if (rewardVideoPool.isNotEmpty()) {
            // A cached ad is handed out in pool order and taken out of the pool, with no readiness
            // check at this point.
            callback?.invoke(rewardVideoPool.removeFirstOrNull())
            return
        }

        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setOrientation(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject("gromoreExtra", buildGromoreExtra(codeId))
                    .build()
            )
            .build()

        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        adNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                LogUtils.e("loadRewardVideo onError $code $message")
                callback?.invoke(null)
            }

            // Delivery waits for the onRewardVideoCached overload that carries the ad. The load
            // callback and the cached callback without arguments stay empty, so a caller hears
            // nothing until the video is cached or an error arrives.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
            }

            override fun onRewardVideoCached() {
            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                // With a callback, the ad goes only to the caller and is not pooled; without one,
                // it waits in the pool for showRewardVideo.
                if (callback != null) {
                    callback.invoke(ad)
                } else {
                    // 缓存
                    rewardVideoPool.add(ad)
                }
            }
        })


    }

    /**
     * Keeps at most one rendered splash in splashAd for takeSplashAd. A cached ad younger than 15
     * minutes (900000 ms, measured from its render success) ends the call; an older one is
     * destroyed and replaced. No enable, VIP or SDK-ready check is made here.
     */
    fun loadInAppSplash(activity: Activity) {
        if (splashAd != null) {
            // 15分钟超时
            if (System.currentTimeMillis() - splashLoadTime < 15.minutes.inWholeMilliseconds) {
                LogUtils.info("loadInAppSplash cache splashAd != null, not timeout")
                return
            }
            LogUtils.info("loadInAppSplash cache splashAd != null, but timeout, start load")
            // 超时
            splashAd?.mediationManager?.destroy()
            splashAd = null
        } else {
            LogUtils.info("loadInAppSplash cache splashAd = null, start load ${activity.javaClass.simpleName}")
        }

        // The sizes come from Resources.getSystem(), which describes the whole display. The
        // express size is given in dp through pxToDp, and the image size is given in raw pixels.
        val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
        val screenWidthPx = displayMetrics.widthPixels
        val screenHeightPx = displayMetrics.heightPixels
        val codeId = App.instance.getString(R.string.splash_sid)
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setExpressViewAcceptedSize(screenWidthPx.pxToDp().toFloat(), screenHeightPx.pxToDp().toFloat())
            .setImageAcceptedSize(screenWidthPx, screenHeightPx) // 精确匹配
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setSplashShakeButton(true)
                    .setExtraObject("gromoreExtra", buildGromoreExtra(codeId))
                    .build()
            )
            .build()

        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        // Only render success stores the ad and stamps splashLoadTime. Load success alone does
        // nothing, and failures only log or are ignored, which leaves splashAd null so the next
        // call loads again. The trailing 5000 is passed to loadSplashAd as its timeout.
        adNative.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
            }

            override fun onSplashLoadFail(error: CSJAdError?) {
                LogUtils.info("loadInAppSplash cache splashAd load fail, ${error?.code} ${error?.msg}")
            }

            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                LogUtils.info("loadInAppSplash cache splashAd success")
                splashLoadTime = System.currentTimeMillis()
                splashAd = ad
            }

            override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
            }
        }, 5000)
    }

    /// 插屏广告
    fun loadInterstitial(activity: Activity, callback: ((TTFullScreenVideoAd?) -> Unit)? = null) {
        // Works like loadRewardVideo with the inter_sid code id, and also returns null for VIP
        // users; a cached ad is handed out first and removed from the pool.
        val codeId = activity.getString(R.string.inter_sid)
        if (!TTAdSdk.isSdkReady() || codeId.isEmpty() || PaySdk.isVip()) {
            callback?.invoke(null)
            return
        }
        // 已经有缓存（直接填充）
        if (fullScreenVideoPool.isNotEmpty()) {
            callback?.invoke(fullScreenVideoPool.removeFirstOrNull())
            return
        }

        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setOrientation(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject("gromoreExtra", buildGromoreExtra(codeId))
                    .build()
            )
            .build()

        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        adNative.loadFullScreenVideoAd(
            adSlot,
            object : TTAdNative.FullScreenVideoAdListener {
                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {

                }

                override fun onFullScreenVideoCached() {

                }

                // The ad is delivered only once the video is cached. A call without a callback, as
                // used by showInterstitialIfReady for refills, pools the ad; a caller with a
                // callback gets the ad directly and the pool stays unchanged.
                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
                    if (callback == null) {
                        // 添加到缓存池
                        fullScreenVideoPool.add(ad)
                    } else {
                        // 外部需要直接使用
                        callback.invoke(ad)
                    }
                }

                override fun onError(code: Int, message: String?) {
                    LogUtils.e("loadInterstitial onError $code $message")
                    callback?.invoke(null)
                }
            })

    }

    /// 清理所有缓存池
    fun destroyAll() {
        // Video ads are released through their mediation manager and feed ads through destroy()
        // before each pool is emptied. Clearing loadingMap also drops the in-flight flags, so the
        // next load without a callback is not skipped. The cached splash ad sits outside these
        // pools.
        rewardVideoPool.forEach { it.mediationManager?.destroy() }
        rewardVideoPool.clear()
        fullScreenVideoPool.forEach { it.mediationManager?.destroy() }
        fullScreenVideoPool.clear()
        nativePools.values.flatten().forEach { it.destroy() }
        nativePools.clear()
        nativeSelfPool.forEach { it.destroy() }
        nativeSelfPool.clear()
        drawFeedPool.forEach { it.destroy() }
        drawFeedPool.clear()
        loadingMap.clear()
    }

    /**
     * Shows the first pooled interstitial at once. Its listener gets a lambda that calls
     * loadInterstitial(activity) to refill the pool and one that forwards onClose. With an empty
     * pool, the method only starts a load without a callback, so this call shows nothing and a
     * later call can.
     */
    fun showInterstitialIfReady(
        activity: Activity,
        page: String? = null,
        onClose: ((SimpleAdInteractionListener) -> Unit)? = null
    ) {
        if (!isAdEnabled() || PaySdk.isVip()) {
            return
        }
        val rawInterAd = fullScreenVideoPool.removeFirstOrNull()
        if (rawInterAd != null) {
            val listener = SimpleAdInteractionListener(
                rawInterAd, { loadInterstitial(activity) }, { onClose?.invoke(it) }, page = page
            )
            rawInterAd.setFullScreenVideoAdInteractionListener(listener)
            rawInterAd.showFullScreenVideoAd(activity)
        } else {
            loadInterstitial(activity)
        }
    }

    /**
     * 展示激励视频
     */
    fun showRewardVideo(
        activity: Activity,
        page: String? = null,
        onShow: ((SimpleAdInteractionListener) -> Unit)? = null,
        onClose: (SimpleAdInteractionListener) -> Unit,
        onError: (String) -> Unit
    ) {
        // A ready pooled ad is shown at once with the caller's callbacks unchanged. Otherwise a
        // loading dialog covers a fresh load whose callbacks are wrapped to close the dialog.
        // getReadyAd throws away a pooled ad that is not ready, so that case also falls through to
        // the load.
        val rewardAd = getReadyAd(rewardVideoPool)
        if (rewardAd != null) {
            rewardAd.setRewardAdInteractionListener(
                SimpleAdInteractionListener(rewardAd, onShow, onClose, onError, page)
            )
            App.sInitialized = true
            rewardAd.showRewardVideoAd(activity)
        } else {
            // The dialog stays up until the wrapped show or error callback runs. It is also
            // dismissed, before onError("LOAD_ERROR"), when the load returns null or the activity
            // has died.
            showLoadingDialog(activity)
            loadRewardVideo(activity) { reloadRewardAd ->
                if (reloadRewardAd == null) {
                    dismissLoadingDialog()
                    onError.invoke("LOAD_ERROR")
                    return@loadRewardVideo
                }
                if (activity.isActivityAlive()) {
                    reloadRewardAd.setRewardAdInteractionListener(
                        SimpleAdInteractionListener(
                            reloadRewardAd,
                            {
                                // Records the shown ad's ecpm before forwarding onShow, falling
                                // back to "100" when there is no ecpm info.
                                rewardEcpm = it.getEcpmInfo()?.ecpm ?: "100"
                                dismissLoadingDialog()
                                onShow?.invoke(it)
                            },
                            onClose,
                            {
                                dismissLoadingDialog()
                                onError.invoke(it)
                            },
                            page
                        )
                    )
                    App.sInitialized = true
                    reloadRewardAd.showRewardVideoAd(activity)
                } else {
                    dismissLoadingDialog()
                    onError.invoke("LOAD_ERROR")
                }
            }
        }
    }

    // 取出缓存池首个广告，未就绪则丢弃
    private fun <T> getReadyAd(list: MutableList<T>): T? {
        // Only reward and full-screen video ads whose mediation manager reports ready can come
        // back. For any other element type, or a null manager, the removed item is lost and null
        // is returned. For example, the pool [unready A, ready B] yields null and leaves [B].
        val ad = list.removeFirstOrNull()
        if (ad is TTRewardVideoAd) {
            if (ad.mediationManager?.isReady == true) {
                return ad
            }
        }
        if (ad is TTFullScreenVideoAd) {
            if (ad.mediationManager?.isReady == true) {
                return ad
            }
        }
        return null
    }


    /**
     * Reads the resource on every call; an empty value turns every isAdEnabled check off.
     */
    private fun hasAdAppId() = AppContext.context.getString(R.string.ad_app_id).isNotEmpty()

    /**
     * At most one loading dialog exists at a time. The dismiss listener clears the field however
     * the dialog closes, so a dialog the user closed is rebuilt on the next show.
     */
    private var loadingDialog: LoadingProgressDialog? = null

    private fun showLoadingDialog(activity: Activity) {

        if (loadingDialog == null) {
            loadingDialog = LoadingProgressDialog(activity).apply {
                setOnDismissListener { loadingDialog = null }
            }
        }
        loadingDialog?.show()
    }

    private fun dismissLoadingDialog() {

        // The field is cleared here as well, so the state resets even if the dismiss listener has
        // not run yet.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Milliseconds of the last splash render success; it is compared with the clock only while
     * splashAd is set.
     */
    private var splashLoadTime: Long = 0
    private var splashAd: CSJSplashAd? = null

    /**
     * Hands the cached splash out once and clears the field, so the next loadInAppSplash starts a
     * new load.
     */
    fun takeSplashAd() = splashAd.also { splashAd = null }


    /**
     * Requests only when the pool for this exact codeId is missing or empty, using loadFeedAd2
     * without a callback, so an in-flight request for the same id suppresses it. Width-keyed pools
     * are not checked.
     */
    fun fillNativePool(activity: Activity, codeId: String) {
        if (nativePools[codeId].isNullOrEmpty()) {
            loadFeedAd2(activity, codeId)
        }
    }

    private fun takeNativeAd(
        activity: Activity,
        codeId: String,
        fillCache: Boolean = true
    ): TTFeedAd? {
        // The ad is removed rather than peeked, so each ad is shown once, and the log reports the
        // size left after removal. With fillCache, a take that empties the pool starts a refill: a
        // pool of 1 drops to 0, then fillNativePool asks for three more.
        val pool = nativePools[codeId]
        val ad = pool?.removeFirstOrNull() // avoid showing same content
        LogUtils.info("AdHelper getNativeAd $codeId nativePool size = ${pool?.size}")
        if (fillCache) {
            fillNativePool(activity, codeId)
        }
        return ad
    }

    /**
     * Only express ads are rendered; a self-render ad passed here is not shown. The ad view joins
     * the container only in onRenderSuccess, after render() has been called inside container.post.
     */
    fun showNativeAd(container: ViewGroup, ad: TTFeedAd) {
        if (!isAdEnabled() || PaySdk.isVip()) {
            container.removeAllViews()
            return
        }
        if (ad.mediationManager?.isExpress == true) {
            // express 渲染
            container.post {
                // Express 模板广告，需要在 render 之后加入 view
                ad.setExpressRenderListener(object : MediationExpressRenderListener {

                    // Clicks and shows are reported with the mediation showEcpm and the page name
                    // stored on the container under ad_tag_page, or null when no string is stored
                    // there.
                    override fun onAdClick() {
                        Reporter.reportClick(
                            "native", ad.mediationManager?.showEcpm, container.getTag(R.id.ad_tag_page) as? String
                        )
                    }

                    override fun onAdShow() {
                        Reporter.reportShow(
                            "native", ad.mediationManager?.showEcpm, container.getTag(R.id.ad_tag_page) as? String
                        )
                    }

                    override fun onRenderFail(view: View?, msg: String?, code: Int) {
                    }

                    override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                        // The view is detached from any previous parent first, since Android
                        // rejects adding a view that already has one. The container is cleared so
                        // only this ad remains, at MATCH_PARENT width by WRAP_CONTENT height, and
                        // the ad is tagged on the container for destroyNativeAd.
                        val adView = ad.adView!!
                        adView.removeFromParent()
                        if (container.visibility != View.VISIBLE) {
                            container.visibility = View.VISIBLE
                        }
                        container.removeAllViews()
                        container.addView(adView, ViewGroup.LayoutParams(-1, -2))
                        container.setTag(R.id.ad_tag_native_ad, ad)
                    }
                })
                ad.render()
            }
        }
    }

    /**
     * 每次点击 执行回调，每次配置时间只触发一次
     *
     * @param duration 配置时间 默认1.5s
     */
    fun runIfIntervalElapsed(view: View, duration: Long = 1500L, callback: () -> Unit) {
        // The timestamp lives on the view itself, so each view throttles on its own, and it moves
        // only when the callback runs. With duration 1500 and a last run at 10000 ms, a call at
        // 11000 is ignored (1000 < 1500), while a call at 11600 runs and stores 11600.
        val lastShowTime = view.getTag(R.id.ad_tag_native_ad_time) as? Long
        if (lastShowTime != null) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastShowTime >= duration) {
                view.setTag(R.id.ad_tag_native_ad_time, System.currentTimeMillis())
                callback()
            }
        } else {
            // 立即执行
            view.setTag(R.id.ad_tag_native_ad_time, System.currentTimeMillis())
            callback()
        }
    }

    /**
     * Works with the ad_tag_native_ad tag that showNativeAd and renderDrawAd set; any other value
     * under the tag is left alone. The tag is cleared after destroy, so a second call does
     * nothing.
     */
    fun destroyNativeAd(view: View) {
        val mAd = view.getTag(R.id.ad_tag_native_ad)
        if (mAd is TTFeedAd) {
            LogUtils.info("$view destroy native ad $mAd")
            mAd.destroy()
            view.setTag(R.id.ad_tag_native_ad, null)
        }
    }

    /// 原生自渲染广告
    fun loadNativeSelfFeed(
        activity: Activity,
        callback: ((MutableList<TTFeedAd>?) -> Unit)? = null
    ) {
        // Keeps the opposite kind to the other feed loads: only ads whose mediation manager
        // reports not express, so a null manager drops the ad too. They are requested at a fixed
        // 640 by 320 image size. Cached ads come back as the pool list itself, and there is no
        // in-flight guard.
        val codeId = getStringById(R.string.native_self_sid)
        if (!TTAdSdk.isSdkReady() || codeId.isEmpty()) {
            callback?.invoke(null)
            return
        }

        if (hasNativeSelfAds()) {
            // 有缓存
            callback?.invoke(nativeSelfPool)
            return
        }

        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setImageAcceptedSize(640, 320)// sdk需要传入 宽高
            .setAdCount(3)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject("gromoreExtra", buildGromoreExtra(codeId))
                    .setExtraObject(
                        "key_gdt_video_option",
                        VideoOption.Builder()
                            .setAutoPlayMuted(true)// 设置广点通视频广告静音
                            .setAutoPlayPolicy(1)// 设置广点通视频广告自动播放策略
                    )
                    .build()
            )
            .build()

        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        adNative.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String?) {
                callback?.invoke(null)
            }

            override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                if (ads != null) {
                    // 缓存 + 填充
                    nativeSelfPool.addAll(ads.filter { it.mediationManager?.isExpress == false })
                    callback?.invoke(nativeSelfPool)
                }
            }
        })
    }

    /// 渲染 Draw 广告到容器
    fun renderDrawAd(container: FrameLayout, ad: TTFeedAd) {
        // Uses the same render-then-attach flow as showNativeAd, but without the enable and VIP
        // gate or container.post. It fills the container in both directions with bottom gravity,
        // reports use the fixed page "Draw", and render failures are only logged.
        if (ad.mediationManager?.isExpress == true) {
            ad.setExpressRenderListener(object : MediationExpressRenderListener {
                override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                    Log.e("TTMediation", "draw onRenderSuccess $width $height $isExpress")
                    val adView = ad.adView!!
                    adView.removeFromParent()
                    if (container.visibility != View.VISIBLE) {
                        container.visibility = View.VISIBLE
                    }
                    container.removeAllViews()
                    container.addView(adView, FrameLayout.LayoutParams(-1, -1).apply {
                        gravity = Gravity.BOTTOM
                    })
                    container.setTag(R.id.ad_tag_native_ad, ad)
                }

                override fun onRenderFail(view: View?, msg: String?, code: Int) {
                    Log.e("TTMediation", "draw onRenderFail $msg $code")
                }

                override fun onAdShow() {
                    Reporter.reportShow("draw", ad.mediationManager?.showEcpm, "Draw")
                }

                override fun onAdClick() {
                    Reporter.reportClick("draw", ad.mediationManager?.showEcpm, "Draw")
                }
            })
            ad.render()
        }
    }

    /**
     * Checks VIP status, isReportEnabled() and the stored IP blacklist flag before tracking
     * inter_env_yes. The event is sent even when no activity is passed and none is in the
     * foreground; in that case nothing is shown. isAdEnabled is checked later, inside
     * showInterstitialIfReady.
     */
    fun showInterstitial(activity: Activity? = null, page: String? = null) {
        if (PaySdk.isVip() || !isReportEnabled() || AppStorage.isUserIpBlack) {
            return
        }
        XHReportSdk.getInstance().trackEvent("inter_env_yes")

        (activity ?: App.instance.getForegroundActivity() ?: return).run {
            showInterstitialIfReady(this, page)
        }
    }

    /**
     * Builds the JSON of string fields attached to every ad request in this object. tid hashes a
     * random UUID, the timestamp, the code id and a random int, so it differs per call even for
     * the same code id within one millisecond. ts is the same timestamp string used in that hash,
     * and sdkV falls back to an empty string when the ad manager is null.
     */
    fun buildGromoreExtra(codeId: String): String {
        val now = System.currentTimeMillis().toString()
        val tid =
            (DeviceUtil.hash(UUID.randomUUID().toString() + now + codeId + Random.nextInt()))
        val context = App.instance

        val obj = mutableMapOf<String, String>()
        obj["pid"] = codeId
        obj["userId"] = TokenProvider.getTK(context)
        obj["app_sign"] = SignatureHelper.getSignatureMd5(context)
        obj["ts"] = now
        obj["tid"] = tid!!
        obj["pkg"] = context.packageName
        obj["appV"] = DeviceUtil.getAppVersionCode(context)
        obj["sdkV"] = TTAdSdk.getAdManager()?.sdkVersion ?: ""
        return gson().toJson(obj)
    }
}
