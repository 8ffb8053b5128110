/*
 * Shows a vertical, page-at-a-time feed of dramas fetched page by page from an API, with one video
 * player per item. loadData fills dramaList and notifies PlayAdapter, which binds each row and
 * tags its player with the row index. The layout manager's page callbacks drive bindPage, which
 * pauses the other players, frees distant ones, attaches listeners and starts the current one.
 * Those player state callbacks in turn drive watch timing and reporting and auto-advance to the
 * next page. A pull on the recycler view moves a header and triggers a refresh; lifecycle methods
 * pause, resume and release the shared set of players.
 */
package com.tools.app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.R
import com.tools.app.base.AppStorage
import com.tools.app.base.BaseFragment
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.WatchReporter
import com.tools.app.common.appColor
import com.tools.app.common.clipRoundRect
import com.tools.app.common.dpToPxInt
import com.tools.app.common.loadImage
import com.tools.app.common.shareDrama
import com.tools.app.common.showToast
import com.tools.app.databinding.FragmentDrawApiBinding
import com.tools.app.databinding.ItemPlayDrawBinding
import com.tools.app.db.AppDatabase
import com.tools.app.db.DramaMapper
import com.tools.app.mvi.AppConfig
import com.tools.app.mvi.Data
import com.tools.app.mvi.TaskCenter
import com.tools.app.PageName
import com.tools.app.flowbus.FlowBus
import com.tools.app.ui.adapter.applyTag
import com.tools.app.ui.dialog.ShareDramaDialog
import com.tools.app.ui.view.DrawRecyclerView
import com.tools.app.ui.view.ViewPagerLayoutManager
import com.tools.app.ui.view.player.custom.ui.TikTokVideoView
import com.tools.app.ui.view.player.player.VideoView
import com.tools.app.utils.LogUtils
import com.tools.app.view.EmptyView
import kotlinx.coroutines.launch
import app.api.Drama2
import kotlin.math.abs
import kotlin.time.Duration.Companion.minutes

class DrawApiFragment : BaseFragment() {
    private var watchStartTime = 0L
    private var watchStarted = false

    /**
     * A `loading` flag keeps a second request from starting while one is pending; pageIndex
     * restarts at 1 on refresh and otherwise goes up by one.
     */
    private fun loadData(isRefresh: Boolean) {
        if (loading) return
        loading = true
        pageIndex = if (isRefresh) {
            1
        } else {
            pageIndex + 1
        }
        lifecycleScope.launch {
            val result = Data.loadApiDrawList(pageIndex, 20, watchedIds)
            // Items with no first-episode URL are dropped, so every row has something to play.
            var list = result.filter {
                it.firstShortPlayEpisode?.url.isNullOrEmpty().not()
            }
            // The order is shuffled except on the first opening of this page, whose flag is read
            // once per fragment instance.
            if (firstOpenDrawPage.not()) {
                list = list.shuffled()
            }
            loading = false
            binding.emptyView.setStatus(EmptyView.idleStatus)
            animateHeaderOut()
            if (isRefresh) {
                lastRefreshTime = System.currentTimeMillis()
                dramaList.clear()
                dramaList.addAll(list)
                // Releasing the old players also resets currentPosition to -1, so the next
                // onPageChanged cannot skip index 0 as already bound.
                releaseAllPlayers()
                adapter.notifyDataSetChanged()
                binding.emptyView.setStatus(if (list.isEmpty()) EmptyView.emptyStatus else EmptyView.idleStatus)
            } else {
                // New rows go after the old ones, e.g. 20 existing plus 15 loaded gives
                // notifyItemRangeInserted(20, 15).
                val start = dramaList.size
                dramaList.addAll(list)
                adapter.notifyItemRangeInserted(start, list.size)
            }
        }
    }

    /**
     * The watchStarted guard means repeated play states for the same page report a start only
     * once; timing begins at the first of them.
     */
    private fun beginWatch() {
        if (watchStarted) return
        watchStarted = true
        watchStartTime = System.currentTimeMillis()
        val d = dramaList.getOrNull(currentPosition)
        if (d != null) {
            val drama = DramaMapper.fromApiDrama(d)
            if (drama != null) {
                // The reported index is one-based, so the item at index 0 is reported as 1.
                WatchReporter.reportStartWatch(drama, currentPosition + 1)
            }
        }
    }

