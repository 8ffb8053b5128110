/*
 * Plays a drama's episodes as a vertically paged feed with one full-screen TikTokVideoView per
 * page, and inserts draw-feed ad pages between episodes. initData loads the detail through
 * Api.detail and fills episodes and items, and PlayAdapter binds items. ViewPagerLayoutManager
 * page callbacks drive onPageSelected, which either renders an ad page or wires up the current
 * video view, asks the PlayListener to unlock a locked episode and starts playback. Player state
 * callbacks then drive watch-time reporting, the interstitial shown on pause and the move to the
 * next page when playback ends. Progress, detail, speed and unlock traffic go to the host through
 * the PlayListener set by setPlayListener.
 */
package com.tools.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.DramaDetail
import app.api.ShortPlayEpisode
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.tools.app.R
import com.tools.app.base.AppStorage
import com.tools.app.base.BaseFragment
import com.tools.app.common.AdHelper
import com.tools.app.common.WatchReporter
import api.isActivityAlive
import com.tools.app.common.getExtraKey
import com.tools.app.common.showToast
import com.tools.app.databinding.FragmentPlayBinding
import com.tools.app.databinding.ItemDrawBinding
import com.tools.app.databinding.ItemPlayBinding
import com.tools.app.db.Drama
import com.tools.app.mvi.Api
import com.tools.app.mvi.AppConfig
import com.tools.app.mvi.Data
import com.tools.app.ui.dialog.NextAdDialog
import com.tools.app.ui.view.ViewPagerLayoutManager
import com.tools.app.ui.view.player.custom.ui.TikTokVideoView
import com.tools.app.ui.view.player.player.SpeedChangeListener
import com.tools.app.ui.view.player.player.VideoView
import com.tools.app.ui.vip.VipActivity
import com.tools.app.utils.LogUtils
import com.tools.app.view.EmptyView
import com.tools.pay.PaySdk
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The fragment is added as the state listener of whichever video view is current, so
 * onPlayStateChanged relies on currentPosition and currentVideoView pointing at that same page.
 */
