/*
 * Hosts one drama's playback screen and sends each episode lock through a single unlock flow,
 * whichever of the two players is in use. The drama arrives as a parcelable extra. Its source
 * value picks either the DJX SDK widget ("csj") or PlayFragment ("api") as the child of the
 * container. Player callbacks record watch time, update the episode caption, show the share gift
 * and ask for unlocks. An unlock request tries coins first, then share, ad, pay or VIP dialogs;
 * every outcome ends in onUnlockResult or cancelUnlock, which answer the callbacks that the
 * players left pending. User-state and bus events re-evaluate the bottom banner and the floating
 * reward view while the activity lives.
 */
package com.tools.app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.tools.app.CountDownManager
import com.tools.app.FlowBusTopics
import com.tools.app.PageName
import com.tools.app.R
import com.tools.app.VipStateEvent
import com.tools.app.base.BaseActivity
import com.tools.app.base.AppStorage
import com.tools.app.common.AdHelper
import com.tools.app.common.DramaReportHelper
import com.tools.app.common.WatchReporter
import com.tools.app.common.getExtraKey
import api.isActivityAlive
import com.tools.app.common.loadImage
import com.tools.app.common.resumeIfActive
import com.tools.app.common.setClickListeners
import com.tools.app.common.shareDrama
import com.tools.app.common.showInviteDialog
import com.tools.app.common.showToast
import com.tools.app.common.withNextResumed
import com.tools.app.databinding.ActivityDramaDetailBinding
import com.tools.app.db.AppDatabase
import com.tools.app.db.Drama
import com.tools.app.flowbus.FlowBus
import com.tools.app.mvi.Api
import com.tools.app.mvi.AppConfig
import com.tools.app.mvi.Data
import com.tools.app.mvi.ShareHelper
import com.tools.app.mvi.TaskCenter
import com.tools.app.ui.dialog.AdUnlockDialog
import com.tools.app.ui.dialog.ChooseDialog
import com.tools.app.ui.dialog.PlayMoreDialog
import com.tools.app.ui.dialog.PlaySpeedDialog
import com.tools.app.ui.dialog.RecommendDialog
import com.tools.app.ui.dialog.ShareDramaDialog
import com.tools.app.ui.dialog.UnlockBenefitDialog
import com.tools.app.ui.dialog.UnlockPayDialog
import com.tools.app.ui.dialog.unlockApiEpisodes
import com.tools.app.ui.view.CircleFloatView
import com.tools.app.ui.view.GestureFrameLayout
import com.tools.app.ui.view.NativeAdView
import com.tools.app.ui.vip.VipActivity
import com.tools.app.utils.LogUtils
import com.tools.pay.PayCoin
import com.tools.pay.PaySdk
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.api.DramaDetail
import app.api.ShortPlayEpisode

/**
 * Also acts as a CountDownManager tick listener; ticks reach the float view only while playback is
 * marked as running.
 */
class DramaDetailActivity : BaseActivity(), CountDownManager.TickListener {
    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    /**
     * Inflated lazily on first access; onCreate passes it to setContentView before any other
     * method touches a view.
     */
    internal val binding by lazy {
        ActivityDramaDetailBinding.inflate(layoutInflater)
    }
    /**
     * Set from the intent in onCreate. It is mutated in place for rank, follow state and free
     * episodes, and saved to the database on every pause.
     */
    internal lateinit var drama: Drama
    /**
     * Set true by play and continue events and false by pause and completion events. It gates both
     * onTick and the restart of the play timer.
     */
    private var adShowing = false
    /**
     * Wall-clock start of the current watch span in milliseconds; 0 means no span is open.
     */
    private var playStartTime = 0L

    // 记录视频播放是否已成功，用于只统计一次播放成功
    private var playSucceeded: Boolean? = null
    /**
     * Only one of widget and playFragment is created by initPlayer, depending on drama.source;
     * code that reads them uses safe calls so the other player stays inert.
     */
    internal var widget: IDJXWidget? = null
    internal var playFragment: PlayFragment? = null
    private var chooseDialog: ChooseDialog? = null
    /**
     * Held from unlockFlowStart until onUnlockResult or cancelUnlock confirms it, and then cleared
     * so that it is answered just once.
     */
    private var unlockCallback: IDJXDramaUnlockListener.UnlockCallback? = null
    /**
     * The PlayFragment's continuation for a pending unlock. onUnlockResult invokes it with the
     * unlocked episode ids, and cancelUnlock drops it without calling it.
     */
    private var pendingUnlockCallback: ((List<String>) -> Unit)? = null
    /**
     * Stored by showCustomAd for non-VIP users and completed with onShow and onRewardVerify inside
     * onUnlockResult.
     */
    private var customAdCallback: IDJXDramaUnlockListener.CustomAdCallback? = null
    /**
     * Three states: null means the share gift may still be shown, true means it is animating now,
     * and false means it was shown and hidden for this episode. setCurrentEpisodeInfo resets it to
     * null.
     */
    private var isShowGift: Boolean? = null
    /**
     * Hides the gift after five seconds; cancelled when the gift is hidden earlier.
     */
    private var shareGiftJob: Job? = null
    internal var playbackSpeed = 1.0f
    // The episode whose share unlock waits for the return from the share.
    private var shareUnlockPending: Int? = null
    private var isFullscreen = false
    private var shareDialog: Dialog? = null
    private var adUnlockDialog: Dialog? = null
    private var payUnlockDialog: Dialog? = null
    /**
     * Non-null while the ad banner loop of payMode 0 runs; updateBottomBanner uses this to avoid
     * starting a second loop.
     */
    private var bannerJob: Job? = null
    /**
     * Counts consecutive empty feed-ad loads. At 3 the banner loop stops loading until an episode
     * or page change resets the count to 0.
     */
    private var adRetryCount = 0
    /**
     * Last episode the DJX widget reported as playing, first set to the last free episode.
     * cancelUnlock sends the widget back to it.
     */
    private var currentEpisode = 1
    private val icpHideRunnable by lazy { IcpHideRunnable(this) }

