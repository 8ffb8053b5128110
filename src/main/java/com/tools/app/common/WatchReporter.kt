/*
 * Sends playback and unlock analytics to the reporting SDK. logEvent carries per-event details
 * (drama id, title, episode, device language), while trackEvent fires milestone events once a
 * persisted AppStorage counter reaches a threshold. Per-drama flags in AppStorage make the
 * short-play counters count each drama once. reportStartWatch drives the others: it logs the
 * start, counts the drama through reportWatchShortPlay, and counts the episode through
 * reportWatchEpisode only the first time the in-memory map sees that drama and episode. Milestone
 * checks use >=, so every threshold already passed fires again on each later increment.
 */
package com.tools.app.common

import com.tools.app.base.AppStorage
import com.tools.app.db.Drama
import com.xhroi.report.sdk.XHReportSdk
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object WatchReporter {
    fun reportEndWatch(drama: Drama, episode: Int) {
        XHReportSdk.getInstance().logEvent(
            "end_watch", mapOf(
                "drama" to drama.dramaId,
                "name" to drama.title,
                "episode" to episode,
                "lang" to Locale.getDefault().language
            )
        )
    }

    /**
     * Episodes already counted per drama id, held only in memory: the map empties when the process
     * restarts, so a replayed episode is counted again by reportWatchEpisode after a restart.
     */
    private val watchedEpisodes = mutableMapOf<Long, MutableSet<Int>>()
    fun reportStartWatch(drama: Drama, episode: Int) {
        XHReportSdk.getInstance().logEvent(
            "start_watch", mapOf(
                "drama" to drama.dramaId,
                "name" to drama.title,
                "episode" to episode,
                "lang" to Locale.getDefault().language
            )
        )
        // Counts the drama toward the short-play milestones; that method returns early for a drama
        // already flagged in AppStorage, so repeat starts add nothing there.
        reportWatchShortPlay(drama)

        val set = watchedEpisodes[drama.dramaId]
        // Only a drama and episode pair not yet in watchedEpisodes reaches reportWatchEpisode; the
        // set is created on first use and stored back under the drama id.
        if (set == null || !set.contains(episode)) {
            val s = watchedEpisodes[drama.dramaId] ?: mutableSetOf()
            s.add(episode)
            watchedEpisodes[drama.dramaId] = s
            reportWatchEpisode()
        }
    }

    /**
     * Adds count to the persisted unlock counter and fires unlock_ep_N for every threshold N the
     * new total has reached. Example: stored 2 plus count 4 gives 6, which fires unlock_ep_1 and
     * unlock_ep_5.
     */
    fun reportUnlockEpisode(count: Int) {
        val appStorage = AppStorage
        val total = appStorage.getDoneSomethingCount("unlock_episode") + count
        appStorage.setDoneSomethingCount("unlock_episode", total)
        for (e in intArrayOf(1, 5, 10, 15, 20)) {
            if (total >= e) {
                XHReportSdk.getInstance().trackEvent("unlock_ep_$e")
            }
        }
    }

    fun reportUnlockShortPlay(drama: Drama) {
        val appStorage = AppStorage
        // The per-drama flag makes each drama count once toward unlock_short_play however many of
        // its episodes are unlocked; a new drama that brings the total to 3 fires unlock_sp_1 and
        // unlock_sp_3.
        val done = appStorage.hasDoneSomething("unlock_short_play_${drama.dramaId}")

        if (done) {
            return
        }

        appStorage.setDoneSomething("unlock_short_play_${drama.dramaId}", true)

        val total = appStorage.getDoneSomethingCount("unlock_short_play") + 1
        appStorage.setDoneSomethingCount("unlock_short_play", total)
        for (e in intArrayOf(1, 3, 5, 10, 20)) {
            if (total >= e) {
                XHReportSdk.getInstance().trackEvent("unlock_sp_$e")
            }
        }
    }

    /**
     * Adds one to the persisted episode counter on every call; the caller decides what counts as a
     * new episode, as reportStartWatch does with watchedEpisodes.
     */
    fun reportWatchEpisode() {
        val appStorage = AppStorage
        val total = appStorage.getDoneSomethingCount("watch_episode_count") + 1
        appStorage.setDoneSomethingCount("watch_episode_count", total)
        for (e in intArrayOf(1, 5, 10, 15, 20)) {
            if (total >= e) {
                XHReportSdk.getInstance().trackEvent("watch_ep_$e")
            }
        }
    }

    /**
     * Same once-per-drama pattern as reportUnlockShortPlay but with its own flag and counter keys,
     * so watching and unlocking are counted separately.
     */
    fun reportWatchShortPlay(drama: Drama) {
        val appStorage = AppStorage
        val done = appStorage.hasDoneSomething("watch_short_play_${drama.dramaId}")

        if (done) {
            return
        }

        appStorage.setDoneSomething("watch_short_play_${drama.dramaId}", true)

        val total = appStorage.getDoneSomethingCount("watch_short_play_count") + 1
        appStorage.setDoneSomethingCount("watch_short_play_count", total)
        for (e in intArrayOf(1, 3, 5, 10, 20)) {
            if (total >= e) {
                XHReportSdk.getInstance().trackEvent("watch_sp_$e")
            }
        }
    }

    /**
     * duration is handled as milliseconds: it is logged as seconds and added to the persisted
     * total, which is compared with each threshold in minutes converted to milliseconds. Example:
     * stored 200000 plus 120000 gives 320000, past 60000 and 300000, so watch_time_1 and
     * watch_time_5 fire.
     */
    fun reportWatchTime(drama: Drama, episode: Int, duration: Long) {
        XHReportSdk.getInstance().logEvent(
            "watch_time", mapOf(
                "drama" to drama.dramaId,
                "name" to drama.title,
                "episode" to episode,
                "lang" to Locale.getDefault().language,
                "duration" to (duration / 1000f)
            )
        )

        val appStorage = AppStorage
        appStorage.apiShortPlayDuration =
            appStorage.apiShortPlayDuration + duration
        for (e in intArrayOf(1, 5, 10, 60, 120)) {
            if (appStorage.apiShortPlayDuration >= e.toDuration(DurationUnit.MINUTES).inWholeMilliseconds) {
                XHReportSdk.getInstance().trackEvent("watch_time_$e")
            }
        }
    }
}