class PlayFragment : BaseFragment(), VideoView.PlayStateListener {
    companion object {
        /**
         * Stores the drama under getExtraKey(); onCreate reads it back and falls back to an empty
         * Drama() when the arguments lack it.
         */
        fun newInstance(drama: Drama): PlayFragment {
            val bundle = Bundle()
            bundle.putParcelable(getExtraKey(), drama)
            val fragment = PlayFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    class DrawAdHolder(val binding: com.tools.app.databinding.ItemDrawBinding) :
        RecyclerView.ViewHolder(binding.root)

    class PlayHolder(val binding: com.tools.app.databinding.ItemPlayBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Host callbacks. requestUnlock receives a callback that must be called with the ids of
     * unlocked episodes (see showUnlockIfNeed); setAdVisible is set true on ad pages and false on
     * episode pages or when ads are removed.
     */
    interface PlayListener {
        fun onProgress(progress: Int, total: Int)
        fun onDetailLoaded(vodDetail: DramaDetail)
        fun onSpeedChanged(isSpeed: Boolean)
        fun onPlayingChanged(isPlaying: Boolean)
        fun onFreeEpisodesLoaded(freeSet: Set<Int>)
        fun requestUnlock(episode: ShortPlayEpisode, callback: (List<String>) -> Unit)
        fun setAdVisible(isShow: Boolean)
        fun onEpisodeChanged(shortPlayEpisode: ShortPlayEpisode)
    }

    private lateinit var mDrama: Drama
    private var shortPlayDetail: DramaDetail? = null
    private val binding by lazy {
        FragmentPlayBinding.inflate(layoutInflater)
    }
    private var listener: PlayListener? = null
    /**
     * Adapter index of the selected page, counting AD markers; -1 means nothing is selected or all
     * views were released.
     */
    private var currentPosition = -1
    /**
     * Adapter index to land on after the first layout, or -1 for none; set from the drama's rank
     * and by removeDrawAds.
     */
    private var pendingScrollPosition = -1
    /**
     * Kept so resumed playback can reapply it: the branch for states 7 and 3 calls
     * setSpeed(playbackSpeed) each time.
     */
    private var playbackSpeed = 1.0f

    /**
     * Views that have been played and may still hold a player; pausing, releasing and clearing
     * listeners all go through this set.
     */
    private val activeVideoViews = mutableSetOf<TikTokVideoView>()
    /**
     * Holds only episodes, and they are the same objects as in items, so setting locked = 0 here
     * also changes what the adapter binds.
     */
    private var episodes = mutableListOf<ShortPlayEpisode>()

    // 我们需要一个统一的 item 列表，包含普通集和广告标记
    private val items = mutableListOf<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDrama = arguments?.getParcelable(getExtraKey()) ?: Drama()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        releaseAllVideos()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        activeVideoViews.forEach { it.pause() }
    }

    override fun onResume() {
        super.onResume()
        if (activity == null) {
            return
        }
        // Nothing resumes on an ad page or a locked episode, and the current view resumes only
        // while the activity window has focus.
        val currentItem = getEpisodeAt(currentPosition)
        if (currentItem == null || isLocked(currentItem)) {
            // 如果是广告或者当前 Item 为锁定状态，不需要执行后续播放操作
            return
        }
        if (activity?.hasWindowFocus() == true) {
            currentVideoView?.resume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.emptyView.setStatus(EmptyView.loadingStatus)
        initData()
        // rank is treated as a 1-based episode number: rank 3 gives index 2, which onInitComplete
        // compares with the first laid-out position.
        pendingScrollPosition = mDrama.rank - 1
        mViewPagerLayoutManager.setOnPageChangeListener(object :
            ViewPagerLayoutManager.OnPageChangeListener {
            // On first layout, the page is selected directly if it is already the target index;
            // otherwise the code scrolls to episode pendingScrollPosition + 1 by number instead of
            // selecting.
            override fun onInitComplete(position: Int) {
                currentPosition = position
                if (pendingScrollPosition >= 0) {
                    if (position == pendingScrollPosition) {
                        onPageSelected(position)
                    } else {
                        scrollToEpisode(pendingScrollPosition + 1, false)
                    }
                    // 清除标记
                    pendingScrollPosition = -1
                } else {
                    onPageSelected(position)
                }
            }

            // Pauses only when the released page is the selected one.
            override fun onPageRelease(isNext: Boolean, position: Int) {
                if (currentPosition == position) {
                    currentVideoView?.pause()
                }
            }

            // Skips repeated callbacks for the page already selected, so switchCount and the ad
            // checks in onPageSelected advance once per real change.
            override fun onPageChanged(position: Int, isNext: Boolean, isBottom: Boolean) {
                if (currentPosition == position) {
                    return
                }
                onPageSelected(position)
            }
        })
        binding.recyclerView.layoutManager = mViewPagerLayoutManager
        binding.recyclerView.adapter = adapter
    }

    /**
     * Takes an episode number, not an adapter index, and unknown numbers map to index 0 through
     * findEpisodePosition. A non-smooth scroll is posted so it runs after any pending layout.
     */
    fun scrollToEpisode(episode: Int, smooth: Boolean = false) {
        val position = findEpisodePosition(episode)
        if (smooth) {
            binding.recyclerView.smoothScrollToPosition(position)
        } else {
            binding.recyclerView.post {
                scrollLayoutTo(position)
            }
        }
    }

    private fun scrollLayoutTo(position: Int) {
        mViewPagerLayoutManager.scrollToPosition(position)
    }

    /**
     * Listeners are cleared before release so released views stop reporting into the fragment. It
     * also destroys the last rendered draw ad and resets currentPosition.
     */
    private fun releaseAllVideos() {
        currentVideoView = null
        activeVideoViews.forEach {
            it.clearCustomListeners()
            it.clearOnStateChangeListeners()
            it.release()
        }
        activeVideoViews.clear()
        adContainer?.let {
            AdHelper.destroyNativeAd(it)
        }
        currentPosition = -1
    }

    /**
     * On failure it shows a toast and finishes the activity. On success it copies the cover into
     * mDrama so binding can fall back to it, refills episodes and items, and reports the episode
     * numbers with locked == 0 as free. A draw feed is preloaded so maybeShowDrawAd can find one
     * ready. A null episode list leaves both lists empty without notifying the adapter.
     */
    private fun initData() {
        lifecycleScope.launch {
            val detail = Api.detail(mDrama.dramaId)
            if (detail == null) {
                showToast(getString(R.string.failed_to_load_video_detail))
                activity.finish()
                return@launch
            }
            this@PlayFragment.shortPlayDetail = detail
            this@PlayFragment.mDrama.coverImage = detail.coverImage
            listener?.onDetailLoaded(detail)
            binding.emptyView.setStatus(EmptyView.idleStatus)
            // 添加集数数据
            episodes.clear()
            items.clear()
            detail.shortPlayEpisodeList?.let { list ->
                episodes.addAll(list)
                items.addAll(list)
                adapter.notifyDataSetChanged()
                listener?.onFreeEpisodesLoaded(list.filter { it.locked == 0 }
                    .map { it.episode }.toSet())
            }
            AdHelper.loadDrawFeed(activity)
        }
    }

    ///////// 正常播放 begin ////////////
    private var currentEpisode: ShortPlayEpisode? = null
    /**
     * Falls back to 1 before any episode page is selected; watch reports use this value.
     */
    val currentEpisodeNumber: Int
        get() = currentEpisode?.episode ?: 1
    private var currentVideoView: TikTokVideoView? = null
    private val adapter = PlayAdapter()
    private var switchCount = 0
    private val mViewPagerLayoutManager by lazy {
        ViewPagerLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL)
    }
    private var adPosition = -1
    /**
     * items holds ShortPlayEpisode for episode pages and the String "AD" for ad pages. These
     * helpers tell them apart and give null or false for positions out of range.
     */
    private fun getEpisodeAt(position: Int) = items.getOrNull(position) as? ShortPlayEpisode
    private fun isAdAt(position: Int) = items.getOrNull(position) is String

    private fun onPageSelected(position: Int) {
        // maybeShowDrawAd reads switchCount to keep ads out of the first switch; it is counted
        // before the ad-page check, so ad pages count too.
        switchCount++
        currentPosition = position
        maybeShowDrawAd()
        if (isAdAt(position)) {
            // 广告位
            renderDrawAd()
            // 当前停留在广告位，取消暂停广告
            with(binding) {
                root.removeCallbacks(pauseAdRunnable)
            }
            return
        }
        val episode = getEpisodeAt(position) ?: return
        currentEpisode = episode
        listener?.setAdVisible(false)
        listener?.onEpisodeChanged(episode)
        // Uses the RecyclerView's first child as the selected page and returns if nothing is laid
        // out.
        val cr = binding.recyclerView.getChildAt(0) ?: return
        val cvh = binding.recyclerView.getChildViewHolder(cr)

        currentHolder = cvh as? PlayHolder
        currentHolder?.binding?.let { itemBinding ->
            activeVideoViews.forEach {
                it.clearCustomListeners()
                it.clearOnStateChangeListeners()
                it.pause()
            }
            // Must run before the current view is added, so the new view is judged only on a later
            // selection.
            releaseDistantVideos(position)

            itemBinding.videoView.setOnPlayProgressListener { progress, total ->
                handlePlayProgress(progress, total)
            }

            itemBinding.videoView.setOnSpeedChangeListener(object : SpeedChangeListener {
                override fun onSpeedStart() {
                    listener?.onSpeedChanged(true)
                }

                override fun onSpeedEnd() {
                    listener?.onSpeedChanged(false)
                }
            })

            // The lock handler passed here re-requests the unlock when the locked view asks for
            // it.
            itemBinding.videoView.setVideoDataLocked(isLocked(episode)) {
                showUnlockIfNeed(episode)
            }
            // Registers this fragment so onPlayStateChanged hears this view's states.
            itemBinding.videoView.addOnStateChangeListener(this)

            currentVideoView = itemBinding.videoView
            activeVideoViews.add(currentVideoView!!)
            if (isLocked(episode)) {
                // 锁定状态先尝试解锁
                showUnlockIfNeed(episode)
            } else {
                // Value 0 is the same call renderDrawAd uses to restore gestures.
                binding.recyclerView.setDisableSwipeDirection(0)
                itemBinding.videoView.isLongPressEnable = true
                // A view bound while its episode was locked keeps the 1000 ms clip from
                // onBindViewHolder, so the clip is lifted now that the episode plays free.
                if (itemBinding.videoView.isClip()) {
                    // 如果需要免费，就解除剪辑限制
                    itemBinding.videoView.setClipDuration(-1)
                }
                // Each selection restarts the episode from the beginning.
                itemBinding.videoView.seekTo(0)
                itemBinding.videoView.start() // 播放新的视频
            }
        }
        // Cancels a pause interstitial queued while the previous page was shown.
        binding.root.removeCallbacks(pauseAdRunnable)
    }

    private var currentHolder: PlayHolder? = null

    /**
     * Tags are adapter positions set at bind time. With currentPosition 7, a view tagged 4
     * (distance 3) is released and dropped through the iterator's remove, while one tagged 5 is
     * kept. Views without an Int tag are never released here.
     */
    private fun releaseDistantVideos(currentPosition: Int) {
        activeVideoViews.iterator().run {
            forEach {
                val tag = (it.getTag() as? Int)
                if (tag != null) {
                    if (abs(currentPosition - tag) >= 3) {
                        it.clearCustomListeners()
                        it.clearOnStateChangeListeners()
                        it.release()
                        remove()
                    }
                }
            }
        }
    }

    /**
     * Restricts swiping with value 1 and disables long press until the host answers through the
     * callback.
     */
    private fun showUnlockIfNeed(episode: ShortPlayEpisode) {
        binding.recyclerView.setDisableSwipeDirection(1)
        currentVideoView?.isLongPressEnable = false
        listener?.requestUnlock(episode) { ids ->
            if (ids.isNotEmpty()) {
                binding.recyclerView.setDisableSwipeDirection(0)
                currentVideoView?.isLongPressEnable = true
                episodes.forEach {
                    if (ids.contains(it.id)) {
                        it.locked = 0
                    }
                }
                currentVideoView?.setVideoDataLocked(false, null)
                currentVideoView?.addOnStateChangeListener(this)
                currentVideoView?.setClipDuration(-1)
                currentVideoView?.start()
            } else if (!isLocked(episode)) {
                binding.recyclerView.setDisableSwipeDirection(0)
                currentVideoView?.isLongPressEnable = true
                currentVideoView?.setVideoDataLocked(false, null)
                currentVideoView?.addOnStateChangeListener(this)
                currentVideoView?.setClipDuration(-1)
                currentVideoView?.start()
            } else {
                // Otherwise only a log is written; the view stays locked and swiping stays
                // restricted.
                LogUtils.e("开通会员，该剧不支持会员解锁")
            }
        }
    }

    // 获取播放中的详情数据
    fun getShortPlayDetail() = shortPlayDetail

    private val adapterNormalType = 0
    private val adapterAdType = 1

    /**
     * Serves items directly, so its positions include AD markers.
     */
    inner class PlayAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int): Int {
            // Any String in items, not only "AD", is shown as an ad page.
            return if (items[position] is String) adapterAdType else adapterNormalType
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is PlayHolder) { // 普通集数
                val episode = items[position] as ShortPlayEpisode
                val itemBinding = holder.binding
                // releaseDistantVideos reads this tag as the view's adapter position.
                itemBinding.videoView.setTag(position)
                // A null or empty episode photo falls back to the drama cover copied in initData.
                itemBinding.videoView.setCover(episode.photo.orEmpty().ifEmpty { mDrama.coverImage })
                itemBinding.videoView.setUrl(episode.url)
                if (isLocked(episode)) {
                    // Locked episodes get a 1000 ms clip; unlocked ones are unclipped with -1.
                    itemBinding.videoView.setClipDuration(1 * 1000L)
                } else {
                    itemBinding.videoView.setClipDuration(-1)
                }
                // 预加载下一个视频
                if (position > 0 && !isLocked(episode)) {
                    itemBinding.videoView.prepare()
                }
            } else { // 广告位
                with((holder as DrawAdHolder).binding) {
                    // 设置不再播放广告按钮
                    noAdBtn.text = getString(R.string.duration_no_ad, AppConfig.pageSizeValue)
                    noAdBtn.setOnClickListener {
                        onWatchAdButtonClick(it)
                    }

                    vipBtn.setOnClickListener {
                        onVipButtonClick(it)
                    }
                }
            }
        }

