/*
 * Turns drama watching activity into analytics events, keeping lifetime counts and total play time
 * in AppStorage so that event names reflect those totals. Each counter or duration method reads
 * its stored value, updates it, writes it back, and only then sends through reportEvent, which
 * delegates to reportEventWithParams. Events can be filtered out there, but the stored values
 * advance either way.
 */
package com.tools.app.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tools.app.App;
import com.tools.app.base.AppStorage;
import com.tools.app.utils.LogUtils;
import com.xhroi.report.sdk.XHReportSdk;

import java.util.Map;

public final class DramaReportHelper {

    /**
     * Storage keys for the two persisted counters; hasPlaySuccess also reads the play-success key.
     */
    public static final String ACTION_DRAMA_PLAY_SUCCESS_COUNT = "action_drama_play_success_count";
    public static final String ACTION_DRAMA_CLICK_COUNT = "action_drama_click_count";

    public static void reportEvent(@NonNull String msg) {
        reportEventWithParams(msg, null);
    }

    /**
     * Events are dropped, not queued, until App init is done. An event is also skipped whenever
     * the report SDK has it switched off.
     */
    public static void reportEventWithParams(@NonNull String msg, @Nullable Map<String, Object> params) {
        if (!App.getInstance().isInitDone()) {
            return;
        }
        LogUtils.log("EventReportHelper reportEvent ", msg, params);
        if (XHReportSdk.getInstance().isEventDisabled(msg)) {
            return;
        }
        XHReportSdk.getInstance().trackEvent(msg, params);
    }


    /**
     * True once the stored play-success counter is above zero, which the first
     * reportDramaPlaySuccess call ensures even if its event is dropped before init.
     */
    public static boolean hasPlaySuccess() {
        return AppStorage.INSTANCE.getDoneSomethingCount(ACTION_DRAMA_PLAY_SUCCESS_COUNT) > 0;
    }

    public static void reportDramaClick() {
        int count = AppStorage.INSTANCE.getDoneSomethingCount(ACTION_DRAMA_CLICK_COUNT);
        count++;
        // The count is saved before the event is sent, so clicks keep counting while events are
        // being dropped.
        AppStorage.INSTANCE.setDoneSomethingCount(ACTION_DRAMA_CLICK_COUNT, count);
        // Only the first 100 clicks produce an event: a stored 99 becomes 100 and sends vd_100,
        // while 101 and later are stored but not reported.
        if (count <= 100) {
            reportEvent("vd_" + count);
        }
    }

    public static void reportDramaPlaySuccess() {
        int count = AppStorage.INSTANCE.getDoneSomethingCount(ACTION_DRAMA_PLAY_SUCCESS_COUNT);
        count++;
        AppStorage.INSTANCE.setDoneSomethingCount(ACTION_DRAMA_PLAY_SUCCESS_COUNT, count);
        // Unlike clicks, play successes have no cap; the fifth success sends play_suc_5.
        reportEvent("play_suc_" + count);
    }

    /**
     * The duration is added to the stored total as milliseconds. Every call re-sends each
     * threshold reached so far, not only the ones newly crossed.
     */
    public static void reportDramaPlayDuration(long duration) {
        long total = AppStorage.INSTANCE.getTotalPlayDuration() + duration;
        AppStorage.INSTANCE.setTotalPlayDuration(total);
        // Integer division floors to whole minutes: 754000 ms gives 12, which sends only vd_play_5
        // and vd_play_10.
        long min = total / 1000 / 60;
        LogUtils.log("FunReportSdk", "reportDramaPlayTotalDuration", duration, "total", total, min);
        if (min >= 5) {
            reportEvent("vd_play_5");
        }

        if (min >= 10) {
            reportEvent("vd_play_10");
        }

        if (min >= 15) {
            reportEvent("vd_play_15");
        }

        if (min >= 20) {
            reportEvent("vd_play_20");
        }

        if (min >= 25) {
            reportEvent("vd_play_25");
        }

        if (min >= 30) {
            reportEvent("vd_play_30");
        }

        if (min >= 35) {
            reportEvent("vd_play_35");
        }

        if (min >= 40) {
            reportEvent("vd_play_40");
        }

        if (min >= 45) {
            reportEvent("vd_play_45");
        }

        if (min >= 50) {
            reportEvent("vd_play_50");
        }

        if (min >= 55) {
            reportEvent("vd_play_55");
        }

        if (min >= 60) {
            reportEvent("vd_play_60");
        }
    }
}