    /**
     * Elapsed time is measured from beginWatch; the flag is cleared even when nothing was started,
     * so the next beginWatch always opens a new session.
     */
    private fun finishWatch() {
        if (watchStarted && watchStartTime > 0) {
            val duration = System.currentTimeMillis() - watchStartTime
            val d = dramaList.getOrNull(currentPosition)
            if (d != null) {
                val drama = DramaMapper.fromApiDrama(d)
                if (drama != null) {
                    WatchReporter.reportWatchTime(drama, currentPosition + 1, duration)
                    WatchReporter.reportEndWatch(drama, currentPosition + 1)
                }
            }
        }
        watchStarted = false
    }

    /**
     * Returns early if the fragment has no activity, and resumes only when the window has focus
     * and a page is bound.
     */
    private fun resumeIfFocused() {
        if ((activity?.hasWindowFocus() ?: return) && currentPosition >= 0) currentVideoView?.resume()
    }

    /**
     * onStart fires on every pull step while not loading; onFinish fires whenever the header is
     * animated away.
     */
    interface RefreshListener {
        fun onStart()
        fun onFinish()
    }

    /**
     * With the pager layout showing one page at a time, child 0 is taken as the current page's
     * view.
     */
    private fun bindPage(position: Int) {
        currentPosition = position
        val child = binding.recyclerView.getChildAt(0) ?: return
        @Suppress("UNCHECKED_CAST") val holder =
            binding.recyclerView.getChildViewHolder(child) as? BaseViewHolderWithBinding<ItemPlayDrawBinding>
        currentHolder = holder
        if (holder != null) {
            // This local binding is the row's binding and hides the fragment's, which is why the
            // state listener below qualifies the fragment binding explicitly.
            val binding = holder.binding
            // Pause every player before binding the current page.
            activeVideoViews.forEach { it.clearCustomListeners(); it.clearOnStateChangeListeners(); it.pause() }
            releaseDistantVideos(position)
            if (firstOpenDrawPage) {
                // The lambda's currentPosition is the playback progress and hides the field, so
                // the item index is read through the fragment. After 10 000 ms of play, and within
                // 10 minutes of the last refresh, the item id is added to watchedIds, which the
                // next load passes to the API.
                binding.videoView.setOnPlayProgressListener { currentPosition, duration ->
                    if (currentPosition > 10_000L && System.currentTimeMillis() - lastRefreshTime < 10.minutes.inWholeMilliseconds) {
                        val item = dramaList.getOrNull(this@DrawApiFragment.currentPosition)
                        if (item != null && watchedIds.contains(item.id).not()) {
                            watchedIds.add(item.id)
                            LogUtils.log("ad to watched ${item.name}")
                        }
                    }
                }
            }
            binding.videoView.addOnStateChangeListener(object : VideoView.PlayStateListener {
                // Raw player states: 3 and 7 start timing, 5 moves to the next page, 0 is ignored, others stop timing.
                override fun onPlayStateChanged(playState: Int) {
                    when (playState) {
                        0 -> {}
                        3, 7 -> {
                            // Speed is applied again each time play starts or resumes, so a
                            // restarted player keeps playbackSpeed.
                            currentVideoView?.setSpeed(playbackSpeed)
                            beginWatch()
                        }
                        5 -> {
                            currentVideoView?.clearOnStateChangeListeners()
                            finishWatch()
                            // The next index is read when the delayed task runs, 200 ms later,
                            // rather than when the state arrived.
                            this@DrawApiFragment.binding.recyclerView.postDelayed({
                                // scroll to next
                                val next = currentPosition + 1
                                this@DrawApiFragment.binding.recyclerView.smoothScrollToPosition(next)
                            }, 200)
                        }
                        else -> finishWatch()
                    }
                }
                override fun onPlayerStateChanged(playerState: Int) {}
            })
            // activeVideoViews is a set, so binding the same page again does not add its view
            // twice.
            currentVideoView = binding.videoView
            activeVideoViews.add(binding.videoView)
            // Each bind starts from the beginning of the episode; playback begins here only if the
            // fragment is resumed, otherwise onResume starts it.
            binding.videoView.seekTo(0)
            if (isResumed) binding.videoView.start()
            binding.icp.visibility = View.VISIBLE
            // The ICP label stays visible for 3 seconds after a page is bound.
            binding.icp.postDelayed({ hideIcpLabel(binding) }, 3000)
        }
        // maxPosition goes up by one per new furthest page, not to position itself; an event is
        // posted on every fourth increment, e.g. when it reaches 4, 8 or 12.
        if (position > maxPosition) {
            maxPosition++
            if (maxPosition % 4 == 0) {
                FlowBus.post(PageName, "自有滑滑流-滑4个")
            }
        }
    }

