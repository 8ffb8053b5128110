/*
 * Drives TaskCenter against the stub server: the daily reset and sign-in streak, the
 * watch-duration steps, the watch-ad task, the share and follow rewards, and how
 * WatchDramaStepView opens steps. Before each test the app runs its post-consent init so the pay
 * SDK logs the device in, and the pay base URL is set. The test then waits for the server to hold
 * a current account and fetches the user. coins reads that account's balance on the server.
 * Rewards arrive asynchronously, so tests poll with waitFor instead of asserting at once. Task
 * mode 1 marks a task still open and 2 a task done.
 */
package com.tools.app.mvi

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.tools.app.App
import com.tools.app.R
import com.tools.app.base.AppStorage
import com.tools.app.ui.ServerRule
import com.tools.app.ui.view.WatchDramaStepView
import com.tools.pay.PayCoin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TaskCenterTest {
    @get:Rule val stand = ServerRule()
    private lateinit var activity: FragmentActivity
    private val accounts get() = stand.accounts
    /**
     * Getters, so each read uses the account the server currently holds.
     */
    private val coins get() = accounts.coins(accounts.current())
    /**
     * One day back in milliseconds; storing it in lastDateCheckTime makes checkDailyReset treat
     * now as a new day.
     */
    private val yesterday get() = System.currentTimeMillis() - 86_400_000L

    @Before
    fun start() {
        // As after the privacy consent: the pay SDK logs the device in, which the coin calls need.
        App.instance.initAfterAgreement()
        PayCoin.setBaseUrl("https://media.example")
        waitFor { accounts.current() != null }
        runBlocking { Api.queryUser() }
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @Test
    fun dailyResetAndSignInOnceADay() {
        AppStorage.lastDateCheckTime = yesterday
        AppStorage.signDays = 2
        AppStorage.signFinishToday = true
        AppStorage.hasTodayShared = true
        // Day flags the reset is expected to clear.
        AppStorage.todayWatchTaskAdCount = 3
        TaskCenter.checkDailyReset()
        // A new day keeps a streak whose last day was signed, and clears the day's flags.
        assertTrue(TaskCenter.signedInState.value)
        // Yesterday was signed, so the streak of 2 is kept.
        assertEquals(2, TaskCenter.signInDays.value)
        assertFalse(AppStorage.hasTodayShared)
        assertEquals(0, AppStorage.todayWatchTaskAdCount)

        TaskCenter.signInToday(activity)
        // Signing in pays until the account holds 80 coins, and the streak rises to 3.
        waitFor { coins == 80L }
        assertEquals(3, AppStorage.signDays)
        TaskCenter.checkDailyReset()
        assertFalse(TaskCenter.signedInState.value)

        // A missed day, or a finished seven-day cycle, restarts the streak.
        AppStorage.lastDateCheckTime = yesterday
        AppStorage.signFinishToday = false
        TaskCenter.checkDailyReset()
        // Worked: a new day with signFinishToday false means the last day was missed, so the
        // streak drops to 0.
        assertEquals(0, TaskCenter.signInDays.value)
        AppStorage.lastDateCheckTime = yesterday
        AppStorage.signDays = 7
        AppStorage.signFinishToday = true
        TaskCenter.checkDailyReset()
        // Seven signed days complete the cycle, so the new day restarts signDays at 0.
        assertEquals(0, AppStorage.signDays)
    }

    @Test
    fun watchStepsPayOnceEach() {
        TaskCenter.refreshTasks()
        TaskCenter.completeWatchDurationStepReward(activity, 2, 30L)
        waitFor { TaskCenter.isDramaStepWatched(2) }
        assertEquals(30L, coins)
        // Still mode 1 while later steps remain.
        assertEquals(1, TaskCenter.tasks.value.first { it.name == "WATCH_DRAMA" }.mode)
        listOf(10 to 80L, 20 to 150L, 50 to 200L).forEach { (step, reward) ->
            TaskCenter.completeWatchDurationStepReward(activity, step, reward)
            waitFor { TaskCenter.isDramaStepWatched(step) }
        }
        // Worked: 30 + 80 + 150 + 200 = 460, each step paid once.
        assertEquals(460L, coins)
        assertEquals(2, TaskCenter.tasks.value.first { it.name == "WATCH_DRAMA" }.mode)
    }

    /** Shows the reward ad of the watch-ad task, watches it to the end and closes it. */
    private fun watchAd() {
        TaskCenter.doWatchAdTask(activity)
        var close: View? = null
        waitFor {
            // lastOrNull takes the last touchable with that text, the one the newest ad added.
            close = activity.window.decorView.touchables.lastOrNull { (it as? TextView)?.text == "关闭" }
            close != null
        }
        // Fifteen seconds of looper time let the video play out before the close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        close!!.performClick()
    }

    @Test
    fun watchAdTaskStartsTheCooldownAndPaysFiveTimes() {
        // Four views already today, so the next one is the fifth.
        AppStorage.todayWatchTaskAdCount = 4
        TaskCenter.refreshTasks()
        watchAd()
        waitFor { AppStorage.todayWatchTaskAdCount == 5 && coins == 30L }
        // The view's time starts TaskFragment's cooldown; the fifth view finishes the task.
        assertEquals(SystemClock.elapsedRealtime(), AppStorage.todayWatchTaskAdTime)
        assertEquals(2, TaskCenter.tasks.value.first { it.name == "WATCH_AD" }.mode)
        watchAd()
        waitFor { AppStorage.todayWatchTaskAdCount == 6 }
        // The sixth view is counted but pays nothing; coins stay at 30.
        assertEquals(30L, coins)
    }

    @Test
    fun watchStepsOpenAtTheirMinutes() {
        // Marks the 2-minute step as already claimed.
        AppStorage.setDoneSomething("WATCH_DRAMA2", true)
        TaskCenter.refreshTasks()
        val view = WatchDramaStepView(activity)
        // Ten minutes watched reach the 10-minute step; the claimed 2-minute step stays shut.
        view.setSteps(TaskCenter.tasks.value.first { it.name == "WATCH_DRAMA" }.pairs, 600_000L)
        // Open steps are the children that have a click listener.
        val open = (0 until view.childCount).map { view.getChildAt(it) }.filter { it.hasOnClickListeners() }
        assertEquals(listOf("80"), open.map { it.findViewById<TextView>(R.id.step).text.toString() })
        // The next step is the first one above ten minutes watched.
        assertEquals(20 to 150L, view.nextStep)
        view.setSteps(listOf(10 to 80L), 599_999L)
        // Worked: 599,999 ms is one millisecond short of ten minutes, so the 10-minute step is
        // still next rather than open.
        assertEquals(10 to 80L, view.nextStep)
    }

    @Test
    fun shareAndFollowPayOnceADay() {
        TaskCenter.refreshTasks()
        val share = { TaskCenter.tasks.value.first { it.name == "SHARE_APP" } }
        assertEquals(1, share().mode)
        // Back from a share the task turns claimable and is claimed; a second return pays nothing.
        ShareHelper.afterShare(activity)
        waitFor { AppStorage.hasTodayShareRewarded }
        // A second return and a second follow pay nothing more.
        ShareHelper.afterShare(activity)
        TaskCenter.followDrama(activity)
        TaskCenter.followDrama(activity)
        // Share and follow rewards together bring the account to 100 coins.
        waitFor { coins == 100L }
        // Done tasks sort last.
        assertEquals(listOf(1, 1, 2, 2), TaskCenter.tasks.value.map { it.mode })
        assertEquals(2, share().mode)

        AppStorage.lastDateCheckTime = yesterday
        TaskCenter.checkDailyReset()
        assertEquals(1, share().mode)
        assertEquals(1, TaskCenter.tasks.value.first { it.name == "FOLLOW_DRAMA" }.mode)
        // The reset reopens both tasks, but coins already paid stay.
        assertEquals(100L, coins)
    }
}
