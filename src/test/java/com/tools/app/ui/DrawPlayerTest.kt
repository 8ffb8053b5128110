package com.tools.app.ui

import android.app.Activity
import android.content.pm.PackageInfo
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.tools.app.R
import com.tools.app.db.AppDatabase
import com.tools.app.db.Drama
import com.tools.app.ui.dialog.AdUnlockDialog
import com.tools.app.ui.dialog.NextAdDialog
import com.tools.app.ui.dialog.UnlockBenefitDialog
import com.tools.app.ui.dialog.UnlockPayDialog
import com.tools.app.ui.view.player.player.VideoView
import com.tools.app.ui.vip.VipActivity
import com.tools.pay.PaySdk
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import stub.server.StubServer

/**
 * The Draw tab's feed and the player, driven from the app's start against the server stand-in:
 * the feed follows, advances and pages with the ids already watched; a drama opened from it plays,
 * refuses to skip a locked episode and unlocks one with coins, then (coins short) by reward ad.
 * Then the unlock rules: the coin cost, the VIP page and VIP users, and the order of the offers
 * for a drama of the SDK's player, whose unlock listener gets the result.
 */
@RunWith(RobolectricTestRunner::class)
class DrawPlayerTest {
    @get:Rule val stand = ServerRule()
    private val service get() = stand.service
    private val flowBodies = mutableListOf<String>()

    /** The config's foryouShow (the catalogue's is 1, these tests start at 0): 1 shows the drama SDK's feed on the Draw tab, 0 the server's. */
    private fun sdkFeed(shown: Boolean) = service.config.addProperty("foryouShow", if (shown) 1 else 0)

    @Before
    fun start() {
        sdkFeed(false)
        stand.server.register("service.example", StubServer.Host { call ->
            if (call.path == "/api/v1/short/play/flow/list") synchronized(flowBodies) { flowBodies.add(call.body) }
            service.handle(call)
        })
    }