    // 播放状态回调：统计观看时长并记录是否正在播放
    private val playStateCallbacks = object {
        // These handlers pair the play timer with adShowing. startPlayTimer runs before adShowing
        // turns true, so a continue that follows a play without a pause keeps the first start
        // time.
        fun onPlay() {
            startPlayTimer()
            adShowing = true
        }

        fun onPause() {
            stopPlayTimer()
            adShowing = false
        }

        fun onContinue() {
            startPlayTimer()
            adShowing = true
        }

        fun onCompletion() {
            stopPlayTimer()
            adShowing = false
        }

        fun onPageChange() {
        }
    }
    internal var floatView: CircleFloatView? = null

    /** 当前播放集数，兼容两个播放器 */
    private fun currentEpisodeNumber(): Int =
        widget?.currentDramaIndex ?: playFragment?.currentEpisodeNumber ?: 1

    /**
     * Keeps the screen on with a black navigation bar, reads the drama and builds the choose
     * dialog before views, player and subscriptions are set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.navigationBarColor = Color.BLACK
        setContentView(binding.root)
        // If the extra is missing or not a Drama, onCreate returns here and skips all view, player
        // and data setup.
        val parcelable = intent.getParcelableExtra<Parcelable>(getExtraKey())
        drama = parcelable as? Drama ?: return
        // The stored record supplies the follow state, as the Draw feeds read it.
        AppDatabase.instance.dramaDao().findById(drama.dramaId)?.let { drama.isFinished = it.isFinished }
        // The choose dialog asks this activity for lock state, and its selection callback ignores
        // indices outside 1..drama.total before handing them to selectEpisode.
        chooseDialog = ChooseDialog(
            this,
            drama,
            { index -> isEpisodeLocked(index) },
            { index ->
                if (index >= 1 && index <= drama.total) {
                    selectEpisode(index)
                }
            }
        ).apply {
            // The follow icon is redrawn from drama.isFinished on dismiss, because the dialog
            // works on the same drama object.
            setOnDismissListener { updateFollow(drama.isFinished) }
        }
        initView()
        initPlayer()
        initData()
    }

    /**
     * Wires the header buttons, the follow toggle, share, fullscreen and the icp caption; the
     * caption text is built from drama.icpNumber as it is at this point.
     */
    private fun initView() {
        val binding = binding
        binding.back.setOnClickListener { onBackPressed() }
        binding.title.text = drama.title
        binding.speed.setOnClickListener {
            PlaySpeedDialog(this, playbackSpeed, SpeedChangeListener(this)).show()
        }
        binding.more.setOnClickListener { PlayMoreDialog(this, drama).show() }
        setCurrentEpisodeInfo(drama.rank, drama.desc)
        binding.choose.setOnClickListener {
            chooseDialog?.setDrama(drama)
            chooseDialog?.setCurrentEpisode(currentEpisodeNumber())
            chooseDialog?.show()
        }
        // The follow toggle flips drama.isFinished, writes the drama back to the database, and
        // counts the follow task only when the new state is followed.
        binding.follow.setOnClickListener {
            val followed = !drama.isFinished
            drama.isFinished = followed
            AppDatabase.instance.dramaDao().update(drama)
            if (followed) {
                showToast(R.string.follow_add)
                TaskCenter.followDrama(this)
            }
            updateFollow(followed)
            DramaReportHelper.reportEvent("follow_click")
        }
        updateFollow(drama.isFinished)
        // Follow is hidden on the young channel, and share controls appear only when sharing is
        // enabled; setFullscreen applies the same rules again when fullscreen is left.
        binding.follow.visibility = if (!AppConfig.isYoungChannel()) View.VISIBLE else View.GONE
        binding.shareGroup.visibility = if (AppConfig.isShareEnabled()) View.VISIBLE else View.GONE
        // The gift icon and the share button run the same share action.
        setClickListeners(binding.shareGift, binding.share) {
            DramaReportHelper.reportEvent("share_click")
            share()
        }
        binding.fullscreen.setOnClickListener {
            isFullscreen = !isFullscreen
            setFullscreen(isFullscreen)
        }
        binding.icp.text = getString(R.string.drama_icp, drama.icpNumber)
    }

    /**
     * Subscribes to user state, VIP changes and share returns, starts ad, config and coin fetches,
     * and prefetches the daily recommendations. All of these are tied to this activity's
     * lifecycle.
     */
    private fun initData() {
        lifecycleScope.launch {
            // collectLatest re-evaluates the banner and the float view after every user state
            // change, for example to drop ads after a VIP purchase.
            PaySdk.getUserStateFlow().collectLatest { user -> user?.let { UserInfoHandler(this@DramaDetailActivity)(it) } }
        }
        // On a VIP change the PlayFragment path only removes its draw ads when the user became
        // VIP; the widget path rebuilds the bottom banner from the current payMode.
        FlowBus.observeEvent(this, VipStateEvent) {
            val isVip = (it as? Boolean) ?: false
            if (playFragment != null) {
                if (isVip) playFragment?.removeDrawAds()
            } else {
                updateBottomBanner()
            }
        }
        // Each event on this topic is handled as the return from a share: the share dialog closes,
        // and a share-unlock left pending by the benefit dialog is completed as an "AD" unlock for
        // that episode.
        FlowBus.observeEvent(this, FlowBusTopics) {
            ShareHelper.afterShare(this) { shareDialog?.dismiss() }
            shareUnlockPending?.let { epNo ->
                shareUnlockPending = null
                onUnlockResult(epNo, "AD")
            }
        }
        AdHelper.loadFeedAd2(this, getString(R.string.native_sid))
        AppConfig.checkConfig(true)
        lifecycleScope.launch { PayCoin.fetchUserCoin() }
        // The recommend dialog of the first back press shows these dramas.
        lifecycleScope.launch { DailyRecommendPrefetch()(this) }
    }

