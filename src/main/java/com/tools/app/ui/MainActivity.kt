/*
 * Hosts the app's four bottom tabs, each backed by a fragment, and runs a sequence of startup
 * steps the first time the screen is created. setupTabs builds the tab views, and selectTab then
 * updates their selection and bar colours and calls showFragment. showFragment reuses or creates
 * the fragment, hides the others and caps their lifecycle, and records currentTag. currentTag is
 * written to the saved state and read back on recreation. showFragment also fills homeFragment,
 * which the last startup step uses. initData subscribes to FlowBus topics that preload and show
 * ads, refresh share info and show subscription notices.
 */
package com.tools.app.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenResumed
import com.tools.app.DialogEvents
import com.tools.app.FlowBusTopics
import com.tools.app.PageName
import com.tools.app.PermissionTool
import com.tools.app.R
import com.tools.app.ShareEvents
import com.tools.app.TtAdInitEvent
import com.tools.app.base.AppStorage
import com.tools.app.base.BaseActivity
import com.tools.app.common.AdHelper
import com.tools.app.common.DramaReportHelper
import com.tools.app.common.UIHelper
import com.tools.app.common.isAppStoreStrategy
import com.tools.app.common.isReportEnabled
import com.tools.app.common.isUseInviteDialog
import com.tools.app.common.pageKey
import com.tools.app.common.showToast
import com.tools.app.databinding.ActivityMainBinding
import com.tools.app.flowbus.FlowBus
import com.tools.app.mvi.AppConfig
import com.tools.app.mvi.ChainAwareInterceptor
import com.tools.app.mvi.Data
import com.tools.app.mvi.InterceptorChain
import com.tools.app.mvi.ShareHelper
import com.tools.app.ui.dialog.InviteDialog
import com.tools.app.ui.dialog.InviteVipDialog
import com.tools.app.ui.dialog.LaunchSubDialog
import com.tools.app.ui.dialog.NewUserGiftDialog
import com.tools.app.ui.dialog.SubscribeNotifyDialog
import com.tools.app.ui.view.TabView
import com.tools.app.ui.vip.VipActivity
import com.tools.pay.PaySdk
import com.xhroi.report.sdk.XHReportSdk
import java.util.Locale
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 主页面Activity
 * 手动管理 Fragment + 底部 Tab
 */
class MainActivity : BaseActivity() {

    /** 上次按下返回键的时间，用于实现双击退出 */
    private var lastBackPressTime = 0L

    /** 当前显示的 Fragment 标签 */
    private var currentTag: String? = null

    /** HomeFragment 引用，启动流程结束时使用 */
    private var homeFragment: HomeFragment? = null

    /** View Binding 延迟初始化 */
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    /** 底部Tab视图列表 */
    private val tabViews = arrayListOf<TabView>()
    /**
     * 启动流程处理链
     */
    private val processChain by lazy { InterceptorChain.create(this) }
    
    /**
     * Starts as true for BaseActivity; selectTab later switches the status bar appearance per tab
     * through setLightStatusBar.
     */
    override fun useLightStatusBar(): Boolean {
        return true
    }

