/*
 * Checks that WatchReporter.reportWatchTime sends a watch_time event with the duration in seconds
 * and adds the milliseconds to AppStorage.apiShortPlayDuration. It also checks that a threshold
 * event is sent for each minute mark the running total has reached. Events are read from the
 * report SDK's list, starting at its size before the calls, so events logged earlier are ignored.
 */
package com.tools.app.common

import com.tools.app.base.AppStorage
import com.tools.app.db.Drama
import com.xhroi.report.sdk.XHReportSdk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WatchReporterTest {

    @Test
    fun watchTimeReportsSecondsAndTotalThresholds() {
        // A zero start makes the marks depend only on the two calls below.
        AppStorage.apiShortPlayDuration = 0
        val drama = Drama().apply { dramaId = 7L; title = "t" }
        val before = XHReportSdk.getInstance().events.size

        WatchReporter.reportWatchTime(drama, 2, 90_000)
        WatchReporter.reportWatchTime(drama, 3, 240_000)

        val events = XHReportSdk.getInstance().events.drop(before)
        assertEquals(listOf(90f, 240f), events.filter { it.name == "watch_time" }.map { it.params!!["duration"] })
        // Worked: 90,000 + 240,000 = 330,000 ms, that is 5.5 minutes in total.
        assertEquals(330_000L, AppStorage.apiShortPlayDuration)
        // 1.5 min reaches the 1-minute mark; 5.5 min reaches 1 and 5 (each mark passed is sent again).
        assertEquals(
            listOf("watch_time_1", "watch_time_1", "watch_time_5"),
            events.map { it.name }.filter { it.startsWith("watch_time_") }
        )
    }
}
