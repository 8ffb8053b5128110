package com.tools.app.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.WindowManagerGlobal
import android.view.animation.Transformation
import android.widget.TextView
import app.api.MessageItem
import com.google.android.material.tabs.TabLayout
import com.tools.app.EventTracker
import com.tools.app.PromotionEvent
import com.tools.app.R
import com.tools.app.base.AppStorage
import com.tools.app.db.AppDatabase
import com.tools.app.db.Drama
import com.tools.app.flowbus.FlowBus
import com.tools.app.mvi.MessageManager
import com.tools.app.ui.dialog.PrivacyStep1Dialog
import com.tools.app.ui.dialog.PrivacyStep2Dialog
import com.tools.app.ui.dialog.RuleDialog
import com.tools.app.ui.vip.VipActivity
import com.xhroi.report.sdk.XHReportSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import report.PromotionPlan
import stub.server.StubServer

/**
 * The app's start against the server stand-in: splash and consent, deep links and the
 * warm-start ad, the main shell and its startup chain, the Home tab; then the rules they rest on
 * (ids for the drama SDK or the server, category merging and fallback, the chain's order and skips).
 */
@RunWith(RobolectricTestRunner::class)
class StartHomeJobsTest {
    @get:Rule val stand = ServerRule()
    private val app get() = RuntimeEnvironment.getApplication()
    private val service get() = stand.service

    @Before
    fun start() {
        // Granted before, so the chain's permission step passes on.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun stop() {
        // What Android ends with the process: this test's activities, and the sticky links (a
        // payload Home ignores replaces them).
        AppDriver.closeAll()
        FlowBus.post(EventTracker)
        FlowBus.post(PromotionEvent)
        AppDriver.settle(100)
    }

    /** The class of the next activity [from] started, if any. */
    private fun next(from: Activity): String? =
        shadowOf(from).nextStartedActivity?.component?.className

    private fun dialog() = AppDriver.shownDialogs().lastOrNull()

    private fun click(view: View?, settle: Long = 1000) {
        view!!.performClick()
        AppDriver.settle(settle)
    }

    /** Android destroys finished activities; under Robolectric the test does. */
    private fun reapFinished() = AppDriver.controllers.filterKeys { it.isFinishing && !it.isDestroyed }.values.forEach { it.pause().stop().destroy() }

    /** Back from the VIP page the chain opens first, then each chain dialog closed: the steps seen, in order. */
    private fun finishChain(main: MainActivity): List<String> {
        val steps = mutableListOf(next(main)!!.substringAfterLast('.'))
        AppDriver.controllers[main]!!.pause().resume()
        AppDriver.settle(2000)
        while (true) {
            val shown = dialog() ?: break
            steps += shown.javaClass.simpleName
            click(shown.findViewById(R.id.close), 2000)
        }
        return steps
    }

    private fun startToHome(): MainActivity {
        val main = AppDriver.agreeAndContinue(AppDriver.launch()) as MainActivity
        finishChain(main)
        return main
    }