    private fun hideIcpLabel(binding: ItemPlayDrawBinding) {
        binding.icp.visibility = View.GONE
    }

    /**
     * Every tracked player is stripped of listeners and released, and the set and current index
     * are reset.
     */
    private fun releaseAllPlayers() {
        currentVideoView = null
        activeVideoViews.forEach { it.clearCustomListeners(); it.clearOnStateChangeListeners(); it.release() }
        activeVideoViews.clear()
        currentPosition = -1
    }

    private var currentHolder: BaseViewHolderWithBinding<ItemPlayDrawBinding>? = null
    private var currentVideoView: TikTokVideoView? = null
    private var loading = false
    /**
     * The lazy delegate keeps one binding for the fragment instance, so onCreateView returns the
     * same root each time it is called.
     */
    private val binding by lazy {
        FragmentDrawApiBinding.inflate(layoutInflater)
    }
    private val layoutManager by lazy {
        ViewPagerLayoutManager(requireActivity(), OrientationHelper.VERTICAL)
    }
    /**
     * Read once and cached for this instance, so clearing the stored flag in onDestroyView has no
     * effect here.
     */
    private val firstOpenDrawPage by lazy {
        AppStorage.isFirstOpenDrawPage
    }
    private val activeVideoViews = mutableSetOf<TikTokVideoView>()
    private var dramaList = mutableListOf<Drama2>()
    private var refreshListener: RefreshListener? = null
    private val adapter = PlayAdapter()
    private var lastRefreshTime = 0L
    /**
     * IDs of items played past the progress threshold, passed to each page request.
     */
    private val watchedIds = mutableSetOf<Long>()
    private var maxPosition = 0
    private var pageIndex = 1
    private var currentPosition = -1;
    private var playbackSpeed = 1f

    /**
     * Players tagged three or more rows away are freed. At position 5, views tagged 2 or 8 are
     * released while 3 through 7 are kept. Untagged views are skipped.
     */
    private fun releaseDistantVideos(position: Int) {
        val it = activeVideoViews.iterator()
        while (it.hasNext()) {
            val v = it.next()
            val pos = v.tag as? Int ?: continue
            if (abs(position - pos) >= 3) {
                v.clearCustomListeners(); v.clearOnStateChangeListeners(); v.release(); it.remove()
            }
        }
    }

    inner class PlayAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemPlayDrawBinding>>() {
        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): BaseViewHolderWithBinding<ItemPlayDrawBinding> {
            val binding = ItemPlayDrawBinding.inflate(
                LayoutInflater.from(activity),
                parent,
                false
            )
            return BaseViewHolderWithBinding(binding)
        }

        override fun getItemCount(): Int {
            return dramaList.size
        }

        /**
         * The local record's isFinished flag serves as the follow state shown on the row.
         */
        override fun onBindViewHolder(
            holder: BaseViewHolderWithBinding<ItemPlayDrawBinding>, position: Int
        ) {
            val item = dramaList[position]
            val drama = DramaMapper.fromApiDrama(item)
            val local = AppDatabase.instance.dramaDao().findById(item.id)
            if (local != null) {
                drama.isFinished = local.isFinished
            }

            val activity = this@DrawApiFragment
            val binding = holder.binding
            binding.cover.loadImage(item.getCoverOrThumb())
            binding.title.text = item.name
            binding.totalCount.clipRoundRect(4f)
            binding.totalCount.text = getString(R.string.watch_all_episode_count, item.episodes)
            applyTag(item.labelCode ?: "", binding.tag)
            // The description line always starts with the label for episode 1.
            val episode = activity.getString(R.string.drama_index, 1)
            val desc = if (item.description.isNullOrEmpty().not()) {
                episode + " | " + item.description
            } else episode
            binding.desc.setOriginalText(desc, 2)
            binding.flex.removeAllViews()
            // At most three categories become small rounded chips, rebuilt on every bind after the
            // container is cleared.
            item.categoryList?.take(3)?.forEach { tag ->
                val tv = TextView(activity.context).apply {
                    text = tag.categoryName
                    setTextColor(R.color.white.appColor)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    setPadding(8.dpToPxInt(), 2.dpToPxInt(), 8.dpToPxInt(), 2.dpToPxInt())
                    isSingleLine = true
                    setBackgroundColor(R.color.black_40.appColor)
                    clipRoundRect(3f)
                }
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.rightMargin = 8.dpToPxInt()
                binding.flex.addView(tv, params)
            }
            // The ICP label starts hidden on each bind and is only shown by bindPage.
            binding.icp.visibility = View.GONE
            if (!item.versionNumber.isNullOrEmpty()) {
                binding.icp.text = activity.getString(R.string.drama_icp, item.versionNumber)
            } else {
                binding.icp.text = ""
            }

            // A tap flips isFinished and saves the drama; the follow task runs only when the drama
            // is newly followed.
            binding.follow.setOnClickListener {
                val follow = drama.isFinished.not()
                drama.isFinished = follow
                AppDatabase.instance.dramaDao().saveDrama(drama)
                if (follow) {
                    showToast(R.string.follow_add)
                    TaskCenter.followDrama(activity.activity)
                }
                updateFollowView(binding.follow, drama.isFinished)
            }
            updateFollowView(binding.follow, drama.isFinished)
            // Visibility depends on hasShareUrl, while the tap picks between the dialog and direct
            // sharing using isShareEnabled.
            binding.share.visibility = if (AppConfig.hasShareUrl()) View.VISIBLE else View.GONE
            binding.share.setOnClickListener {
                if (AppConfig.isShareEnabled()) {
                    ShareDramaDialog(activity.activity as FragmentActivity, drama, 1).show()
                } else {
                    shareDrama(drama)
                }
            }
            binding.totalCount.setOnClickListener {
                // rank is set to 2 on the mapped drama before the detail screen opens.
                drama.rank = 2
                DramaDetailActivity.start(activity.activity, drama)
            }

            // The tag holds the row index that releaseDistantVideos measures distance from.
            binding.videoView.tag = position
            binding.videoView.setCover(item.coverImage)
            binding.videoView.setUrl(item.firstShortPlayEpisode?.url)
            // Only rows after the first are prepared ahead; row 0 is left to be started by
            // bindPage.
            if (position > 0) {
                binding.videoView.prepare()
            }
        }