    /** Every video plays for durationMs. */
    private fun playable(durationMs: Int) =
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(durationMs, 0) }

    /** From the launcher through consent to the Draw tab; its recommend page is the server's feed. */
    private fun drawFeed(): RecyclerView {
        val main = AppDriver.agreeAndContinue(AppDriver.launch())
        main.window.decorView.findViewWithTag<View>("DRAW").performClick()
        AppDriver.settle(3000)
        return find(main.window.decorView) { it is RecyclerView && it.adapter is DrawApiFragment.PlayAdapter } as RecyclerView
    }

    private fun find(v: View, match: (View) -> Boolean): View? {
        if (match(v) && v.isShown) return v
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) find(v.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun clickText(root: View, text: String) =
        find(root) { it is TextView && it.text.toString() == text }!!.performClick()

    @Test
    fun feedFollowsAdvancesAndPagesWithWatchedIds() {
        playable(12_000)
        val feed = drawFeed()
        assertEquals(14, feed.adapter!!.itemCount)

        feed.getChildAt(0).findViewById<View>(R.id.follow).performClick()
        val followed = runBlocking { AppDatabase.instance.dramaDao().observeFollows().first() }.single().dramaId

        // 12 s in, the first drama ends, after more than 10 s of it counted as watched.
        AppDriver.settle(13_000)
        val layout = feed.layoutManager as LinearLayoutManager
        assertEquals(1, layout.findFirstCompletelyVisibleItemPosition())

        feed.smoothScrollToPosition(13)
        AppDriver.settle(3000)
        val next = JsonParser.parseString(flowBodies.last()).asJsonObject
        assertEquals(2, next["pageNum"].asInt)
        assertEquals(listOf(followed), next["watchedSpIds"].asJsonArray.map { it.asLong })

        // Opened again from server data, as Home and links open it, and left, it stays followed.
        AppDriver.controllers[openApi(feed.context as Activity, followed, 1)]!!.pause()
        assertEquals(listOf(followed), runBlocking { AppDatabase.instance.dramaDao().observeFollows().first() }.map { it.dramaId })
    }

    private fun chooseEpisode(detail: Activity, ep: Int) {
        detail.findViewById<View>(R.id.choose).performClick()
        AppDriver.settle(300)
        val list = AppDriver.shownDialogs().last().findViewById<RecyclerView>(R.id.recycler_view)
        list.scrollToPosition(ep - 1)
        AppDriver.settle(300)
        list.findViewHolderForAdapterPosition(ep - 1)!!.itemView.performClick()
        AppDriver.settle(2000)
    }

    /** The episode the player shows and whether it plays that episode's own file. */
    private fun shown(detail: DramaDetailActivity): Pair<Int, Boolean> {
        val fragment = detail.playFragment!!
        // The draw ad's page has no video view.
        val view = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).findViewById<VideoView?>(R.id.video_view)
        val player = view?.let { VideoView::class.java.getDeclaredField("player").apply { isAccessible = true }.get(it) as MediaPlayer? }
        val url = fragment.getShortPlayDetail()!!.shortPlayEpisodeList!![fragment.currentEpisodeNumber - 1].url
        return fragment.currentEpisodeNumber to (view?.getCurrentPlayState() == 3 && shadowOf(player).dataSource == DataSource.toDataSource(url))
    }

    @Test
    fun lockedEpisodeUnlocksWithCoinsThenByRewardAdWhenCoinsAreShort() {
        playable(60_000)
        val feed = drawFeed()
        val uid = service.accounts.current()
        service.accounts.add(uid, 50)
        // "All 20 episodes" of 山海小镇 (5 free, 50 coins an episode).
        val page = (0 until 14).firstNotNullOf { i ->
            feed.scrollToPosition(i)
            AppDriver.settle(300)
            feed.getChildAt(0).takeIf { AppDriver.texts(it).contains("山海小镇") }
        }
        page.findViewById<View>(R.id.total_count).performClick()
        val next = shadowOf(feed.context as Activity).nextStartedActivity
        val detail = Robolectric.buildActivity(DramaDetailActivity::class.java, next).setup().get()
        AppDriver.settle(3000)
        assertEquals(2 to true, shown(detail))

        chooseEpisode(detail, 7)
        assertEquals(detail.getString(R.string.unlock_skip_episode_prompt), ShadowToast.getTextOfLatestToast())
        assertEquals(2 to true, shown(detail))

        chooseEpisode(detail, 6)
        assertEquals(6 to true, shown(detail))
        assertEquals(0L, service.accounts.coins(uid))

        chooseEpisode(detail, 7)
        assertTrue(AppDriver.shownDialogs().single() is UnlockPayDialog)
        assertEquals(7 to false, shown(detail))

        AppDriver.shownDialogs().single().findViewById<View>(R.id.close).performClick()
        AppDriver.settle(500)
        AppDriver.shownDialogs().single { it is AdUnlockDialog }.findViewById<View>(R.id.ok).performClick()
        AppDriver.settle(16_000)
        // The reward video and the interstitial shown over it are closed.
        clickText(detail.window.decorView, "关闭")
        AppDriver.settle(300)
        clickText(detail.window.decorView, "关闭")
        AppDriver.settle(500)
        AppDriver.shownDialogs().single { it is NextAdDialog }.findViewById<View>(R.id.custom).performClick()
        AppDriver.settle(2000)
        assertEquals(7 to true, shown(detail))
        assertEquals(0L, service.accounts.coins(uid))
        assertTrue(AppDriver.shownDialogs().isEmpty())
    }

    /** A server drama opened at an episode, as the app's lists open one. */
    private fun openApi(main: Activity, id: Long, episode: Int): DramaDetailActivity {
        DramaDetailActivity.start(main, Drama().apply { dramaId = id; source = "api"; total = 20; rank = episode })
        val detail = AppDriver.open(shadowOf(main).nextStartedActivity) as DramaDetailActivity
        AppDriver.settle(3000)
        return detail
    }

    @Test
    fun coinCostIsTheDramasPriceElseTheConfiguredAmount() {
        playable(60_000)
        val main = AppDriver.agreeAndContinue(AppDriver.launch())
        val uid = service.accounts.current()
        service.accounts.add(uid, 40)
        // 宫墙柳 asks 30 coins an episode: its first locked episode unlocks at once.
        val priced = openApi(main, 1000000000000001013, 6)
        assertEquals(6 to true, shown(priced))
        assertEquals(10L, service.accounts.coins(uid))
        assertTrue(AppDriver.shownDialogs().isEmpty())
        // 山海小镇 has no price, so the configured 50 apply: 10 coins are short and the pay offer comes.
        // It stays open over the config load of the player's start; a coin pack bought in it
        // (paid by the test) unlocks the episode once: the coins lent for it are spent on it.
        val unpriced = openApi(main, 1000000000000001009, 6)
        val offer = AppDriver.shownDialogs().single() as UnlockPayDialog
        assertEquals(6 to false, shown(unpriced))
        assertEquals(10L, service.accounts.coins(uid))
        val grid = offer.findViewById<RecyclerView>(R.id.recycler_view)
        offer.findViewById<View>(R.id.checkbox).performClick()
        (0 until grid.childCount).map { grid.getChildAt(it) }.first { AppDriver.texts(it).contains("600") }.performClick()
        service.accounts.markPaid(stand.newOrder().orderId)
        AppDriver.settle(3000)
        assertTrue(AppDriver.shownDialogs().isEmpty())
        assertEquals(6 to true, shown(unpriced))
        assertEquals(610L, service.accounts.coins(uid))
    }

    @Test
    fun vipOnlyDramaOpensTheVipPageAndPlaysForVipUsers() {
        playable(60_000)
        val main = AppDriver.agreeAndContinue(AppDriver.launch())
        // 深夜来电: VIP only (payLock 1), six free episodes.
        val locked = openApi(main, 1000000000000001007, 7)
        assertEquals(VipActivity::class.java.name, shadowOf(locked).nextStartedActivity.component!!.className)
        assertEquals(7 to false, shown(locked))
        // Back from the VIP page unpaid: the server refuses the episode and the coins lent for it go back.
        AppDriver.controllers[locked]!!.pause().resume()
        AppDriver.settle(2000)
        assertEquals(locked.getString(R.string.unlock_fail), ShadowToast.getTextOfLatestToast())
        assertEquals(7 to false, shown(locked))
        assertEquals(0L, service.accounts.coins(service.accounts.current()))

        service.accounts.user(service.accounts.current()).vipUntil = System.currentTimeMillis() + 86_400_000L
        runBlocking { PaySdk.refreshUser() }
        val vip = openApi(main, 1000000000000001007, 7)
        assertEquals(7 to true, shown(vip))
        assertTrue(AppDriver.shownDialogs().isEmpty())
    }

    @Test
    fun eachPagePlaysItsOwnEpisodeAroundTheDrawAdAndAJumpPlaysTheNextOne() {
        playable(6_000)
        val main = AppDriver.agreeAndContinue(AppDriver.launch())
        // 晚风告白 plays on by itself; the draw ad comes after episode 2, and a swipe passes it.
        val detail = openApi(main, 1000000000000001011, 1)
        AppDriver.settle(10_000)
        detail.playFragment!!.requireView().findViewById<RecyclerView>(R.id.recycler_view).smoothScrollToPosition(3)
        AppDriver.settle(2000)
        assertEquals(3 to true, shown(detail))
        // Right after the swipe, episode 4 picked from the list plays.
        chooseEpisode(detail, 4)
        assertEquals(4 to true, shown(detail))
        // A VIP sees no draw ad: it goes, and the page keeps its own episode.
        service.accounts.user(service.accounts.current()).vipUntil = System.currentTimeMillis() + 86_400_000L
        runBlocking { PaySdk.refreshUser() }
        AppDriver.settle(1000)
        assertEquals(4 to true, shown(detail))
    }

    /** From the start, with [coins], the SDK feed's drama opened in the SDK's player (three free episodes, 50 coins an episode). */
    private fun sdkDrama(coins: Long): DramaDetailActivity {
        sdkFeed(true)
        val main = AppDriver.agreeAndContinue(AppDriver.launch())
        main.window.decorView.findViewWithTag<View>("DRAW").performClick()
        AppDriver.settle(3000)
        service.accounts.add(service.accounts.current(), coins)
        find(main.window.decorView) { it is TextView && it.text.contains("第1集 / 共") }!!.performClick()
        val detail = AppDriver.open(shadowOf(main).nextStartedActivity) as DramaDetailActivity
        AppDriver.settle(2000)
        return detail
    }

    private fun playing(detail: DramaDetailActivity) = AppDriver.texts(detail.widget!!.fragment.requireView()).first().endsWith("播放中")

    @Test
    fun sdkDramaUnlocksThroughTheWidgetWithCoinsThenOffersShareThenAd() {
        val detail = sdkDrama(50)
        val uid = service.accounts.current()
        val widget = detail.widget!!
        fun playing() = playing(detail)

        chooseEpisode(detail, 4)
        assertEquals(4, widget.currentDramaIndex)
        assertTrue(playing())
        assertEquals(0L, service.accounts.coins(uid))

        // Coins short: the share offer comes first, once a day; closing it returns to episode 4.
        chooseEpisode(detail, 5)
        assertTrue(AppDriver.shownDialogs().single() is UnlockBenefitDialog)
        AppDriver.shownDialogs().single().findViewById<View>(R.id.close).performClick()
        AppDriver.settle(1000)
        assertEquals(4, widget.currentDramaIndex)
        chooseEpisode(detail, 5)
        assertTrue(AppDriver.shownDialogs().single() is AdUnlockDialog)
        AppDriver.shownDialogs().single().findViewById<View>(R.id.close).performClick()
        AppDriver.settle(1000)

        // A VIP user's unlock is confirmed without asking.
        service.accounts.user(uid).vipUntil = System.currentTimeMillis() + 86_400_000L
        runBlocking { PaySdk.refreshUser() }
        chooseEpisode(detail, 5)
        assertEquals(5, widget.currentDramaIndex)
        assertTrue(playing())
        assertTrue(AppDriver.shownDialogs().isEmpty())
    }

    @Test
    fun shareUnlockUnlocksTheOfferedEpisodeOnTheReturn() {
        val detail = sdkDrama(0)
        chooseEpisode(detail, 4)
        AppDriver.shownDialogs().single { it is UnlockBenefitDialog }.findViewById<View>(R.id.share_btn).performClick()
        AppDriver.settle(2000)
        shadowOf(detail.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        AppDriver.shownDialogs().single().findViewById<View>(R.id.share_wx).performClick()
        // The app goes to the background for WeChat and comes back to the player.
        AppDriver.controllers.filterKeys { !it.isFinishing }.values.forEach { it.pause().stop() }
        AppDriver.controllers[detail]!!.start().resume()
        AppDriver.settle(2000)
        assertTrue(AppDriver.shownDialogs().isEmpty())
        assertEquals(4, detail.widget!!.currentDramaIndex)
        assertTrue(playing(detail))
        // That episode only: the next one asks again.
        chooseEpisode(detail, 5)
        assertTrue(AppDriver.shownDialogs().single() is AdUnlockDialog)
    }
}