    private fun home(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("MAIN") as HomeFragment

    private fun tabNames(tabs: TabLayout) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_name).text.toString() }

    /** The Home sub-page at [position], selected and loaded. */
    private fun homePage(main: MainActivity, position: Int): View {
        val home = home(main)
        home.binding.tabLayout.getTabAt(position)!!.select()
        AppDriver.settle(3000)
        return home.childFragmentManager.findFragmentByTag("f$position")!!.requireView()
    }

    /** What was started from the app context since the last call (other tests' leftovers may add more). */
    private fun startedFromApp(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    @Suppress("DEPRECATION")
    private fun Intent.drama(): Drama? =
        if (component?.className == DramaDetailActivity::class.java.name) getParcelableExtra(com.tools.app.common.getExtraKey()) else null

    private fun link(id: String, index: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse("https://page.example/drama?id=$id&index=$index"), app, DeepLinkActivity::class.java)

    private fun inviteWindow() = WindowManagerGlobal.getInstance().windowViews.firstOrNull {
        it.isAttachedToWindow && app.getString(R.string.cash_waiting_to_get) in AppDriver.texts(it)
    }

    @Test
    fun splashConsentDisagreeLaterLaunchAndYoungMode() {
        val splash = AppDriver.launch()
        click(dialog()!!.findViewById(R.id.reject))
        assertTrue(dialog() is PrivacyStep2Dialog)
        // Agreeing on step 2 asks step 1 again; declining both leaves.
        click(dialog()!!.findViewById(R.id.accept))
        assertTrue(dialog() is PrivacyStep1Dialog)
        click(dialog()!!.findViewById(R.id.reject))
        click(dialog()!!.findViewById(R.id.reject))
        assertTrue(splash.isFinishing)
        assertFalse(AppStorage.isPrivacyAccepted)
        assertNull(next(splash))

        AppDriver.agreeAndContinue(AppDriver.launch())
        val later = AppDriver.launch()
        assertNull(AppDriver.shownDialogs().firstOrNull { it.ownerActivity == later })
        AppDriver.settle(8000)
        assertEquals(MainActivity::class.java.name, next(later))

        AppStorage.isYoungMode = true
        val young = AppDriver.launch()
        assertNull(dialog()?.takeIf { it.ownerActivity == young })
        assertEquals(YoungModeActivity::class.java.name, next(young))
    }

    @Test
    fun deepLinkColdAndRunningThenWarmStartAd() {
        // Not running yet: the link goes through the splash and consent, then Home opens the
        // server's drama (a 19-digit id) at the linked episode.
        AppDriver.open(link("1000000000000001003", "2"))
        val launched = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, launched.component!!.className)
        val splash = AppDriver.open(launched)
        AppDriver.settle()
        val main = AppDriver.agreeAndContinue(splash) as MainActivity
        finishChain(main)
        assertTrue(startedFromApp().mapNotNull { it.drama() }.any { it.dramaId == 1000000000000001003L && it.rank == 3 && it.source == "api" })

        // Running: the SDK's drama opens at once and MainActivity comes to the front.
        AppDriver.open(link("1005", "0"))
        AppDriver.settle(2000)
        val started = startedFromApp()
        assertTrue(started.mapNotNull { it.drama() }.any { it.dramaId == 1005L && it.rank == 1 && it.source == "csj" })
        assertTrue(started.any { it.component!!.className == MainActivity::class.java.name })

        // Back from the background: the in-app splash ad over the page, then a reward ad on the
        // page when it closes; not for VIP users.
        reapFinished()
        val controller = AppDriver.controllers[main]!!
        controller.pause().stop().restart().resume()
        controller.pause()
        val inApp = AppDriver.open(shadowOf(main).nextStartedActivity)
        assertTrue(inApp is SplashInAppActivity)
        controller.stop()
        AppDriver.settle(1000)
        assertTrue(AppDriver.texts(inApp.window.decorView).contains("开屏广告（示意）"))
        AppDriver.settle(8000)
        assertTrue(inApp.isFinishing)
        AppDriver.controllers[inApp]!!.pause()
        val reported = XHReportSdk.getInstance().events.size
        controller.restart().resume()
        AppDriver.controllers[inApp]!!.stop().destroy()
        AppDriver.settle(1000)
        val events = XHReportSdk.getInstance().events.let { synchronized(it) { it.drop(reported) } }
        assertTrue(events.any { it.name == "ad_show" && it.params!!["type"] == "reward" })

        val accounts = service.accounts
        accounts.markPaid(accounts.order(accounts.current(), "vip", 1, 7, 0, 100).orderId)
        controller.pause().resume()
        AppDriver.settle(2000)
        controller.pause().stop().restart().resume()
        AppDriver.settle(500)
        assertNull(next(main))
    }

    @Test
    fun mainShellChainTabsAndBack() {
        val main = AppDriver.agreeAndContinue(AppDriver.launch()) as MainActivity
        assertEquals(listOf("VipActivity", "NewUserGiftDialog", "InviteDialog"), finishChain(main))
        assertFalse(AppStorage.isTodayFirstLaunch)
        // The chain ended in Home's onShow: the invite window floats over the page.
        click(inviteWindow()!!.findViewById<View>(R.id.close).parent as View)
        assertEquals(InviteActivity::class.java.name, next(main))

        click(main.window.decorView.findViewWithTag<View>("ME"))
        assertTrue(main.supportFragmentManager.fragments.single { it.isVisible } is MeFragment)
        AppDriver.controllers[main]!!.newIntent(Intent(main, MainActivity::class.java).putExtra("tab", "DRAW"))
        AppDriver.settle()
        assertTrue(main.supportFragmentManager.fragments.single { it.isVisible } is HomeDrawFragment)

        main.onBackPressed()
        assertEquals(app.getString(R.string.click_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun homeTopBarPagesAndRecentPlay() {
        val main = startToHome()
        val bar = home(main).binding
        assertEquals("+30", bar.taskCount.text.toString())
        // The message icon shows for every user; its dot, while a message is unread.
        assertTrue(bar.messageIcon.isShown)
        assertFalse(bar.redDot.isShown)
        MessageManager.saveMessage(MessageItem(id = "notice", title = "新剧上线", content = "今晚更新"))
        AppDriver.settle(300)
        assertTrue(bar.redDot.isShown)
        click(bar.messageIcon)
        val center = AppDriver.open(shadowOf(main).nextStartedActivity) as MessageCenterActivity
        click(center.findViewById(R.id.detail_btn))
        assertFalse(bar.redDot.isShown)
        click(bar.searchEdittext); assertEquals(SearchActivity::class.java.name, next(main))
        click(bar.vipIcon); assertEquals(VipActivity::class.java.name, next(main))
        click(bar.taskIcon); assertEquals(TaskActivity::class.java.name, next(main))
        // The flipper flips by itself and binds a hot word as its in-animation starts (Robolectric's
        // ViewAnimator runs none, so the test starts it as a frame would); a tap searches the shown word.
        assertTrue(bar.textFlipper.isFlipping)
        bar.textFlipper.inAnimation.getTransformation(SystemClock.uptimeMillis(), Transformation())
        val word = (bar.textFlipper.currentView as TextView).text.toString()
        assertTrue(word.isNotEmpty())
        click(bar.textFlipper)
        val search = shadowOf(main).nextStartedActivity
        assertEquals(word, search.getStringExtra(com.tools.app.common.getExtraKey()))

        // Find: the recommend page (banner, three dramas, ad, the rest), refresh and load-more.
        val find = homePage(main, 0)
        assertEquals(listOf("推荐", "都市", "古装", "悬疑", "甜宠", "乡村", "科幻"), tabNames(find.findViewById(R.id.tab_layout)))
        val recommend = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<ListRecommendFragment>().single()
        val grid = recommend.binding.recyclerView
        assertTrue(AppDriver.texts(grid).contains("立即观看"))
        val before = grid.adapter!!.itemCount
        val asked = { service.log.count { it == "GET /api/v1/short/play/recommend" } }
        val pages = asked()
        recommend.binding.refreshLayout.autoLoadMore()
        AppDriver.settle(2000)
        // Page 2 is asked for; the stand-in's catalogue has no more, so the list stays.
        assertEquals(pages + 1, asked())
        assertEquals(before, grid.adapter!!.itemCount)
        recommend.binding.refreshLayout.autoRefresh()
        AppDriver.settle(3000)
        assertEquals(pages + 2, asked())
        assertEquals(before, grid.adapter!!.itemCount)

        assertTrue(AppDriver.texts(homePage(main, 1)).containsAll(listOf("重返十八岁", "宫墙柳", "第七个证人")))
        val ranks = homePage(main, 2)
        assertEquals(listOf("热播榜", "新剧榜", "热搜榜"), tabNames(ranks.findViewById(R.id.tab_layout)))
        click(ranks.findViewById(R.id.rule))
        assertTrue(dialog() is RuleDialog)
        dialog()!!.dismiss()
        val actor = AppDriver.texts(homePage(main, 3))
        assertTrue(actor.containsAll(listOf("全部", "男演员", "女演员", "林晓", "星河归途")))
        assertEquals(listOf("全部", "都市", "乡村", "古装", "科幻"), tabNames(homePage(main, 4).findViewById(R.id.tab_layout)))

        // The recent-play strip shows the last drama played and opens it.
        val played = Drama().apply { dramaId = 1002; title = "云上茶园"; rank = 4; currentEpisode = 1 }
        AppDatabase.instance.dramaDao().saveDrama(played)
        AppDriver.settle(2000)
        val strip = home(main).recentPlayView!!
        assertTrue(AppDriver.texts(strip).contains("云上茶园"))
        click(strip)
        assertEquals(1002L, shadowOf(main).nextStartedActivity.drama()!!.dramaId)
        // The database outlives the test under Robolectric.
        AppDatabase.instance.dramaDao().delete(played)
    }

    @Test
    fun shortIdsOpenThroughTheDramaSdkLongOnesThroughTheServer() {
        val main = startToHome()
        val callback = XHReportSdk.getInstance().config.callback
        callback.onPromotionPlan(PromotionPlan("c1", "plan-drama_id_1004-a", null, null, null))
        AppDriver.settle(2000)
        assertTrue(startedFromApp().mapNotNull { it.drama() }.any { it.dramaId == 1004L })
        assertFalse(service.log.any { it.contains("/short/play/id/") })

        callback.onPromotionPlan(PromotionPlan("c2", null, "p-drama_id_1234567890123456789", null, null))
        AppDriver.settle(2000)
        assertTrue(service.log.contains("GET /api/v1/short/play/id/1234567890123456789"))
        // The stand-in has no such drama: nothing opens and the failure is reported.
        assertNull(next(main))
        assertTrue(XHReportSdk.getInstance().events.any { it.name == "open_promotion_fail" && it.params!!["source"] == "api" })
    }

    @Test
    fun findMergesServerAndSdkCategoriesAndFallsBackWhenTheServerFails() {
        val real = service
        stand.server.register("service.example", StubServer.Host { call ->
            if (call.path == "/api/v1/short/play/category/list") null else real.handle(call)
        })
        val main = startToHome()
        val tabs = homePage(main, 0).findViewById<TabLayout>(R.id.tab_layout)
        // Default categories from the app, the SDK's own appended after them.
        assertEquals(listOf("推荐", "都市", "古装", "甜宠", "逆袭", "乡村", "科幻"), tabNames(tabs))
        // A merged category lists the server's dramas of that id and the SDK's of that name.
        tabs.getTabAt(1)!!.select()
        AppDriver.settle(3000)
        val page = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<ListFragment>().first { it.isResumed }
        assertTrue(AppDriver.texts(page.requireView()).containsAll(listOf("星河归途", "归乡之路")))
    }

    @Test
    fun chainSkipsVipPageGiftAndInviteForAVipUserLaterTheSameDay() {
        val first = startToHome()
        val accounts = service.accounts
        accounts.markPaid(accounts.order(accounts.current(), "vip", 1, 7, 0, 100).orderId)
        AppDriver.controllers[first]!!.pause().resume()
        AppDriver.settle(2000)
        first.finish()
        reapFinished()

        val main = AppDriver.open(Intent(app, MainActivity::class.java)) as MainActivity
        AppDriver.settle(2000)
        assertNull(next(main))
        assertNull(dialog())
        assertTrue(inviteWindow() != null)
    }
}