        private fun updateFollowView(view: TextView, follow: Boolean) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                if (follow) R.drawable.follow_yes else R.drawable.follow,
                0,
                0
            )
        }
    }

    private fun animateHeaderOut() {
        // Slides the header up by its own height, hiding it, then notifies the listener.
        binding.refreshHeader.animate().translationY(-binding.refreshHeader.height.toFloat()).start()
        binding.headerAnim.visibility = View.GONE
        refreshListener?.onFinish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroyView() {
        // Clears the stored first-open flag so a later instance of this fragment shuffles its
        // lists.
        AppStorage.isFirstOpenDrawPage = false
        releaseAllPlayers()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Every tracked player is paused, not only the current one.
        activeVideoViews.forEach {
            it.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (activity == null) {
            return
        }
        // Resuming waits 200 ms and then runs only if the window has focus.
        binding.recyclerView.postDelayed({
            resumeIfFocused()
        }, 200)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onInitComplete binds the first page, onPageRelease pauses only when the page leaving is
        // current, and onPageChanged binds new pages and loads more at the bottom.
        layoutManager.setOnPageChangeListener(object : ViewPagerLayoutManager.OnPageChangeListener {
            override fun onInitComplete(position: Int) {
                currentPosition = position
                bindPage(position)
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                if (currentPosition == position) {
                    currentVideoView?.pause()
                }
            }

            override fun onPageChanged(position: Int, isNext: Boolean, isBottom: Boolean) {
                if (currentPosition == position) return
                bindPage(position)
                if (isBottom) {
                    loadData(false)
                }
            }
        })
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setOnRefreshCallback(object : DrawRecyclerView.OnRefreshCallback {
            override fun onPull(dy: Float) {
                if (loading) {
                    return
                }
                refreshListener?.onStart()
                // The header follows half the pull distance, starting one header-height above.
                // With a height of 100 px, dy 120 gives -40 and dy 200 reaches 0, which triggers a
                // refresh.
                val d = dy * 0.5f - binding.refreshHeader.height
                binding.refreshHeader.translationY = d.coerceAtMost(0f)
                binding.headerAnim.visibility = View.VISIBLE
                if (binding.refreshHeader.translationY >= 0f) {
                    loadData(true)
                }
            }

            // While a load is pending the header stays shown; loadData hides it once results
            // arrive.
            override fun onCancel() {
                if (!loading) {
                    animateHeaderOut()
                }
            }
        })
        // Retry shows the loading state and reloads from the first page.
        binding.emptyView.setOnRetryListener {
            binding.emptyView.setStatus(EmptyView.loadingStatus)
            loadData(true)
        }
        binding.emptyView.setStatus(EmptyView.loadingStatus)
        loadData(true)
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    fun setRefreshListener(callback: RefreshListener) {
        this.refreshListener = callback
    }
}
