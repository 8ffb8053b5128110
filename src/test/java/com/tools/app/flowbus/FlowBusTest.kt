/*
 * Checks FlowBus delivery under Robolectric with a plain Application. An observer bound to an
 * activity gets only posts under its own key. A sticky observer registered after a post still
 * receives the posted value. idle() runs main-looper work after each registration and post, and
 * delivery is checked only after it.
 */
package com.tools.app.flowbus

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.tools.app.DpInitEvent
import com.tools.app.PageName
import com.tools.app.TaskEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlowBusTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun postReachesObserversOfItsKeyAndStickyReachesLateObserver() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val coins = mutableListOf<Any>()
        FlowBus.observeEvent(activity, TaskEvent) { coins.add(it) }
        idle()

        FlowBus.post(TaskEvent, 5)
        FlowBus.post(PageName, "页-关闭")
        idle()
        // The PageName post does not reach the TaskEvent observer, so only 5 is collected.
        assertEquals(listOf<Any>(5), coins)

        FlowBus.post(DpInitEvent, true)
        idle()
        val late = mutableListOf<Any>()
        // Registered after the post; with isSticky the posted true is replayed to it.
        FlowBus.observeEvent(activity, DpInitEvent, isSticky = true) { late.add(it) }
        idle()
        assertEquals(listOf<Any>(true), late)
    }
}
