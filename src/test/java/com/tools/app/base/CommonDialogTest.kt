/*
 * Drives a LoadingDialog on a Robolectric activity. It shows the dialog and advances the main
 * looper's clock by 30 seconds. It then checks that the dialog closed, that both dismiss listeners
 * ran, and that the coroutine launched from the dialog was cancelled.
 */
package com.tools.app.base

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.loading.LoadingDialog
import com.tools.app.AppContext
import kotlinx.coroutines.awaitCancellation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonDialogTest {

    @Test
    fun loadingDialogShowsDismissesOnTimeoutAndRunsEveryDismissListener() {
        AppContext.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = LoadingDialog(activity)
        var dismissed = 0
        dialog.addDismissListener { dismissed++ }
        // Adds to the listeners instead of replacing them.
        dialog.setOnDismissListener { dismissed++ }
        var cancelled = false
        // The job waits forever, so only its cancellation can run the finally block that sets
        // cancelled.
        dialog.launch {
            try {
                awaitCancellation()
            } finally {
                cancelled = true
            }
        }

        dialog.show()
        // Idling runs the posted main-thread work before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)

        // It closes itself after 30 s of loading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertFalse(dialog.isShowing)
        // One count from each of the two listeners.
        assertEquals(2, dismissed)
        assertTrue(cancelled)
    }
}