        private fun onVipButtonClick(it: View?) {
            // VipActivity's callback removes every ad page.
            VipActivity.launch(activity, "draw", mDrama) {
                removeDrawAds()
            }
        }

        private fun onWatchAdButtonClick(view: View) {
            watchAd()
        }

        /**
         * Only a verified reward leads to NextAdDialog, whose callback stores the current time as
         * drawAdNotShowTimestamp; maybeShowDrawAd checks that time before inserting ads.
         */
        private fun watchAd() {
            AdHelper.showRewardVideo(activity, "Draw免广告", null, {
                if (it.isRewardVerified()) {
                    NextAdDialog(activity, 0, 2) {
                        AppStorage.drawAdNotShowTimestamp = System.currentTimeMillis()
                        removeDrawAds()
                        showToast(getString(R.string.duration_no_ad_success, AppConfig.pageSizeValue))
                    }.show()
                } else {
                    showToast(R.string.receive_fail)
                }
            }, {
                // on error
                if (it == "LOAD_ERROR") {
                    showToast(R.string.ad_load_error)
                }
            })
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == adapterAdType) {
                val binding = ItemDrawBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return DrawAdHolder(binding)
            }
            val binding = ItemPlayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PlayHolder(binding)
        }
    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            0 -> {
                // 不处理
            }

            // This branch stops tracking and queues the pause interstitial 500 ms later, replacing
            // any already queued.
            4 -> {
                // 暂停播放器也同时暂停播放计时
                stopPlayTracking()
                with(binding) {
                    // 暂停数秒后展示口子广告
                    root.removeCallbacks(pauseAdRunnable)
                    root.postDelayed(pauseAdRunnable, 500)
                }
            }

            // Both states reapply the stored speed and start tracking; startPlayTracking ignores
            // repeats while tracking is active.
            7, 3 -> {
                // 恢复播放后按照设置的速度播放
                currentVideoView?.setSpeed(playbackSpeed)
                // 开始播放跟踪播放进度和时长
                startPlayTracking()
            }

            // The fragment detaches itself first, so later states from this view are not seen
            // until it is selected again.
            5 -> {
                currentVideoView?.removeOnStateChangeListener(this)
                // 停止播放跟踪计时
                stopPlayTracking()
                val currentItem = getEpisodeAt(currentPosition)
                if (currentItem == null || isLocked(currentItem)) {
                    // 如果是广告位或者当前集数是锁定状态，不需要执行后续切换下一集操作
                    return
                }
                // 延迟200ms切换下一集
                binding.recyclerView.postDelayed({
                    // The next index may be an AD marker, which onPageSelected renders as an ad
                    // page.
                    binding.recyclerView.smoothScrollToPosition(currentPosition + 1)
                }, 200)
            }

            else -> {
                // Any other state ends tracking.
                stopPlayTracking()
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    /**
     * Null before the first play, true while tracking, false after a stop.
     */
    private var playTracked: Boolean? = null // 是否已统计
    private var playStartTime = 0L

    /**
     * Records the start time once per tracking span and reports the start with the current episode
     * number.
     */
    private fun startPlayTracking() {
        if (playTracked != true) {
            playTracked = true
            playStartTime = System.currentTimeMillis()
            WatchReporter.reportStartWatch(mDrama, currentEpisodeNumber)
            // 通知是否播放中，可用于更新UI显示
            listener?.onPlayingChanged(true)
        }
    }


    /**
     * Reports only if tracking was active: a start at 10,000 ms and a stop at 25,000 ms report
     * 15,000 ms, then an end event. The flag is reset either way.
     */
    private fun stopPlayTracking() {
        if (playTracked == true && playStartTime > 0) {
            val t = System.currentTimeMillis() - playStartTime
            WatchReporter.reportWatchTime(mDrama, currentEpisodeNumber, t)
            WatchReporter.reportEndWatch(mDrama, currentEpisodeNumber)
            // 通知是否播放中，可用于更新UI显示
            listener?.onPlayingChanged(false)
        }
        playTracked = false
    }

    /**
     * Queued by the pause branch; removed when a page is selected, when an ad page shows and by
     * setPlaying.
     */
    private var pauseAdRunnable = Runnable {
        // 尝试展示口子广告
        showPauseAd()
    }

    private fun showPauseAd() {
        // Shows the interstitial only if the activity is alive and focused and the fragment is
        // resumed when the delay ends.
        if (activity.isActivityAlive() && activity.hasWindowFocus() && isResumed) {
            AdHelper.showInterstitial(activity, "播放暂停")
        }
    }

    /**
     * Always free when the feature is disabled. With payLock 1, a locked episode opens for
     * PaySdk.isVip(); with payLock 0, it opens for Data.hasVipAccess(). Any other value, or no
     * detail yet, uses the raw locked == 1 flag.
     */
    fun isLocked(episode: ShortPlayEpisode): Boolean {
        if (AppConfig.isDisabledFeature()) {
            return false
        }
        var locked = episode.locked == 1
        if (shortPlayDetail?.payLock == 1) {
            return if (PaySdk.isVip() || !locked) {
                false
            } else true
        } else if (shortPlayDetail?.payLock == 0) {
            return if (Data.hasVipAccess() || !locked) {
                false
            } else true
        }
        return locked
    }

    fun isLockedByNumber(epNo: Int): Boolean {
        // An episode number not in the list counts as locked.
        val episode = findEpisode(epNo) ?: return true
        return isLocked(episode)
    }

    fun allFree(): Boolean {
        // Reads only the raw locked flags and ignores VIP state and payLock.
        return episodes.all { it.locked == 0 }
    }

    fun findEpisode(epNo: Int) = episodes.find { it.episode == epNo }

    fun isAdShowing() = isAdAt(currentPosition)

    ///////// 正常播放 end   ////////////

    ////// 广告位相关 begin //////////////

    private fun maybeShowDrawAd() {
        // 根据已经播放的集数，试着决定是否展示下一个穿插广告
        if (AppConfig.isDisabledFeature()) {
            // No ads when the feature is disabled or the user is VIP.
            LogUtils.e("checkDrawAdReady isYoungMode, return")
            return
        }
        if (PaySdk.isVip()) {
            LogUtils.e("checkDrawAdReady isVip, return")
            return
        }
        // A stored time means the user earned an ad-free span: with pageSizeValue 20, ads are
        // skipped for 1,200,000 ms after it.
        val timestamp = AppStorage.drawAdNotShowTimestamp
        if (timestamp > 0) {
            val lazyPeriod = abs(System.currentTimeMillis() - timestamp)
            // 距离最近一次免广告未超过免广告时长，不展示
            if (lazyPeriod < AppConfig.pageSizeValue.toDuration(DurationUnit.MINUTES).inWholeMilliseconds) {
                LogUtils.e("checkDrawAdReady is in 20min, return")
                return
            }
        }
        // Ads are inserted only when a draw feed is already loaded.
        var ready = AdHelper.hasDrawFeedAds()
        // After an earlier ad at index 5, another is allowed from index 9 (9 - 5 = 4) but not at
        // 8. A feed is loaded ahead once the gap is reached but none is ready.
        if (adPosition > -1) {
            if (currentPosition - adPosition >= 4) {
                // 如果当前集数和上一个广告位之间间隔4集（播放第五集）之上，才可以展示广告位
                if (!ready) {
                    // 提前加载一个广告
                    AdHelper.loadDrawFeed(activity)
                }
            } else {
                // Blocking this case also stops the feed from loading ahead.
                ready = false
            }
        } else if (switchCount < 2) {
            // 前两次切换视频不展示广告
            ready = false
        }
        if (!ready) {
            return
        }
        // Posted so the insert happens outside the current page callback and layout.
        binding.recyclerView.post {
            insertAdItem()
        }
    }

    /**
     * Inserts an ad page just after the current one. With 10 items and currentPosition 3, "AD"
     * goes to index 4, and later items shift by one.
     */
    private fun insertAdItem() {
        val total = items.size
        val insertHere = currentPosition + 1
        if (insertHere < total) {
            items.add(insertHere, "AD")
        } else {
            items.add("AD")
        }
        adapter.notifyItemInserted(insertHere)
        // maybeShowDrawAd measures the gap to the next ad from this index.
        adPosition = insertHere
    }

    private var adContainer: View? = null
    private fun renderDrawAd() {
        // A page that is not laid out, or that is not an ad holder, is skipped by moving to the
        // next index.
        val view = mViewPagerLayoutManager.findViewByPosition(currentPosition)
        if (view == null) {
            scrollToNextItem()
            return
        }
        val advh = binding.recyclerView.getChildViewHolder(view)
        if (advh is DrawAdHolder) {
            // Swiping is blocked with value 3 for a 3-2-1 countdown of one second per step, then
            // the hint resets and gestures return with value 0. The coroutine is tied to the
            // fragment lifecycle.
            lifecycleScope.launch {
                // 禁掉手势
                binding.recyclerView.setDisableSwipeDirection(3)
                for (i in 3 downTo 1) {
                    updateSwipeHint(i)
                    delay(1000)
                }
                updateSwipeHint(0)
                // 恢复手势
                binding.recyclerView.setDisableSwipeDirection(0)
            }
            listener?.setAdVisible(true)
            // Takes the first loaded ad and clears the container before rendering it, keeping the
            // container so releaseAllVideos can destroy it. With no ad and an empty container, the
            // page is skipped.
            val callback: (MutableList<TTFeedAd>?) -> Unit = {
                val nextAd = it?.removeFirstOrNull()
                if (nextAd != null) {
                    // 清空广告容器
                    AdHelper.destroyNativeAd(advh.binding.adContainer)
                    AdHelper.renderDrawAd(advh.binding.adContainer, nextAd)
                    adContainer = advh.binding.adContainer
                } else if (advh.binding.adContainer.childCount == 0) {
                    scrollToNextItem()
                }
            }

            AdHelper.loadDrawFeed(activity, callback)
        } else {
            scrollToNextItem()
        }
    }

    /**
     * Uses the first child as the current page; a count above 0 shows the timed hint and 0 shows
     * the plain hint.
     */
    private fun updateSwipeHint(second: Int) {
        val cr = binding.recyclerView.getChildAt(0)
        val cvh = binding.recyclerView.getChildViewHolder(cr)
        if (cvh is DrawAdHolder) {
            if (second > 0) {
                cvh.binding.slideTip.text = getString(R.string.swipe_to_continue_watch_time, second)
            } else {
                cvh.binding.slideTip.text = getString(R.string.swipe_to_continue_watch)
            }
        }
    }

    /**
     * Jumps without animation past an ad page that could not be shown.
     */
    private fun scrollToNextItem() {
        mViewPagerLayoutManager.scrollToPosition(currentPosition + 1)
    }

    fun removeDrawAds() {
        listener?.setAdVisible(false)
        // Positions shift once the "AD" markers are removed, so the episode shown (or the one
        // after a shown ad) is looked up first. pendingScrollPosition then holds its new index,
        // unless it still holds the episode of the first layout.
        val nextEpisode = getEpisodeAt(currentPosition) ?: getEpisodeAt(currentPosition + 1)
        items.removeAll { it is String }
        if (nextEpisode != null && pendingScrollPosition < 0) {
            pendingScrollPosition = findEpisodePosition(nextEpisode.episode)
        }
        // A full refresh, since any number of markers may have been removed at once.
        adapter.notifyDataSetChanged()
    }

    ////// 广告位相关 end ////////////

    private fun findEpisodePosition(epNo: Int): Int {
        // Returns 0 when the episode number is not in items.
        return items.indexOfFirst { it is ShortPlayEpisode && it.episode == epNo }.takeIf { it != -1 }
                ?: 0
    }

    private fun handlePlayProgress(progress: Int, total: Int) {
        listener?.onProgress(progress, total)
    }

    // 设置播放监听
    fun setPlayListener(listener: PlayListener) {
        this.listener = listener
    }

    fun setSpeed(speed: Float) {
        // Applies to the current view now and to later resumes through playbackSpeed.
        playbackSpeed = speed
        currentVideoView?.setSpeed(speed)
    }

    /**
     * Ad pages ignore host play and pause requests. Otherwise the current view is resumed or
     * paused, and any queued pause interstitial is then dropped.
     */
    fun setPlaying(play: Boolean) {
        // 如果是广告位，不执行暂停和播放
        if (isAdShowing()) {
            return
        }
        if (play) {
            currentVideoView?.resume()
        } else {
            currentVideoView?.pause()
        }
        binding.root.removeCallbacks(pauseAdRunnable)
    }

}