    /**
     * Outside the young channel, the first back press of the day, once the daily list is full,
     * shows the recommend dialog and stays on the page. The flag is stored first, so the next
     * press leaves.
     */
    override fun onBackPressed() {
        if (AppConfig.isYoungChannel()) {
            super.onBackPressed()
            return
        }
        if (!AppStorage.hasTodayDetailCloseRecommendShown && Data.isDailyFull()) {
            AppStorage.hasTodayDetailCloseRecommendShown = true
            RecommendDialog(this, Data.dailyList).show()
            return
        }
        super.onBackPressed()
    }

    /**
     * The float view is shown again on resume and on focus gain, and hidden on pause and focus
     * loss. showFloatView applies its own reward and ad checks.
     */
    override fun onResume() {
        super.onResume()
        showFloatView()
    }

    /**
     * Saving here stores the episode progress whenever the page leaves the foreground, not only
     * when it is destroyed.
     */
    override fun onPause() {
        super.onPause()
        saveDrama()
        floatView?.dismiss2()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            showFloatView()
        } else {
            floatView?.dismiss2()
        }
    }

    /**
     * The SDK widget is destroyed before the activity's own teardown; afterwards the page-close
     * name is posted on the bus.
     */
    override fun onDestroy() {
        widget?.destroy()
        super.onDestroy()
        FlowBus.post(PageName, "播放页-关闭")
    }

    /**
     * interval is forwarded unchanged, so the float view only counts time while adShowing is true.
     */
    override fun onTick(interval: Long) {
        if (adShowing) {
            floatView?.onTick(interval)
        }
    }

    /**
     * Any source other than "csj" or "api" creates no player, and the container stays empty.
     */
    private fun initPlayer() {
        when (drama.source) {
            "csj" -> initCsjPlayer()
            "api" -> initApiPlayer()
        }
    }

    /**
     * Builds PlayFragment with a listener that feeds this activity's caption, avatar, unlock flow,
     * share gift, ad overlay and play statistics, then commits it at once with state loss allowed.
     */
    private fun initApiPlayer() {
        val fragment = PlayFragment.newInstance(drama)
        fragment.setPlayListener(object : PlayFragment.PlayListener {
            override fun onProgress(position: Int, duration: Int) {
                // The gift is shown once per episode, the first time progress reaches 30000;
                // isShowGift stays non-null afterwards until setCurrentEpisodeInfo resets it.
                if (position >= 30000 && AppConfig.isShareEnabled() && isShowGift == null) {
                    isShowGift = true
                    showShareGift()
                }
            }

            // Stores the detail's version number as the icp value that onEpisodeChanged reads. The
            // avatar opens the media page only when the detail carries mediaInfo.
            override fun onDetailLoaded(shortPlayDetail: DramaDetail) {
                drama.icpNumber = shortPlayDetail.versionNumber
                if (shortPlayDetail?.mediaInfo != null) {
                    binding.avatar.visibility = View.VISIBLE
                    binding.avatar.loadImage(shortPlayDetail.mediaInfo?.mediaAvatar)
                    binding.avatar.setOnClickListener {
                        MediaInfoActivity.start(this@DramaDetailActivity, drama, shortPlayDetail.mediaInfo!!)
                    }
                } else {
                    binding.avatar.visibility = View.GONE
                }
            }

            override fun onSpeedChanged(isSpeed: Boolean) {
                setFullscreen(isSpeed)
            }

            override fun onPlayingChanged(isPlaying: Boolean) {
                // playSucceeded is never reset, so the success events are sent once per activity,
                // on the first playing state.
                if (isPlaying && playSucceeded == null) {
                    DramaReportHelper.reportEvent("cms_play_suc")
                    DramaReportHelper.reportEvent("drama_id_" + drama.dramaId)
                    DramaReportHelper.reportDramaPlaySuccess()
                    playSucceeded = true
                }
                if (isPlaying) {
                    playStateCallbacks.onPlay()
                } else {
                    playStateCallbacks.onPause()
                }
            }

            override fun onFreeEpisodesLoaded(freeSet: Set<Int>) {
                drama.updateFreeEpisodes(freeSet)
            }

            // Keeps the fragment's callback until onUnlockResult or cancelUnlock runs, then starts
            // the unlock for the requested episode number.
            override fun requestUnlock(episode: ShortPlayEpisode, callback: (List<String>) -> Unit) {
                pendingUnlockCallback = callback
                startApiUnlock(episode.episode)
            }

            override fun setAdVisible(isShow: Boolean) {
                onAdShowChanged(isShow)
            }

            // An empty or null episode description falls back to the drama's description, which
            // keeps the caption from ending in a bare separator.
            override fun onEpisodeChanged(shortPlayEpisode: ShortPlayEpisode) {
                adRetryCount = 0
                var description: String? = shortPlayEpisode.description ?: ""
                if (description.isNullOrEmpty()) {
                    description = drama.desc
                }
                setCurrentEpisodeInfo(shortPlayEpisode.episode, description)
                val icp = drama.icpNumber
                // Each episode change restarts the 3000 ms hide timer. Removing the earlier
                // runnable first keeps a stale one from hiding the new caption early.
                if (!icp.isNullOrEmpty()) {
                    binding.root.removeCallbacks(icpHideRunnable)
                    binding.icp.visibility = View.VISIBLE
                    binding.root.postDelayed(icpHideRunnable, 3000L)
                }
            }
        })
        playFragment = fragment
        supportFragmentManager.beginTransaction().replace(R.id.container, playFragment!!)
            .commitNowAllowingStateLoss()
    }

    /**
     * Builds the DJX detail widget. The unlock listener turns SDK lock events into this activity's
     * unlock flow, and the drama listener turns playback events into timer, caption and report
     * updates.
     */
    private fun initCsjPlayer() {
        binding.container.setGestureListener(object : GestureFrameLayout.GestureListener {
            // Holding a finger down enters fullscreen, and releasing it leaves fullscreen.
            override fun onLongPress() {
                setFullscreen(true)
            }

            override fun onRelease() {
                setFullscreen(false)
            }

            // A tap on a locked current episode restarts the unlock flow; indices of 0 or below
            // are ignored.
            override fun onTap() {
                val currentIndex = currentEpisodeNumber()
                if (currentIndex > 0 && drama.isEpisodeLocked(currentIndex)) {
                    startCsjUnlock(currentIndex)
                }
            }
        })
        // Starts currentEpisode at the last free episode, so a cancelled unlock before any play
        // event still lands on a playable episode.
        currentEpisode = drama.getLastFreeEpisode()
        val params =
            DJXWidgetDramaDetailParams.obtain(drama.dramaId, drama.rank, DJXDramaDetailConfig
                .obtain(
                    DJXDramaUnlockAdMode.MODE_SPECIFIC,
                    AppConfig.maxDevices,
                    object : IDJXDramaUnlockListener {
                        override fun unlockFlowStart(
                            drama: DJXDrama,
                            callback: IDJXDramaUnlockListener.UnlockCallback,
                            map: Map<String, Any>?
                        ) {
                            LogUtils.e("unlockFlowStart $drama")
                            setCurrentEpisodeInfo(drama.index, this@DramaDetailActivity.drama.desc)
                            // VIP users are confirmed at once. Others keep the callback, see the
                            // play button, and enter startCsjUnlock for the SDK's episode index.
                            if (Data.hasVipAccess()) {
                                LogUtils.e("unlockFlowStart, 是会员，自动解锁开始")
                                callback.onConfirm(
                                    DJXDramaUnlockInfo(
                                        this@DramaDetailActivity.drama.dramaId,
                                        10,
                                        DJXDramaUnlockMethod.METHOD_AD
                                    )
                                )
                            } else {
                                LogUtils.e("unlockFlowStart, 非会员，等待解锁开始")
                                binding.play.visibility = View.VISIBLE
                                unlockCallback = callback
                                startCsjUnlock(drama.index)
                            }
                        }

                        override fun unlockFlowEnd(
                            drama: DJXDrama,
                            errCode: IDJXDramaUnlockListener.UnlockErrorStatus?,
                            map: Map<String, Any>?
                        ) {
                            LogUtils.e("unlockFlowEnd $drama")
                        }

                        override fun showCustomAd(
                            drama: DJXDrama,
                            callback: IDJXDramaUnlockListener.CustomAdCallback
                        ) {
                            super.showCustomAd(drama, callback)
                            // For VIP users the custom ad is reported as shown and rewarded at
                            // once; otherwise the callback waits for onUnlockResult.
                            if (Data.hasVipAccess()) {
                                LogUtils.e("unlockFlow showCustomAd, 是会员，自动解锁结束")
                                callback.onShow("10000")
                                callback.onRewardVerify(DJXRewardAdResult(true))
                            } else {
                                LogUtils.e("unlockFlow showCustomAd, 非会员，等待解锁")
                                customAdCallback = callback
                            }
                        }
                    })
                .hideMore(true)         // 隐藏右下角"更多"按钮。
                .hideRewardDialog(true) // 隐藏奖励弹窗。
                .hideBottomInfo(true)  // 隐藏底部额外区域，通常是短剧名称、集数等信息。
                .hideTopInfo(true)       // 隐藏顶部额外区域，通常是作者等信息。
                .hideFavorButton(true)   // 隐藏收藏按钮
                .hideBack(true, null)
                .hideLikeButton(true)    // 隐藏点赞按钮
                .setBottomOffset(10)
                .setIcpTipsBottomMargin(105)
                .listener(object : IDJXDramaListener() {
                    override fun onDJXPageChange(index: Int, map: Map<String, Any>?) {
                        super.onDJXPageChange(index, map)
                        adRetryCount = 0
                        playStateCallbacks.onPageChange()
                    }

                    override fun onDJXRequestFail(code: Int, msg: String?, map: Map<String, Any>?) {
                        super.onDJXRequestFail(code, msg, map)
                        DramaReportHelper.reportEvent("djx_play_fail")
                    }

                    override fun onDJXVideoCompletion(map: Map<String, Any>?) {
                        super.onDJXVideoCompletion(map)
                        playStateCallbacks.onCompletion()
                    }

                    override fun onDJXVideoContinue(map: Map<String, Any>?) {
                        super.onDJXVideoContinue(map)
                        playStateCallbacks.onContinue()
                    }

                    override fun onDJXVideoPause(map: Map<String, Any>?) {
                        super.onDJXVideoPause(map)
                        playStateCallbacks.onPause()
                        // The interstitial is shown on pause only while the activity is alive and
                        // holds window focus, so pauses caused by dialogs or leaving the page show
                        // none.
                        if (this@DramaDetailActivity.isActivityAlive() && this@DramaDetailActivity.hasWindowFocus()
                        ) AdHelper.showInterstitial(this@DramaDetailActivity, "播放暂停")
                    }

                    // Takes the playing index from the event map when present and stores it in
                    // currentEpisode; play success is reported once, as on the fragment path.
                    override fun onDJXVideoPlay(map: Map<String, Any>?) {
                        super.onDJXVideoPlay(map)
                        // DJX 回调的 index 就是真实的正在播放的集数
                        (map?.get("index") as? Int)?.let { realEp ->
                            currentEpisode = realEp
                            setCurrentEpisodeInfo(realEp, drama.desc)
                        }
                        LogUtils.e("onDJXVideoPlay $map")
                        if (playSucceeded == null) {
                            DramaReportHelper.reportEvent("djx_play_suc")
                            DramaReportHelper.reportEvent("drama_id_" + drama.dramaId)
                            DramaReportHelper.reportDramaPlaySuccess()
                            playSucceeded = true
                        }
                        binding.play.visibility = View.GONE
                        playStateCallbacks.onPlay()
                    }

                    override fun onDurationChange(duration: Long) {
                        super.onDurationChange(duration)
                        // Unlike the fragment path, this trigger compares the reported duration,
                        // not the playback position, with 30000.
                        if (duration >= 30000L && AppConfig.isShareEnabled() && isShowGift == null) {
                            isShowGift = true
                            showShareGift()
                        }
                    }
                })
            )

        // The factory may return null, and then no fragment is committed and widget stays null.
        val widget = DJXSdk.factory().createDramaDetail(params)
        this.widget = widget
        if (widget != null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, widget.fragment)
                .commitNowAllowingStateLoss()
        }
    }

    /**
     * Stops the animation and restores the static share icon. reset true sets isShowGift to null
     * so the gift can show again; false sets it to false so it stays off.
     */
    private fun hideShareGift(reset: Boolean = false) {
        val shareGift = binding.shareGift
        shareGift.cancelAnimation()
        shareGift.setImageResource(R.drawable.wechat)
        shareGiftJob?.cancel()
        shareGiftJob = null
        isShowGift = if (!reset) false else null
    }

    private fun showShareGift() {
        val shareGift = binding.shareGift
        shareGift.setAnimation("share_gift.json")
        shareGift.setImageAssetsFolder("share_gift")
        shareGift.setRepeatCount(-1)
        shareGift.playAnimation()
        // The looping gift animation is hidden automatically after 5000 ms unless hideShareGift
        // runs first.
        shareGiftJob = lifecycleScope.launch {
            delay(5000L)
            hideShareGift()
        }
    }

    /**
     * The drama model answers for the widget path and the fragment for the API path; with no
     * fragment, an API episode reads as unlocked.
     */
    private fun isEpisodeLocked(epNo: Int): Boolean {
        return if (drama.source == "csj") {
            drama.isEpisodeLocked(epNo)
        } else {
            playFragment?.isLockedByNumber(epNo) == true
        }
    }

    /**
     * Suspends until one feed-ad load finishes. It returns true only when the activity is resumed,
     * no fragment ad is on screen, and the pool yields an ad; the shown ad then refills the pool.
     */
    private suspend fun loadShowBottomAd(): Boolean = suspendCancellableCoroutine { continuation ->
        AdHelper.loadFeedAd2(this, getString(R.string.native_sid)) { list ->
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                val fragment = playFragment
                // Only an empty pool counts as a failed load. When the page is not resumed or a
                // fragment ad is on screen, the load falls through to a false result without
                // touching adRetryCount.
                if (fragment == null || !fragment.isAdShowing()) {
                    val ad = list?.removeFirstOrNull()
                    if (ad != null) {
                        adRetryCount = 0
                        binding.bottomBar.visibility = View.VISIBLE
                        NativeAdView(this).show(binding.bottomBar, ad)
                        resumeIfActive(continuation, true)
                        AdHelper.fillNativePool(this, getString(R.string.native_sid))
                    } else {
                        adRetryCount += 1
                        resumeIfActive(continuation, false)
                    }
                    return@loadFeedAd2
                }
            }
            resumeIfActive(continuation, false)
        }
    }

    /**
     * While a fragment ad is on screen all overlay chrome and the float view are hidden. When it
     * ends, back and fullscreen return, setFullscreen restores the rest, and the banner reloads
     * only if it is not visible.
     */
    private fun onAdShowChanged(adShow: Boolean) {
        if (adShow) {
            binding.back.visibility = View.GONE
            binding.topLayer.visibility = View.GONE
            binding.fullscreen.visibility = View.GONE
            binding.avatar.visibility = View.GONE
            binding.shareGroup.visibility = View.GONE
            binding.bottomBar.visibility = View.GONE
            floatView?.dismiss2()
        } else {
            binding.back.visibility = View.VISIBLE
            binding.fullscreen.visibility = View.VISIBLE
            setFullscreen(isFullscreen)
            if (binding.bottomBar.visibility != View.VISIBLE) {
                updateBottomBanner()
            }
        }
    }

    /**
     * Only starts a span when none is marked running, so repeated play events keep the first start
     * time.
     */
    private fun startPlayTimer() {
        if (!adShowing) {
            playStartTime = System.currentTimeMillis()
        }
    }

    private fun stopPlayTimer() {
        // A value of 0 is below this threshold, so stopping without an open span reports nothing.
        // Otherwise the elapsed time, clamped at 0, goes to both the report and the task center
        // before the span closes.
        if (playStartTime < 1000000000000L) return
        val duration = (System.currentTimeMillis() - playStartTime).coerceAtLeast(0L)
        DramaReportHelper.reportDramaPlayDuration(duration)
        TaskCenter.addWatchDuration(duration)
        playStartTime = 0L
    }

    /**
     * Resets the current-episode state of the model before it is written to the database.
     */
    private fun saveDrama() {
        drama.resetCurrentEpisode()
        AppDatabase.instance.dramaDao().saveDrama(drama)
    }

    /**
     * Refuses a jump past a lock: selecting 5 while 4 is locked shows a toast and moves nothing.
     * Only the player that exists acts on the chosen index.
     */
    private fun selectEpisode(epNo: Int) {
        if (epNo > 1 && isEpisodeLocked(epNo - 1)) {
            showToast(R.string.unlock_skip_episode_prompt)
            return
        }
        widget?.setCurrentDramaIndex(epNo)
        playFragment?.scrollToEpisode(epNo)
    }

    /**
     * Opens at most one ad dialog at a time. A non-empty result type goes to onUnlockResult with
     * the dialog's episode ids, and an empty one cancels the unlock.
     */
    private fun showAdUnlockDialog(epNo: Int) {
        if (adUnlockDialog?.isShowing == true) return
        adUnlockDialog = AdUnlockDialog(this, drama, epNo, playFragment?.getShortPlayDetail()) { unlockType, unlockApiEpisodeIds ->
            if (unlockType.isNotEmpty()) {
                onUnlockResult(epNo, unlockType, unlockApiEpisodeIds)
            } else {
                cancelUnlock()
            }
        }.addDismissListener { adUnlockDialog = null }.display()
    }

    /**
     * Shows the float view only when reward ads are available and no fragment ad is playing.
     */
    private fun showFloatView() {
        if (!AppConfig.isRewardAdAvailable()) return
        val fragment = playFragment
        if (fragment == null || !fragment.isAdShowing()) {
            floatView?.show2()
        }
    }

    /**
     * Pay dialog with a guard against showing it twice. Any non-empty result on the API path
     * unlocks the current episodes through the server; on the widget path it is passed to
     * onUnlockResult. An empty result runs fallback.
     */
    private fun showPayUnlockDialog(
        epNo: Int,
        cost: Long = AppConfig.refreshInterval,
        onlyCoin: Boolean = false,
        fallback: () -> Unit
    ) {
        if (payUnlockDialog?.isShowing == true) return
        payUnlockDialog = UnlockPayDialog(this, cost, onlyCoin) { unlockType ->
            if (unlockType.isNotEmpty()) {
                lifecycleScope.launch {
                    if (drama.source == "api") {
                        unlockApiCurrentEpisodes()
                    } else {
                        onUnlockResult(epNo, unlockType)
                    }
                }
            } else {
                fallback()
            }
        }.addDismissListener { payUnlockDialog = null }.display()
    }

    /**
     * With sharing enabled, the API path shows the episode share dialog and the widget path the
     * invite dialog; shareDialog tracks either one so a share return can close it. Without
     * sharing, the drama is shared directly.
     */
    private fun share() {
        if (AppConfig.isShareEnabled()) {
            val dialog: Dialog
            if (drama.source == "api") {
                dialog = ShareDramaDialog(this, drama, currentEpisodeNumber())
                    .addDismissListener { shareDialog = null }
                    .display()
            } else {
                dialog = showInviteDialog(this)
                dialog.setOnDismissListener { shareDialog = null }
            }
            shareDialog = dialog
        } else {
            shareDrama(drama)
        }
    }

    /**
     * payLock selects the flow: 1 goes to the VIP page, 2 and 0 try coins and then the pay dialog,
     * with the ad dialog as its fallback. Any other value starts no flow.
     */
    private fun startApiUnlock(epNo: Int) {
        chooseDialog?.dismiss()
        val unlockMode = playFragment?.getShortPlayDetail()?.payLock
        // The VIP page's callback reports a "VIP" unlock for the episode playing at that time. For
        // VIP-only dramas the episodes are also unlocked through the server after the next resume.
        if (unlockMode == 1) {
            VipActivity.launch(this, "play_unlock", drama) {
                onUnlockResult(currentEpisodeNumber(), "VIP")
            }
            if (playFragment?.getShortPlayDetail()?.isOnlyVip() == true) {
                lifecycleScope.launch {
                    // 从会员页返回后再解锁当前剧集
                    this@DramaDetailActivity.withNextResumed { unlockApiCurrentEpisodes() }
                }
            }
        } else if (unlockMode == 2 || unlockMode == 0) {
            // A lockCoins value of 0 or a missing detail uses the configured default price;
            // payLock 2 limits the pay dialog to coins.
            var cost = playFragment?.getShortPlayDetail()?.lockCoins ?: 0L
            if (cost == 0L) {
                cost = AppConfig.refreshInterval
            }
            autoUnlockIfCoinEnough(cost) {
                showPayUnlockDialog(epNo, cost, playFragment?.getShortPlayDetail()?.payLock == 2) {
                    showAdUnlockDialog(epNo)
                }
            }
        }
    }

    /**
     * Tries to unlock with coins first. If that cannot happen, it offers share or ad unlocking
     * when a reward ad is ready, and otherwise a pay dialog whose dismissal cancels the unlock.
     */
    private fun startCsjUnlock(epNo: Int) {
        chooseDialog?.dismiss()
        autoUnlockIfCoinEnough(AppConfig.refreshInterval) {
            if (AdHelper.isAdReady()) {
                tryShowShareUnlockDialog(epNo) { showAdUnlockDialog(epNo) }
            } else {
                showPayUnlockDialog(epNo) { cancelUnlock() }
            }
        }
    }

    /**
     * When the offer is not shown, because sharing is off or it was already shown today, the
     * fallback runs.
     */
    private fun tryShowShareUnlockDialog(epNo: Int, fallback: () -> Unit) {
        // The share-unlock offer is shown once a day, because the flag is stored before the dialog
        // opens.
        if (AppConfig.isShareEnabled() && !AppStorage.hasTodayPlayingUnlockShareShown) {
            AppStorage.hasTodayPlayingUnlockShareShown = true
            UnlockBenefitDialog(
                this,
                drama,
                epNo,
                playFragment?.getShortPlayDetail(),
                {
                    // Choosing share records the episode, and the share-return bus event in
                    // initData later completes it as an ad unlock.
                    shareUnlockPending = epNo
                    share()
                },
                { unlockType, unlockApiEpisodeIds ->
                    if (unlockType.isNotEmpty()) {
                        onUnlockResult(epNo, unlockType, unlockApiEpisodeIds)
                    } else {
                        cancelUnlock()
                    }
                }
            ).show()
            return
        }
        fallback()
    }

    /**
     * Asks unlockApiEpisodes to unlock around the current episode and reports the result for the
     * episode that is current when the result arrives.
     */
    private fun unlockApiCurrentEpisodes() {
        lifecycleScope.launch {
            unlockApiEpisodes(playFragment?.getShortPlayDetail(), currentEpisodeNumber()) { unlockType, unlockApiEpisodeIds ->
                onUnlockResult(currentEpisodeNumber(), unlockType, unlockApiEpisodeIds)
            }
        }
    }

    /**
     * Drops the fragment's pending continuation without calling it. For the widget it confirms the
     * held callback with these flags and then sends the widget back to the last played episode.
     */
    private fun cancelUnlock() {
        pendingUnlockCallback = null
        val callback = unlockCallback
        if (callback != null) {
            callback.onConfirm(
                DJXDramaUnlockInfo(drama.dramaId, 0, DJXDramaUnlockMethod.METHOD_AD, false, null, true)
            )
            unlockCallback = null
            widget?.setCurrentDramaIndex(currentEpisode)
        }
    }

    /**
     * Final step of every unlock path. It answers the widget and custom-ad callbacks for the given
     * type, marks episodes free in the model, resumes the fragment's pending request, and reports
     * unlocked API episodes.
     */
    internal fun onUnlockResult(epNo: Int, unlockType: String, unlockApiEpisodeIds: List<String> = emptyList()) {
        when (unlockType) {
            "COIN" -> {
                unlockCallback?.onConfirm(
                    DJXDramaUnlockInfo(drama.dramaId, 1, DJXDramaUnlockMethod.METHOD_AD)
                )
                unlockCallback = null
                // The custom ad is reported as shown before the episode is marked free and
                // rewarded afterwards.
                customAdCallback?.onShow("1000")
                drama.addFreeEpisodes(listOf(epNo))
                customAdCallback?.onRewardVerify(DJXRewardAdResult(true))
                customAdCallback = null
            }

            "VIP" -> {
                val callback = unlockCallback
                if (callback != null) {
                    callback.onConfirm(
                        DJXDramaUnlockInfo(drama.dramaId, 10, DJXDramaUnlockMethod.METHOD_AD)
                    )
                    unlockCallback = null
                    customAdCallback?.onShow("10000")
                    customAdCallback?.onRewardVerify(DJXRewardAdResult(true))
                    customAdCallback = null
                } else if (drama.source == "csj") {
                    LogUtils.e("unlockFlow vip success, mCsjConfirmCallback is null, reCreate")
                    drama.rank = epNo
                    initPlayer()
                }
            }

            "AD" -> {
                // The widget gets planType as its count, and the same count decides which episodes
                // are marked free.
                unlockCallback?.onConfirm(
                    DJXDramaUnlockInfo(drama.dramaId, AppConfig.planType, DJXDramaUnlockMethod.METHOD_AD)
                )
                unlockCallback = null
                LogUtils.e("unlockFlow confirm METHOD_AD ecpm=" + AdHelper.rewardEcpm)
                customAdCallback?.onShow(AdHelper.rewardEcpm)
                val list = ArrayList<Int>()
                val count = AppConfig.planType
                // Unlocks planType episodes starting at epNo, capped at drama.total. For
                // example, epNo 8, count 3 and total 9 unlock 8 and 9.
                for (i in 0 until count) {
                    val episode = epNo + i
                    if (episode <= drama.total) {
                        list.add(episode)
                    }
                }
                drama.addFreeEpisodes(list)
                LogUtils.e("unlockFlow onRewardVerify")
                customAdCallback?.onRewardVerify(DJXRewardAdResult(true))
                customAdCallback = null
                showToast(getString(R.string.unlock_success_count, AppConfig.planType))
            }
        }
        // Runs for every type, including unknown ones, so a fragment waiting in requestUnlock
        // always gets the ids, even an empty list.
        pendingUnlockCallback?.invoke(unlockApiEpisodeIds)
        pendingUnlockCallback = null
        // Reports only ad and coin unlocks that returned episode ids; a full-drama report follows
        // when the fragment says every episode is free.
        if ((unlockType == "AD" || unlockType == "COIN") && unlockApiEpisodeIds.isNotEmpty()) {
            WatchReporter.reportUnlockEpisode(unlockApiEpisodeIds.size)
            if (playFragment?.allFree() == true) {
                WatchReporter.reportUnlockShortPlay(drama)
            }
        }
    }

    /**
     * payMode picks the bottom bar: -1 clears it, 0 runs the ad loop, 1 shows the invite bar and 2
     * the VIP bar. Modes 1 and 2 cancel the ad loop before replacing the content.
     */
    internal fun updateBottomBanner() {
        when (AppConfig.payMode) {
            -1 -> {
                bannerJob?.cancel()
                bannerJob = null
                binding.bottomBar.visibility = View.GONE
                binding.bottomBar.removeAllViews()
            }

            0 -> {
                // An existing loop is left running, and the bar is shown again only if it already
                // holds an ad.
                if (bannerJob == null) {
                    bannerJob = lifecycleScope.launch {
                        // 连续加载失败 3 次后放慢重试
                        while (isActive) {
                            // Waits 30000 ms after a shown ad and 5000 ms after a miss. From the
                            // third consecutive miss it only waits 3000 ms per pass until
                            // adRetryCount is reset elsewhere.
                            if (adRetryCount < 3) {
                                val shown = loadShowBottomAd()
                                delay(if (shown) 30000L else 5000L)
                            } else {
                                delay(3000L)
                            }
                        }
                    }
                } else if (binding.bottomBar.childCount != 0) {
                    binding.bottomBar.visibility = View.VISIBLE
                }
            }

            // A fixed invite image, centered, that opens the invite page.
            1 -> {
                bannerJob?.cancel()
                bannerJob = null
                binding.bottomBar.visibility = View.VISIBLE
                binding.bottomBar.removeAllViews()
                val view = ImageView(this)
                view.setImageResource(R.drawable.invite_bar)
                view.setOnClickListener { InviteActivity.start(this) }
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.CENTER
                binding.bottomBar.addView(view, params)
            }

            // A fixed VIP image. Returning from the VIP page rebuilds the bar, so a changed
            // payMode takes effect.
            2 -> {
                bannerJob?.cancel()
                bannerJob = null
                binding.bottomBar.visibility = View.VISIBLE
                binding.bottomBar.removeAllViews()
                val view = ImageView(this)
                view.setImageResource(R.drawable.vip_bar)
                view.setOnClickListener {
                    VipActivity.launch(this, "play_fixed", drama) { updateBottomBanner() }
                }
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.CENTER
                binding.bottomBar.addView(view, params)
            }
        }
    }

    /**
     * Builds "index | description", or the index text alone when the description is empty, limited
     * to two lines. It also records epNo as drama.rank and re-arms the share gift for the new
     * episode.
     */
    private fun setCurrentEpisodeInfo(epNo: Int, description: String?) {
        val binding = binding
        val indexText = getString(R.string.drama_index_total, epNo, drama.total)
        val text = if (!description.isNullOrEmpty()) "$indexText | $description" else indexText
        binding.desc.setOriginalText(text, 2)
        drama.rank = epNo
        hideShareGift(true)
    }

    /**
     * Only the top drawable changes, so follow state shows as the icon above the label.
     */
    private fun updateFollow(value: Boolean) {
        binding.follow.setCompoundDrawablesWithIntrinsicBounds(
            0,
            if (value) R.drawable.follow_yes else R.drawable.follow,
            0,
            0
        )
    }

    /**
     * Spends coins without a dialog when the balance covers the cost. For example, a balance of 30
     * and a cost of 50 runs fallback at once. Otherwise it unlocks while a loading view is shown
     * and reports "COIN" on success or a toast and fallback on failure.
     */
    private fun autoUnlockIfCoinEnough(cost: Long, fallback: () -> Unit) {
        LogUtils.e("autoUnlockIfCoinEnough totalCoin=" + PayCoin.getCoinBalance() + ", cost=" + cost)
        if (PayCoin.getCoinBalance() < cost) {
            fallback()
            return
        }
        // The episode is read before the coroutine starts, so the unlock applies to the episode
        // current at the request even if playback moves on.
        val epNo = currentEpisodeNumber()
        lifecycleScope.launch {
            showLoading()
            val unlockApiEpisodeIds = ArrayList<String>()
            val success: Boolean
            // The widget path deducts coins locally. The API path asks the server to unlock the
            // episode's id, and an episode that cannot be found counts as a failure.
            if (drama.source != "api") {
                success = PayCoin.subCoin(cost, "UNLOCK_AUTO")
            } else {
                val episode = playFragment?.findEpisode(epNo)
                if (episode == null) {
                    success = false
                } else {
                    success = Api.unlock(listOf(episode.id))
                    if (success) {
                        unlockApiEpisodeIds.add(episode.id)
                    }
                }
            }
            dismissLoading()
            if (success) {
                onUnlockResult(epNo, "COIN", unlockApiEpisodeIds)
            } else {
                showToast(R.string.unlock_fail)
                fallback()
            }
        }
    }

    /**
     * Fullscreen hides the top layer, share, avatar and float view. Leaving it restores each one
     * under its own condition rather than to a fixed state.
     */
    private fun setFullscreen(isFullscreen: Boolean) {
        binding.topLayer.visibility = if (isFullscreen) View.INVISIBLE else View.VISIBLE
        binding.fullscreen.setImageResource(if (isFullscreen) R.drawable.fullscreen_not else R.drawable.fullscreen)
        if (isFullscreen) {
            binding.shareGroup.visibility = View.GONE
            binding.avatar.visibility = View.GONE
            floatView?.dismiss2()
        } else {
            binding.follow.visibility = if (!AppConfig.isYoungChannel()) View.VISIBLE else View.GONE
            binding.avatar.visibility =
                if (playFragment?.getShortPlayDetail()?.mediaInfo != null) View.VISIBLE else View.GONE
            binding.shareGroup.visibility = if (!AppConfig.isShareEnabled()) View.GONE else View.VISIBLE
            showFloatView()
        }
    }

    companion object {
        /**
         * Passes the drama under the shared extra key; FLAG_ACTIVITY_NEW_TASK is added because
         * Android requires it when an activity is started from a non-activity context.
         */
        fun start(context: Context, drama: Drama) {
            val intent = Intent(context, DramaDetailActivity::class.java)
            intent.putExtra(getExtraKey(), drama)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
