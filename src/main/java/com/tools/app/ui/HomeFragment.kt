/*
 * Builds the home screen: a tabbed pager of drama categories under a collapsing header with
 * search, VIP, task and message entries, plus an optional draggable floating share widget. Tabs,
 * any deferred drama-open request and the last-play observer all wait for the sticky DpInitEvent.
 * Promotion and deeplink events are observed only after the host calls onShow, and both route
 * through openDramaById. That method runs OpenCsjAction at once, parks it in pendingAction until
 * DpInitEvent, or launches DramaOpenTask. Coroutine collectors in lifecycleScope keep the message
 * red dot, drama lists and task count current.
 */
package com.tools.app.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bytedance.sdk.djx.DJXSdk
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tools.app.AppContext
import com.tools.app.DpInitEvent
import com.tools.app.EventTracker
import com.tools.app.PromotionEvent
import com.tools.app.R
import com.tools.app.base.AppStorage
import com.tools.app.base.BaseFragment
import com.tools.app.common.dpToPxInt
import com.tools.app.common.isAppStoreStrategy
import com.tools.app.common.isStoreStrategyActive
import com.tools.app.common.isUseInviteDialog
import com.tools.app.common.readHumeChannel
import com.tools.app.databinding.FragmentHomeBinding
import com.tools.app.db.AppDatabase
import com.tools.app.flowbus.FlowBus
import com.tools.app.mvi.AppConfig
import com.tools.app.mvi.Data
import com.tools.app.mvi.MessageManager
import com.tools.app.mvi.TaskCenter
import com.tools.app.ui.view.RecentPlayView
import com.tools.app.ui.view.floating.DragFloatingWindow
import com.tools.app.ui.vip.VipActivity
import com.tools.pay.PaySdk
import app.api.Category
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment() {
    
    /**
     * Inflated lazily with the fragment's own inflater, and the same instance is returned by
     * onCreateView. It is internal, so other classes in the module can reach the views.
     */
    internal val binding by lazy { FragmentHomeBinding.inflate(layoutInflater) }
    
    /**
     * Stays null until showFloatingWindow builds it. It goes back to null when the close button is
     * tapped, so the next onShow builds a fresh window.
     */
    private var floatingWindow: DragFloatingWindow? = null
    internal var recentPlayView: RecentPlayView? = null
    
    /**
     * Holds at most one deferred drama-open request. A later deferral overwrites an earlier one,
     * and the DpInitEvent handler runs it and clears it.
     */
    private var pendingAction: (() -> Unit)? = null
    internal var pendingFlag: Boolean? = null
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }
    
    
    /**
     * This is not a lifecycle callback. The promotion and deeplink observers exist only after the
     * host calls it.
     */
    fun onShow() {
        showFloatingWindow()
        setupObservers()
    }
    
    private fun setupObservers() {
        readHumeChannel()
        observePromotionPlan()
        observeDeeplink()
    }
    
    override fun onPause() {
        super.onPause()
        // The safe call makes this a no-op before the window is built or after it has been closed.
        floatingWindow?.dismiss2()
    }
    
    override fun onResume() {
        super.onResume()
        floatingWindow?.show2()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        initClickListeners()
        initData()
    }
    
    private fun showFloatingWindow() {
        if (!AppConfig.isShareEnabled()) {
            return
        }
        
        if (floatingWindow == null) {
            // The window@ label lets the snap listener below reach the DragFloatingWindow rather
            // than the anonymous adapter.
            floatingWindow = DragFloatingWindow(activity).apply window@{
                val view = FrameLayout(activity)
                // close
                val iv = ImageView(activity).apply {
                    // The id lets onSnapped find this button again through contentView.
                    setId(R.id.close)
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    setImageResource(R.drawable.close_small)
                    setOnClickListener {
                        // The reference is dropped as well, so onResume stops re-showing the
                        // closed window.
                        floatingWindow?.dismiss2()
                        floatingWindow = null
                    }
                }
                // The close button is 15dp square and starts at the top-start corner.
                view.addView(iv, FrameLayout.LayoutParams(15.dpToPxInt(), 15.dpToPxInt()).apply {
                    gravity = Gravity.START or Gravity.TOP
                })
                // icon
                val lottie = LottieAnimationView(activity).apply {
                    setAnimation("share_enter.json")
                    imageAssetsFolder = "share_enter"
                    repeatCount = LottieDrawable.INFINITE
                    playAnimation()
                }
                view.addView(lottie)

                // hint text: cash reward for invite users, membership otherwise
                val tv = TextView(activity).apply {
                    text = if (isUseInviteDialog()){
                        getString(R.string.cash_waiting_to_get)
                    } else{
                        getString(R.string.vip_waiting_to_get)
                    }

                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
                    setTextColor(ColorStateList.valueOf(Color.WHITE))
                    setBackgroundResource(R.drawable.bg_float_text)
                    setPadding(0, 2.dpToPxInt(), 0, 2.dpToPxInt())
                    gravity = Gravity.CENTER
                }
                // The label is as wide as the 54dp container and sits bottom-centre over the
                // animation.
                view.addView(tv, FrameLayout.LayoutParams(54.dpToPxInt(), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                })

                // The container's width is reused below to place the window against the right
                // edge.
                view.layoutParams = FrameLayout.LayoutParams(54.dpToPxInt(), 52.dpToPxInt())
                view.setOnClickListener {
                    InviteActivity.start(activity)
                }
                setContentView2(view)
                
                setDragListener(object : DragFloatingWindow.DragListenerAdapter() {
                    override fun onSnapped() {
                        super.onSnapped()
                        // keep the close button on the side facing the screen center
                        this@window.contentView.findViewById<View>(R.id.close)?.apply {
                            val params = layoutParams as FrameLayout.LayoutParams
                            val x = this@window.x
                            // This compares the window's x against a fixed 500 pixels. For
                            // example, a window snapped at x = 20 puts the button at END, and one
                            // at x = 900 puts it at START.
                            params.gravity = (if (x < 500) Gravity.END else Gravity.START) or Gravity.TOP
                            layoutParams = params
                        }
                    }
                }.bindWindow(this))
                
                val displayMetrics = AppContext.get().resources.displayMetrics
                // The window starts flush with the right edge, halfway down the screen. For
                // example, with a 1080 px wide screen and 54dp = 162 px at density 3, x is 918.
                setPosition(
                    displayMetrics.widthPixels - view.layoutParams.width,
                    displayMetrics.heightPixels / 2,
                )
            }
        }
        floatingWindow?.show2()
    }
    
    private fun initData() {
        // Because the event is sticky, an init event posted before registration still fires. Tabs
        // are built before the deferred action runs, and the last-play observer starts only after
        // both.
        FlowBus.observeEvent(this, DpInitEvent, isSticky = true) {
            initTabs()
            pendingAction?.invoke()
            pendingAction = null
            observeRecentPlay()
        }

        lifecycleScope.launch {
            // The user value is discarded, but combining means the dot is recomputed whenever
            // either flow emits. Nothing is shown until both flows have emitted once.
            combine(
                PaySdk.getUserStateFlow(),
                MessageManager.getUnreadCountFlow()
            ) { user, unreadCount ->
                user to unreadCount
            }.collect { (_, unreadCount) ->
                binding.redDot.isVisible = unreadCount > 0
            }
        }

        lifecycleScope.launch {
            // collectLatest cancels a handler still running when a newer list arrives. An empty
            // list leaves the current content untouched.
            Data.dramaFlow.collectLatest { dramas ->
                if (dramas.isNotEmpty()) {
                    DramaListSetter(this@HomeFragment).invoke(dramas)
                }
            }
        }

        // TaskCountCombiner merges the signed-in state and sign-in days, and each result goes to
        // TaskCountCollector.
        lifecycleScope.launch {
            combine(
                TaskCenter.signedInState,
                TaskCenter.signInDays,
                TaskCountCombiner()
            ).collect(TaskCountCollector(this@HomeFragment))
        }
    }
    
    private fun initTabs() {
        // Find, new, rank and actor always come first, in that order. The free tab is added unless
        // the app-store strategy is on and inactive, so that case yields four tabs.
        val categories = ArrayList<Category>().apply {
            add(Category.findCategory)
            add(Category.newCategory)
            add(Category.rankCategory)
            add(Category.actorCategory)
            
            if (isAppStoreStrategy()) {
                if (isStoreStrategyActive()) {
                    add(Category.freeCategory)
                }
            } else {
                add(Category.freeCategory)
            }
        }
        
        // Set up ViewPager
        binding.viewPager.offscreenPageLimit = categories.size
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = categories.size
            
            override fun createFragment(position: Int): Fragment {
                // Pages are chosen by category tag. An unrecognised tag falls back to a list page
                // for the free category.
                return when (categories[position].tag) {
                    "new" -> ListFragment.newInstance(Category.newCategory)
                    "free" -> HomeFreeFragment()
                    "find" -> HomeFindFragment()
                    "rank" -> HomeRankFragment.newInstance()
                    "actor" -> HomeActorFragment()
                    else -> ListFragment.newInstance(Category.freeCategory)
                }
            }
        }
        
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val customView = layoutInflater
                .inflate(R.layout.layout_tab, binding.tabLayout, false)
            
            val tabNameTextView = customView.findViewById<TextView>(R.id.tab_name)
            tabNameTextView.text = categories[position].name
            // The first tab's label is larger (18 vs 16). TextView.textSize is set in sp.
            tabNameTextView.textSize = if (position == 0 ) 18f else 16f
            
            if (AppStorage.hasNewChannelRedDotEnable) {
                val dotView = customView.findViewById<View>(R.id.dot)
                // Because of the fixed order above, position 1 is always the "new" category.
                val isNewChannel = if (position == 1) {
                    true
                } else false
                
                dotView?.isVisible = isNewChannel
            }
            
            tab.customView = customView
        }.attach()
        
        binding.tabLayout.addOnTabSelectedListener(TabSelectListener())
    }

    
    private fun initClickListeners() {
        // fade the top bar out and the search icon in while the app bar collapses
        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // verticalOffset runs from 0 down to -totalScrollRange, so ratio goes from 0 to 1.
                // For example, an offset of -60 with a range of 120 gives 0.5, and both views end
                // up half transparent.
                val ratio = -verticalOffset.toFloat() / appBarLayout.totalScrollRange

                binding.topBar.alpha = 1 - ratio
                binding.searchIcon.alpha = ratio
            }
        })
        
        binding.searchEdittext.setOnClickListener {
            SearchActivity.start(activity, "")
        }
        binding.searchIcon.setOnClickListener {
            SearchActivity.start(activity, "")
        }

        binding.vipIcon.setOnClickListener {
            VipActivity.launch(activity, from = "home")
        }

        binding.taskIcon.setOnClickListener {
            activity.startActivity(Intent(activity, TaskActivity::class.java))
        }

        binding.messageIcon.setOnClickListener {
            MessageCenterActivity.start(activity)
        }
    }
    
    private fun observePromotionPlan() {
        // This is delivered only while the fragment is resumed. A payload that is not a String is
        // ignored, and a valid one opens episode 1.
        FlowBus.observeEvent(this, PromotionEvent, isSticky = true, lifecycleState = Lifecycle.State.RESUMED) {
            val data = it as? String ?: return@observeEvent
            openDramaById(data, 1, "open_promotion")
        }
    }
    
    private fun observeRecentPlay() {
        lifecycleScope.launch {
            // This starts only from the DpInitEvent handler. A newer last-play emission cancels
            // the collector's work on the previous one.
            AppDatabase.instance.dramaDao().observeLastPlay().collectLatest(RecentPlayCollector(this@HomeFragment))
        }
    }
    
    private fun observeDeeplink() {
        FlowBus.observeEvent(this, EventTracker, isSticky = true, lifecycleState = Lifecycle.State.RESUMED) {
            val pair = it as? Pair<*, *>
            val id = pair?.first as? String ?: return@observeEvent
            // The episode is the pair's second value plus one, so (id, 4) opens episode 5. A
            // missing or non-Int second value opens episode 1.
            val ep = (pair.second as? Int ?: 0) + 1
            openDramaById(id, ep, "open_deeplink")
        }
    }
    
    
    private fun openDramaById(dramaId: String, episode: Int, openType: String) {
        // ids shorter than 19 characters open through the DJX SDK, deferred until it has started
        if (dramaId.length < 19) {
            // The action is built either way, so it can run now or later unchanged.
            val action = OpenCsjAction(dramaId, episode, openType)

            if (DJXSdk.isStartSuccess()) {
                action()
            } else {
                pendingAction = action
            }
        } else {
            this.lifecycleScope.launch {
                // DramaOpenTask receives the launched coroutine's scope, which is tied to this
                // fragment's lifecycle.
                DramaOpenTask(dramaId, episode, this@HomeFragment, openType).invoke(this)
            }
        }
    }

}
