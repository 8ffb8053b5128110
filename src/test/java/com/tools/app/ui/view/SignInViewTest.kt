/*
 * Seeds the stored sign-in count, lets TaskCenter reload it, and checks how SignInView and
 * SignInDialog label the day cells from that count. Days up to the count read as completed. The
 * next day is selected and reads as today, unless today is already signed; later days show their
 * number. The dialog's button offers the reward for the day still to be claimed.
 */
package com.tools.app.ui.view

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.tools.app.R
import com.tools.app.base.AppStorage
import com.tools.app.mvi.TaskCenter
import com.tools.app.ui.dialog.SignInDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInViewTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun storeSignIn(days: Int, finishedToday: Boolean) {
        AppStorage.signDays = days
        AppStorage.signFinishToday = finishedToday
        // Same day, so the daily reset keeps the count and only reloads it.
        AppStorage.lastDateCheckTime = System.currentTimeMillis()
        TaskCenter.checkDailyReset()
    }

    /**
     * Each day cell is a container whose inner TextView, with id day, holds the label.
     */
    private fun dayText(view: SignInView, id: Int) =
        view.findViewById<android.view.View>(id).findViewById<TextView>(R.id.day).text.toString()

    @Test
    fun marksTodayAfterTheSignedDays() {
        storeSignIn(days = 2, finishedToday = false)
        val view = SignInView(activity)
        // The view is fed TaskCenter's reloaded value rather than reading AppStorage itself.
        view.updateSignInDays(TaskCenter.signInDays.value)

        val done = activity.getString(R.string.sign_in_completed_simple)
        assertEquals(done, dayText(view, R.id.day1))
        assertEquals(done, dayText(view, R.id.day2))
        assertEquals(activity.getString(R.string.today), dayText(view, R.id.day3))
        assertTrue(view.findViewById<android.view.View>(R.id.day3).isSelected)
        assertEquals(activity.getString(R.string.sign_in_day, 4), dayText(view, R.id.day4))
    }

    @Test
    fun noTodayCellOnceTodayIsSigned() {
        // With day 3 signed today, day 4 is a later day's cell, so it keeps its number and is not
        // selected.
        storeSignIn(days = 3, finishedToday = true)
        val view = SignInView(activity)
        view.updateSignInDays(TaskCenter.signInDays.value)

        assertEquals(activity.getString(R.string.sign_in_completed_simple), dayText(view, R.id.day3))
        assertEquals(activity.getString(R.string.sign_in_day, 4), dayText(view, R.id.day4))
        assertFalse(view.findViewById<android.view.View>(R.id.day4).isSelected)
    }

    @Test
    fun dialogReadsTheStoredCount() {
        storeSignIn(days = 1, finishedToday = false)
        val dialog = SignInDialog(activity)
        dialog.show()
        // Runs queued main-thread work, so anything the dialog schedules on show has filled the
        // cells before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        val day2 = dialog.findViewById<android.view.View>(R.id.day2)
        assertEquals(activity.getString(R.string.today), day2.findViewById<TextView>(R.id.day).text.toString())
        assertEquals(
            activity.getString(R.string.sign_in_now_and_coin, TaskCenter.signInRewards[1]),
            dialog.findViewById<TextView>(R.id.btn).text.toString()
        )
    }
}
