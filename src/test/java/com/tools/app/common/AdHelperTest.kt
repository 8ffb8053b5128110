/*
 * Drives AdHelper under Robolectric to check three things: a user with status 1 is shown no ads, a
 * reward video's close reports verification only once the video has run its length, and the rules
 * for the show interval and the ad pool. Before each test the logged-in user has status 0, the ad
 * SDK is initialized and started, and a resumed FragmentActivity is built. After each test the
 * user is cleared and AdHelper.destroyAll runs. Main-looper tasks run only when idle() or idleFor
 * is called, so every assertion on shown views comes after one of them.
 */
package com.tools.app.common

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.login.model.UserInfo
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.tools.app.R
import com.tools.pay.ScopeProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdHelperTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        // Status 0 is the user these tests expect to get ads; vipUserGetsNoAd switches to 1 to see
        // none.
        ScopeProvider.userFlow.value = UserInfo(status = 0)
        TTAdSdk.init(RuntimeEnvironment.getApplication(), TTAdConfig.Builder().appId("test-app").build())
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {}
            override fun fail(code: Int, msg: String?) {}
        })
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Runs the looper work posted by SDK start and activity setup before any test body.
        idle()
    }

    @After
    fun stop() {
        ScopeProvider.userFlow.value = null
        // Runs after every test, so the next one starts with no user and after
        // AdHelper.destroyAll.
        AdHelper.destroyAll()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun container() = FrameLayout(activity).also { activity.setContentView(it) }

    /**
     * Reads the shown feed ad back from the container's tag; null when the tag is unset or holds
     * something else.
     */
    private fun shownAd(container: ViewGroup) = container.getTag(R.id.ad_tag_native_ad) as? TTFeedAd

    /**
     * Depth-first search, in child order, for the first TextView whose text equals text exactly;
     * null when none matches.
     */
    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun vipUserGetsNoAd() {
        ScopeProvider.userFlow.value = UserInfo(status = 1)
        val vipContainer = container()
        AdHelper.showCardNative(vipContainer, "card")
        // Starts as an empty list rather than null, so assertNull(draw) passes only if the
        // callback ran and handed over null.
        var draw: List<TTFeedAd>? = emptyList()
        AdHelper.loadDrawFeed(activity) { draw = it }
        idle()
        assertEquals(0, vipContainer.childCount)
        assertNull(draw)

        // The same call after switching back to status 0 adds exactly one child, so the empty VIP
        // container came from the status check.
        ScopeProvider.userFlow.value = UserInfo(status = 0)
        val container = container()
        AdHelper.showCardNative(container, "card")
        idle()
        assertEquals(1, container.childCount)
    }

    @Test
    fun rewardReachesCallerOnlyAfterVerified() {
        val closed = mutableListOf<Boolean>()
        val decor = activity.window.decorView as ViewGroup

        // Each close appends its isRewardVerified, in order.
        AdHelper.showRewardVideo(activity, "test", onClose = { closed += it.isRewardVerified() }, onError = {})
        idle()
        // Closing before the looper clock has moved records false.
        findText(decor, "关闭")!!.performClick()
        assertEquals(listOf(false), closed)

        AdHelper.showRewardVideo(activity, "test", onClose = { closed += it.isRewardVerified() }, onError = {})
        // Moves the looper clock a second past TTRewardVideoAd.VIDEO_MS so the video plays out;
        // the next assert shows that no close was recorded meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTRewardVideoAd.VIDEO_MS + 1000))
        assertEquals(1, closed.size)
        findText(decor, "关闭")!!.performClick()
        // Closing after the full length records true.
        assertEquals(listOf(false, true), closed)
    }

    @Test
    fun intervalAndPoolCountRules() {
        // runIfIntervalElapsed: the first call runs, another within 1500 ms does not, one after it does.
        val view = View(activity)
        var runs = 0
        AdHelper.runIfIntervalElapsed(view) { runs++ }
        AdHelper.runIfIntervalElapsed(view) { runs++ }
        assertEquals(1, runs)
        // Backdating the stored time by 1500 ms lets the third call run, so 1500 ms elapsed counts
        // as past the interval.
        view.setTag(R.id.ad_tag_native_ad_time, System.currentTimeMillis() - 1500)
        AdHelper.runIfIntervalElapsed(view) { runs++ }
        assertEquals(2, runs)

        // One request fetches 3 ads; each show takes one from the pool, and an emptied pool is
        // refilled, so the fourth show gets the first ad of a new batch.
        val titles = (1..4).map {
            val c = FrameLayout(activity)
            // A fresh container per show, so each one receives a single ad.
            activity.setContentView(c)
            AdHelper.showCardNative(c, "card")
            idle()
            shownAd(c)!!.title
        }
        // Worked: one request yields ads 1 to 3; the fourth show finds the pool empty, triggers a
        // new batch and gets its first ad again.
        assertEquals(listOf("示例广告 1", "示例广告 2", "示例广告 3", "示例广告 1"), titles)
    }
}