    /**
     * Exits only when two presses come within 2000 ms. Example: a press at t=10000 shows the toast
     * and stores 10000. A press at 11500 gives 1500, not above 2000, so the default back handling
     * runs. A press at 12500 instead gives 2500, so the toast shows again. lastBackPressTime
     * starts at 0, so the very first press only shows the toast.
     */
    override fun onBackPressed() {
        // 双击返回键退出应用
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            // 第一次按下返回键
            showToast(R.string.click_again_to_exit)
            // Restarts the window, so a press after the 2000 ms gap counts as a new first press.
            lastBackPressTime = System.currentTimeMillis()
        } else {
            // 第二次按下返回键，退出应用
            super.onBackPressed()
        }
    }

    /**
     * Activity 创建时的初始化回调
     * 负责初始化视图、加载默认 Tab、执行启动处理链
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = androidx.core.content.ContextCompat.getColor(this, R.color.white)
        // The lazy binding is inflated here on first access; the white navigation bar set just
        // above is overridden by selectTab for the DRAW tab.
        setContentView(binding.root)
        // 初始化 Tab
        setupTabs()
        // 重建时恢复之前的 Tab，否则根据 Intent 中的 "tab" 参数确定初始显示的 Tab，默认为 "MAIN"
        val initialTab = savedInstanceState?.getString("tab") ?: intent.getStringExtra("tab") ?: "MAIN"
        // Set before selectTab so showFragment sees currentTag equal to the new tag and skips the
        // tab-switch PageName post for the initial tab.
        currentTag = initialTab
        // 设置初始选中的 Tab
        selectTab(initialTag = initialTab)
        // Runs after the first fragment is shown, so the FlowBus observers registered here are not
        // yet present during that first selectTab.
        initData()
        // 重建时不再执行启动处理链；否则根据配置选择精简版或完整版处理链
        if (savedInstanceState != null) {
            // On recreation the startup steps do not run again; homeFragment is non-null here only
            // when the restored tab is MAIN, because showFragment looks up only the tag it is
            // asked for.
            homeFragment?.onShow()
        } else if (AppConfig.isDisabledOnDevice()) {
            // When AppConfig.isDisabledOnDevice() is true, only the VIP, subscription-notice and
            // completion steps are built.
            initSimpleProcessChain()
        } else {
            initProcessChain()
        }
    }

    /**
     * 释放广告资源
     */
    override fun onDestroy() {
        // Releases ads held by AdHelper before the base class tears the activity down.
        AdHelper.destroyAll()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back first in onCreate, ahead of the intent's "tab" extra and the "MAIN" default.
        outState.putString("tab", currentTag)
    }

    /**
     * 处理新的 Intent，切换到指定的 Tab
     */
    override fun onNewIntent(intent: Intent) {
        // setIntent makes later reads of intent, including the "auto_vip" extra read by the
        // startup steps, see the new extras.
        super.onNewIntent(intent)
        // 更新当前 Intent
        setIntent(intent)
        
        // 如果有新的 tab 参数，切换到对应的 Tab
        val newTab = intent.getStringExtra("tab")
        // Without a "tab" extra the current tab stays as it is.
        if (newTab != null) {
            selectTab(newTab)
        }
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    /**
     * 初始化底部 Tab 导航
     * 创建 4 个 Tab：绘图（DRAW）、首页（MAIN）、任务（TASK）、我的（ME）
     */
    private fun setupTabs() {
        // Clearing both the layout and the list keeps repeated calls from adding duplicate tabs.
        binding.tabLayout.removeAllViews()
        tabViews.clear()
        // 从左到右，按顺序创建 4 个 Tab
        tabViews.add(createTabView("DRAW", R.string.tab_draw, R.drawable.sel_tab_draw))
        tabViews.add(createTabView("MAIN", R.string.tab_home, R.drawable.sel_tab_home))
        // 任务Tab，满足条件时显示 VIP 徽章
        val taskTabView = createTabView("TASK", R.string.tab_task, R.drawable.sel_tab_task)
        // The badge is decided once here; the invite step later sets isTodayFirstLaunch to false,
        // but that does not remove a badge already set.
        if (AppConfig.isShareEnabled() && AppStorage.isTodayFirstLaunch) {
            taskTabView.setBadge(R.string.badge_vip)
        }
        tabViews.add(taskTabView)
        tabViews.add(createTabView("ME", R.string.tab_me, R.drawable.sel_tab_me))

        // The list order is the on-screen order from left to right.
        tabViews.forEach { binding.tabLayout.addView(it) }
    }

    /**
     * 处理Tab点击事件
     * @param view 被点击的TabView
     */
    private fun onTabClick(view: View) {
        // Tags are always Strings set in createTabView, so the cast holds for every tab view built
        // there.
        val tag = view.tag as String
        selectTab(tag)
    }

    /**
     * Uses the fragment manager tag as the key, so fragments restored after recreation are reused
     * rather than created again. Any tag other than the four known ones throws
     * IllegalArgumentException.
     */
    private fun showFragment(tag: String) {
        // homeFragment is assigned when the MAIN fragment is created here or found by tag.
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        (fragment as? HomeFragment)?.let { homeFragment = it }
        // All adds, shows, hides and lifecycle caps go into one transaction, so the switch is
        // applied in a single step.
        val transaction = supportFragmentManager.beginTransaction()
        // Only a missing fragment is created; the MAIN branch also stores the new instance in
        // homeFragment.
        if (fragment == null) {
            fragment = when(tag) {
                "DRAW"->{HomeDrawFragment().also { transaction.add(R.id.fragment_container, it, tag) }}
                "MAIN"->{HomeFragment().also { homeFragment = it }.also { transaction.add(R.id.fragment_container, it, tag) }}
                "TASK"->{TaskFragment.newInstance().also { transaction.add(R.id.fragment_container, it, tag) }}
                "ME"->{MeFragment().also { transaction.add(R.id.fragment_container, it, tag) }}
                else->
                    throw IllegalArgumentException()
            }
        }
        // The list holds the fragments already added to the manager; a fragment created above in
        // this same transaction is not in it yet, so it appears through the add alone.
        val fragments = supportFragmentManager.fragments
        fragments.forEach {
            if (it == fragment) {
                // Only the shown fragment may reach RESUMED.
                transaction.show(it)
                // 当前 Fragment 可进入 RESUMED
                transaction.setMaxLifecycle(it, Lifecycle.State.RESUMED)
            } else {
                // Hidden fragments are capped at STARTED, so they receive onPause while they stay
                // attached.
                transaction.hide(it)
                // 其他 Fragment 最多停留在 STARTED
                transaction.setMaxLifecycle(it, Lifecycle.State.STARTED)
            }
        }
        // Commits synchronously, so the fragment is attached when this returns. Allowing state
        // loss avoids an exception when this runs after the state has been saved, for example from
        // onNewIntent.
        transaction.commitNowAllowingStateLoss()
        //统计切换效果
        if(currentTag!=tag){
            // Posted only on an actual change of tab; the PageName observer in initData passes
            // this string to AdHelper.showInterstitial.
            FlowBus.post(PageName,"切换首页tab")
        }
        // Recorded after the commit; onSaveInstanceState stores this value.
        currentTag = tag
    }

    /**
     * 选择指定的Tab
     * 同时更新状态栏和导航栏颜色
     * @param initialTag Tab的标识符
     */
    private fun selectTab(initialTag: String) {
        // 更新Tab选中状态
        tabViews.forEach {
            // Exactly the view whose tag equals initialTag is selected; all others are deselected.
            it.select(it.tag == initialTag)
        }
        
        // DRAW 页面使用黑色，其他页面使用白色
        if (initialTag == "DRAW") {
            // DRAW uses black for the tab bar and the system navigation bar.
            setLightStatusBar(false)
            // 设置底部 Tab 区域为黑色
            binding.tabLayout.setBackgroundColor(0xFF000000.toInt())
            // 设置系统底部导航栏为黑色
            window?.navigationBarColor = 0xFF000000.toInt()
        } else if (initialTag=="ME"){
            // The ME branch and the final branch set the same values.
            setLightStatusBar(true)
            binding.tabLayout.setBackgroundColor(0xFFFFFFFF.toInt())
            window?.navigationBarColor = 0xFFFFFFFF.toInt()
        } else {
            // 其他页面恢复白色状态栏和底部导航栏
            setLightStatusBar(true)
            binding.tabLayout.setBackgroundColor(0xFFFFFFFF.toInt())
            window?.navigationBarColor = 0xFFFFFFFF.toInt()
        }

        // Colours are applied before the fragment switch; an unknown tag throws inside
        // showFragment after the colours have already changed.
        showFragment(initialTag)
        //上报tab切换
        DramaReportHelper.reportEvent("tab_${initialTag.lowercase(Locale.ROOT)}")
    }

    /**
     * 初始化应用数据和订阅
     * - 订阅广告相关事件
     * - 订阅分享、邀请和订阅通知事件
     * - 刷新用户订阅状态并查询观看卡时间
     * - 拉取分享信息
     */
    private fun initData() {
        // 收到事件后预加载广告
        FlowBus.observeEvent(this, TtAdInitEvent, isSticky = true) {
            // Loads two feed ads and an interstitial once the ad init event arrives; this is the
            // only subscription here that sets isSticky.
            AdHelper.loadFeedAd2(this, getString(R.string.native_sid))
            AdHelper.loadFeedAdWithWidth(this, getString(R.string.native_sid))
            AdHelper.loadInterstitial(this)
        }
        FlowBus.observeEvent(this, PageName) {
            // A payload that is not a String is passed on as null.
            AdHelper.showInterstitial(this, it as? String)
        }
        // 刷新分享信息
        FlowBus.observeEvent(this, FlowBusTopics) {
            // Each FlowBus topic event starts a new coroutine, so several events can reload share
            // info concurrently.
            lifecycleScope.launch { Data.loadAppShareInfo() }
        }

        // 刷新邀请信息
        FlowBus.observeEvent(this, ShareEvents) {
            // Each share event re-queries the watch card time.
            Data.queryWatchCardTime()
        }

        /**
         * 观察订阅通知事件
         * 如果有通知消息，显示订阅通知对话框，提供跳转订阅管理页面的功能
         */
        FlowBus.observeEvent(this, DialogEvents) { msg ->
            if (msg is String) {
                // 显示订阅通知对话框，引导用户查看和管理订阅
                SubscribeNotifyDialog(
                    this,
                    msg,
                    {
                        // 跳转到订阅管理页面
                        UIHelper.manageSubscriptions(this)
                    }
                ).show()
            }
        }

        // 页面处于 RESUMED 时刷新用户订阅，并查询观看卡时间
        lifecycleScope.launch {
            // repeatOnLifecycle runs this block each time the activity enters RESUMED and cancels
            // it when the activity leaves that state. Returning from VipActivity therefore
            // refreshes the user again.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // 刷新用户信息
                PaySdk.refreshUser()
                // 查询观看卡时间
                Data.queryWatchCardTime()
            }
        }
        // 拉取分享信息
        this.lifecycleScope.launch {
            // A one-time load at creation, separate from the reloads triggered by FlowBus topic
            // events.
            Data.loadAppShareInfo()
        }

        // 标记已非首次启动
        AppStorage.isFirstOpen = false
    }

    /**
     * 创建 Tab 视图
     */
    private fun createTabView(
        tag: String,
        @StringRes titleRes: Int,
        @DrawableRes iconRes: Int,
    ): TabView {
        // Each tab gets a generated id; its tag is the key that selectTab and onTabClick compare
        // against.
        return TabView(this).apply {
            id = View.generateViewId()
            this.tag = tag
            // 设置 Tab 文字和图标
            setDataSource(titleRes, iconRes)
            // 宽度为 0、weight=1，各 Tab 均分宽度
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                // A width of 0 with a weight of 1 splits the row equally, so each of the four tabs
                // gets a quarter.
                weight = 1f
            }
            // 设置点击监听
            setOnClickListener(tabClickListener)
        }
    }

    /** Tab 点击监听器 */
    private val tabClickListener = View.OnClickListener { view -> onTabClick(view) }

    /**
     * 初始化处理逻辑链
     * 构建启动时的完整业务处理流程，包括 VIP 检查、权限申请、新用户礼包、推广订阅、邀请、订阅通知等
     */
    private fun initProcessChain() {
        // 第一步：检查 VIP 状态和自动启动逻辑
        processChain.addInterceptor(object : ChainAwareInterceptor() {
            /**
             * 执行 VIP 检查和启动相关的逻辑
             * - 如果不是 VIP，显示 VIP 页面，返回后继续
             * - 如果是 VIP，预加载商品信息并继续
             */
            override fun process(chain: InterceptorChain) {
                // Each step must call chain.proceed() itself, either at once or from a callback,
                // or the later steps never run.
                super.process(chain)

                // The extra defaults to true; Launcher.start(auto = false) skips the VIP page and
                // moves straight to the next step.
                if (!intent.getBooleanExtra("auto_vip", true)) {
                    chain?.proceed()
                    return;
                }

                // The coroutine is launched before VipActivity, and lifecycleScope runs it
                // immediately on the main thread, so the observer is registered first. addObserver
                // replays events up to the current state. The isPaused flag ignores those replays
                // and the first ON_RESUME after onCreate. The chain resumes only at ON_RESUME
                // after an ON_PAUSE, which is when the user returns from VipActivity.
                if (!PaySdk.isVip()) {
                    // 等待页面先暂停再恢复（即从 VIP 页返回）后继续处理链
                    lifecycleScope.launch {
                        var isPaused = false
                        suspendCancellableCoroutine<Unit?> { cont ->
                            val observer = object : androidx.lifecycle.LifecycleEventObserver {
                                override fun onStateChanged(
                                    source: androidx.lifecycle.LifecycleOwner,
                                    event: Lifecycle.Event
                                ) {
                                    if (event == Lifecycle.Event.ON_PAUSE) {
                                        isPaused = true
                                    } else if (event == Lifecycle.Event.ON_RESUME) {
                                        if (isPaused) {
                                            lifecycle.removeObserver(this)
                                            // runCatching makes an exception from the remaining
                                            // steps resume the coroutine with a failure instead of
                                            // escaping the lifecycle callback.
                                            cont.resumeWith(runCatching { chain?.proceed() })
                                        }
                                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                                        lifecycle.removeObserver(this)
                                        // If the activity is destroyed first, the remaining steps
                                        // are never run.
                                        cont.resumeWithException(LifecycleDestroyedException())
                                    }
                                }
                            }
                            lifecycle.addObserver(observer)
                            // Cancelling the coroutine, as lifecycleScope does on destroy, also
                            // unregisters the observer.
                            cont.invokeOnCancellation { lifecycle.removeObserver(observer) }
                        }
                    }
                    // The "launch" value is passed to VipActivity.launch along with this activity.
                    VipActivity.launch(this@MainActivity, "launch")
                } else {
                    // For a VIP user the SKUs for this page key are preloaded and the next step
                    // runs at once.
                    Data.preloadSkus(pageKey())
                    chain?.proceed()
                }
            }
        })
        // 第二步：申请敏感权限
        // 包含：获取设备状态、外部存储等权限请求
        processChain.addInterceptor(object : ChainAwareInterceptor() {
            /**
             * 执行权限申请逻辑
             * 满足条件时申请必要的权限，否则直接进入下一步
             */
            override fun process(chain: InterceptorChain) {
                super.process(chain)

                // Under the app store strategy no permissions are requested; otherwise they are
                // requested only when reporting is enabled.
                if (isAppStoreStrategy()) {
                    // 无需申请权限，直接继续
                    chain?.proceed()
                } else if (isReportEnabled()) {
                    // 申请获取设备状态和外部存储权限
                    PermissionTool.requestPermissions(
                        this@MainActivity,
                        Manifest.permission.READ_PHONE_STATE to getString(R.string.permission_apply_phone_state),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE to getString(R.string.permission_apply_external_storage)
                    ) {
                        // 权限申请结束后继续后续处理
                        chain?.proceed()
                    }
                } else {
                    // 其他情况，直接继续
                    chain?.proceed()
                }
            }
        })
        // 第三步：展示新用户礼包弹窗
        processChain.addInterceptor(object : ChainAwareInterceptor() {
            /**
             * 执行新用户礼包逻辑
             * 非 VIP、未领取且满足广告条件时显示礼包弹窗
             */
            override fun process(chain: InterceptorChain) {
                super.process(chain)

                // The gift dialog needs all three: a non-VIP user, no gift coins received yet, and
                // ads enabled. The dialog's callback continues the chain.
                if (!PaySdk.isVip() &&
                    !AppStorage.hasReceiveGiftCoin &&
                    AdHelper.isAdEnabled()
                ) {
                    // 显示新用户礼包弹窗，弹窗结束后继续处理
                    NewUserGiftDialog(
                        this@MainActivity
                    ) { chain?.proceed() }.show()
                } else {
                    // 不符合条件，直接继续
                    chain?.proceed()
                }
            }
        })
        // Shared by steps four and five. It stays null unless step four shows its dialog and sets
        // it to true.
        var launchedSubDialog: Boolean? = null
        // 第四步：显示启动推广订阅提示
        // 如果有推广商品，展示启动推广订阅对话框
        processChain.addInterceptor(object : ChainAwareInterceptor() {
            /**
             * 执行启动推广逻辑
             * 非 VIP、配置开启且有推广商品时，显示启动推广对话框
             */
            override fun process(chain: InterceptorChain) {
                super.process(chain)

                // VIP users skip the promotion entirely.
                if (PaySdk.isVip()) {
                    chain?.proceed()
                } else if (AppConfig.isPaid() && Data.getSkus(pageKey()).isNotEmpty()) {
                    // 显示启动推广对话框，当对话框关闭时继续处理
                    LaunchSubDialog(
                        this@MainActivity
                    ) { chain?.proceed() }.show()
                    // Set right after show() so step five, which runs later, skips the invite
                    // dialog.
                    launchedSubDialog = true
                } else {
                    // 不满足条件，直接继续
                    chain?.proceed()
                }
            }
        })
        // 第五步：处理邀请
        processChain.addInterceptor(object : ChainAwareInterceptor() {
            /**
             * 执行邀请逻辑
             * 尝试绑定邀请码，满足条件时显示邀请弹窗
             */
            override fun process(chain: InterceptorChain) {
                super.process(chain)

                // 已显示启动推广订阅弹窗时跳过邀请，避免两个弹窗叠加
                if (launchedSubDialog == true) {
                    chain?.proceed()
                    return
                }
                
                // 如果分享功能已关闭，直接继续
                if (!AppConfig.isShareEnabled()) {
                    // With sharing disabled, neither the invite code binding nor the invite
                    // dialogs happen.
                    chain?.proceed()
                    return
                }

                // 步骤1：尝试自动绑定邀请码
                ShareHelper.autoBindInviteCode(this@MainActivity) {
                    // 步骤2：检查是否需要显示邀请页面
                    if (AppStorage.isTodayFirstLaunch) {
                        // 标记当日首次启动已处理
                        AppStorage.isTodayFirstLaunch = false
                        // 邀请弹窗结束后的回调，继续处理链
                        val invitationCallback: () -> Unit = { chain?.proceed() }
                        // Both dialogs get the same callback, so the chain continues the same way
                        // whichever one is shown.
                        if (isUseInviteDialog()) InviteDialog(
                            activity = this@MainActivity,
                            end = invitationCallback
                        ).display()
                        else InviteVipDialog(
                            this@MainActivity,
                            invitationCallback
                        ).display()
                    } else {
                        // 不需要显示邀请页面，继续处理
                        chain?.proceed()
                    }
                }
            }
        })
        // 第六步：检查订阅通知
        // 在 Activity 处于 RESUMED 状态时检查是否有新的订阅信息需要提示
        processChain.addInterceptor(object : ChainAwareInterceptor() {
            /**
             * 执行订阅通知检查
             * 在 Activity 恢复时检查是否有新的订阅通知消息
             */
            override fun process(chain: InterceptorChain) {
                super.process(chain)

                // whenResumed suspends until the activity is RESUMED. The chain proceeds after the
                // check returns, whether or not a notice was shown.
                lifecycleScope.launch {
                    // 仅在 Activity 处于 RESUMED 状态时执行
                    whenResumed {
                        // 检查并显示订阅通知
                        UIHelper.checkSubscriptionNotify()
                    }

                    // 继续处理
                    chain?.proceed()
                }
            }
        })
        // 第七步：通知其他模块启动流程结束
        processChain.addInterceptor(object : ChainAwareInterceptor() {
            /**
             * 执行完成步骤
             * - 发送启动完成通知
             */
            override fun process(chain: InterceptorChain) {
                super.process(chain)
                // homeFragment is non-null here only if the MAIN fragment has been shown by this
                // point, either at startup or after a tab switch.
                XHReportSdk.getInstance().checkUpgrade()
                homeFragment?.onShow()
                chain?.proceed()
                // Posted after proceed returns; the PageName observer then passes this string to
                // AdHelper.showInterstitial.
                FlowBus.post(PageName,"首页启动结束")
            }
        })
        // 启动处理流程，开始执行所有拦截器
        processChain.proceed()
    }

    /**
     * 初始化精简处理链
     * 仅保留 VIP 检查和订阅通知检查
     */
    private fun initSimpleProcessChain() {
        // 第一步：检查 VIP 状态和自动启动逻辑
        processChain.addInterceptor(object : ChainAwareInterceptor() {
            /**
             * 执行 VIP 检查和启动相关的逻辑
             */
            override fun process(chain: InterceptorChain) {
                // Same flow as the first step of the full chain: non-VIP users see VipActivity,
                // and the chain resumes only after a pause followed by a resume.
                super.process(chain)

                if (!intent.getBooleanExtra("auto_vip", true)) {
                    chain?.proceed()
                    return;
                }

                if (!PaySdk.isVip()) {
                    // 等待页面先暂停再恢复（即从 VIP 页返回）后继续处理链
                    lifecycleScope.launch {
                        var isPaused = false
                        // The isPaused flag ignores the ON_RESUME replayed at registration and the
                        // first resume after onCreate.
                        suspendCancellableCoroutine<Unit?> { cont ->
                            val observer = object : androidx.lifecycle.LifecycleEventObserver {
                                override fun onStateChanged(
                                    source: androidx.lifecycle.LifecycleOwner,
                                    event: Lifecycle.Event
                                ) {
                                    if (event == Lifecycle.Event.ON_PAUSE) {
                                        isPaused = true
                                    } else if (event == Lifecycle.Event.ON_RESUME) {
                                        if (isPaused) {
                                            lifecycle.removeObserver(this)
                                            // Exceptions from the following steps resume the
                                            // coroutine with a failure rather than leaving the
                                            // observer callback.
                                            cont.resumeWith(runCatching { chain?.proceed() })
                                        }
                                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                                        lifecycle.removeObserver(this)
                                        // Destruction before the user returns stops the chain at
                                        // this step.
                                        cont.resumeWithException(LifecycleDestroyedException())
                                    }
                                }
                            }
                            lifecycle.addObserver(observer)
                            cont.invokeOnCancellation { lifecycle.removeObserver(observer) }
                        }
                    }
                    // Launched after the observer is registered, so the pause it causes is seen.
                    VipActivity.launch(this@MainActivity, "launch")
                } else {
                    Data.preloadSkus(pageKey())
                    // VIP users get SKUs preloaded for this page key and move on at once.
                    chain?.proceed()
                }
            }
        })
        // 第二步：检查订阅通知
        processChain.addInterceptor(object : ChainAwareInterceptor() {
            /**
             * 执行订阅通知检查
             */
            override fun process(chain: InterceptorChain) {
                super.process(chain)

                // The check waits for RESUMED, then the chain proceeds regardless of the result.
                lifecycleScope.launch {
                    // 仅在 Activity 处于 RESUMED 状态时执行
                    whenResumed {
                        // 检查并显示订阅通知
                        UIHelper.checkSubscriptionNotify()
                    }

                    // 继续处理
                    chain?.proceed()
                }
            }
        })
        // 第三步：通知其他模块启动流程结束
        processChain.addInterceptor(object : ChainAwareInterceptor() {
            /**
             * 执行完成步骤
             */
            override fun process(chain: InterceptorChain) {
                super.process(chain)
                XHReportSdk.getInstance().checkUpgrade()
                // Same completion as the full chain: upgrade check, then homeFragment.onShow() if
                // MAIN has been shown, then proceed and the PageName post.
                homeFragment?.onShow()
                chain?.proceed()
                FlowBus.post(PageName,"首页启动结束")
            }
        })
        // 启动处理流程，开始执行所有拦截器
        processChain.proceed()
    }

    companion object Launcher {

        /**
         * auto is stored as "auto_vip", which the first startup step reads; false skips the VIP
         * page. No "tab" extra is set, so onCreate falls back to MAIN.
         */
        fun start(context: Context, uri: Uri? = null, auto:Boolean = true ) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("auto_vip", auto)
            intent.data = uri
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * 启动 MainActivity，并直接显示指定的 Tab
         * @param context 上下文
         * @param tab Tab标识符：DRAW, MAIN, TASK, ME
         */
        fun startWithTab( context: Context, tab: String) {
            // No "auto_vip" extra is added, so the startup VIP step uses its default of true. The
            // tab must be one of the four tags, or showFragment throws.
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("tab", tab)
            // The same NEW_TASK rule as in start applies to non-Activity contexts.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
