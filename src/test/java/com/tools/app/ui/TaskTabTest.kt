package com.tools.app.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tools.app.R
import com.tools.app.base.AppStorage
import com.tools.app.mvi.TaskCenter
import com.tools.app.ui.dialog.ShareInviteDialog
import com.tools.app.ui.dialog.SignInDialog
import com.tools.app.ui.view.WatchDramaStepView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The Task tab reached from the app's start: sign in, claim a watch step, the watch-ad cooldown.
 */
@RunWith(RobolectricTestRunner::class)
class TaskTabTest {
    @get:Rule val stand = ServerRule()
    private val accounts get() = stand.accounts
    private val coins get() = accounts.coins(accounts.current())

    /** The task row whose title starts with [title]. */
    private fun taskRow(page: View, title: String): View =
        page.findViewById<ViewGroup>(R.id.daily_task).children()
            .first { it.findViewById<TextView>(R.id.task_title)?.text?.startsWith(title) == true }

    private fun closeRewardDialog() {
        AppDriver.shownDialogs().last().findViewById<View>(R.id.close).performClick()
        AppDriver.settle(3000)
    }

    /** Watches the task's reward ad to its end and closes it. */
    private fun watchAd(main: MainActivity) {
        val close = main.window.decorView.touchables.last { (it as? TextView)?.text == "关闭" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        close.performClick()
        AppDriver.settle()
    }

    @Test
    fun signInWatchStepAndAdCooldown() {
        // A device up for more than the five-minute ad cooldown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        val main = AppDriver.agreeAndContinue(AppDriver.launch()) as MainActivity
        val root = main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val tabs = (0 until root.childCount).map { root.getChildAt(it) }.single { it.id == R.id.tab_layout } as ViewGroup
        tabs.getChildAt(2).performClick()
        AppDriver.settle()
        val page = main.supportFragmentManager.findFragmentByTag("TASK")!!.requireView()
        val gold = page.findViewById<TextView>(R.id.gold)
        assertEquals("0", gold.text.toString())

        // The day's sign-in dialog opens with the tab; signing in pays day 1 and counts the day.
        (AppDriver.shownDialogs().last() as SignInDialog).findViewById<View>(R.id.btn).performClick()
        AppDriver.settle()
        assertEquals(30L, coins)
        closeRewardDialog()
        assertEquals("30", gold.text.toString())
        assertEquals(main.getString(R.string.sign_days_complete, "1"), page.findViewById<TextView>(R.id.sign_days).text.toString())
        assertFalse(page.findViewById<View>(R.id.sign_btn).isEnabled)
        // Back on the tab the same day, the dialog stays away.
        tabs.getChildAt(1).performClick()
        tabs.getChildAt(2).performClick()
        AppDriver.settle()
        assertTrue(AppDriver.shownDialogs().none { it is SignInDialog })
        // The invite card: join opens the invite page, the link its share dialog.
        page.findViewById<View>(R.id.share_join).performClick()
        assertEquals(InviteActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        page.findViewById<View>(R.id.share_url).performClick()
        AppDriver.settle()
        assertTrue(AppDriver.shownDialogs().last() is ShareInviteDialog)
        AppDriver.shownDialogs().last().dismiss()

        // Three minutes watched in the player make the 2-minute step claimable on the next visit.
        TaskCenter.addWatchDuration(Duration.ofMinutes(3).toMillis())
        tabs.getChildAt(1).performClick()
        tabs.getChildAt(2).performClick()
        AppDriver.settle()
        val steps = page.findViewById<ViewGroup>(R.id.daily_task).children().filterIsInstance<WatchDramaStepView>().single()
        steps.children().single { it.hasOnClickListeners() }.performClick()
        AppDriver.settle()
        assertEquals(60L, coins)
        closeRewardDialog()
        assertEquals("60", gold.text.toString())
        assertTrue(TaskCenter.isDramaStepWatched(2))

        // A watched task ad pays and starts the five-minute cooldown on the button.
        taskRow(page, "看视频领金币").findViewById<View>(R.id.task_btn).performClick()
        AppDriver.settle()
        watchAd(main)
        assertEquals(90L, coins)
        closeRewardDialog()
        val adButton = { taskRow(page, "看视频领金币").findViewById<TextView>(R.id.task_btn) }
        assertTrue(adButton().text.matches(Regex("0[45]:\\d\\d")))
        adButton().performClick()
        AppDriver.settle()
        assertEquals(1, AppStorage.todayWatchTaskAdCount)
        // The countdown's delays run on real time (its dispatcher has no delay of its own), so the
        // next tick after the five minutes needs a moment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        repeat(50) { if (adButton().text.toString() != main.getString(R.string.to_watch)) AppDriver.settle(100) }
        assertEquals(main.getString(R.string.to_watch), adButton().text.toString())
    }

    private fun ViewGroup.children() = (0 until childCount).map { getChildAt(it) }
}
