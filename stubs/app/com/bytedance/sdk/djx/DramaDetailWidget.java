// Part of the DJX SDK stand-in (not served): the drama-detail widget. A plain fragment shows the
// current drama and episode; no video is decoded. An episode plays for EPISODE_MS, then the next
// one starts. Episodes past the free count go through the app's unlock listener first.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.HashSet;
import java.util.Set;

/**
 * Plays no video. Each episode is a timer of EPISODE_MS divided by the play speed on the main
 * handler; when it ends, completion is reported and the next episode is selected, up to the last
 * one. Selecting an episode clamps it to 1..total, stops the timer and reports a page change only
 * when the episode differs. It then either plays, or runs the app's unlock listener for an episode
 * above the config's free count that is not yet unlocked. A confirmed unlock, after a verified
 * custom ad in MODE_SPECIFIC, marks lockSet episodes from it unlocked. The fragment's first resume
 * starts playback; later resumes continue only a playback that its pause interrupted.
 */
final class DramaDetailWidget implements IDJXWidget {
    static final long EPISODE_MS = 60_000L;

    private final DJXDrama drama;
    private final DJXDramaDetailConfig config;
    private final Set<Integer> unlocked = new HashSet<>();
    private final DetailFragment fragment = new DetailFragment();
    private final Runnable episodeEnd = this::onEpisodeEnd;
    private int current;
    private boolean playing;
    private boolean pausedInPlay;
    private float speed = 1f;

    DramaDetailWidget(DJXDrama drama, DJXWidgetDramaDetailParams params) {
        this.drama = drama;
        this.config = params.config;
        this.current = Math.max(1, Math.min(params.index, drama.total));
        drama.index = current;
        fragment.widget = this;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public int getCurrentDramaIndex() {
        return current;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        select(index);
    }

    @Override
    public void setSpeedPlay(float speed, DJXPlaySpeedScope scope) {
        this.speed = speed > 0 ? speed : 1f;
    }

    @Override
    public void destroy() {
        stop();
        fragment.widget = null;
    }

    private IDJXDramaListener listener() {
        return config.listener;
    }

    private void select(int index) {
        int ep = Math.max(1, Math.min(index, drama.total));
        stop();
        boolean changed = ep != current;
        current = ep;
        drama.index = ep;
        if (changed && listener() != null) listener().onDJXPageChange(ep, Catalogue.toMap(drama));
        if (isLocked(ep)) startUnlock(ep);
        else play();
    }

    private boolean isLocked(int ep) {
        return ep > config.freeSet && !unlocked.contains(ep);
    }

    private void startUnlock(int ep) {
        fragment.render();
        config.unlockListener.unlockFlowStart(drama, info -> onConfirm(ep, info), Catalogue.toMap(drama));
    }

    private void onConfirm(int ep, DJXDramaUnlockInfo info) {
        if (info.cancelUnlock || info.lockSet <= 0) {
            config.unlockListener.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.END_CANCEL, Catalogue.toMap(drama));
            return;
        }
        if (config.mode != DJXDramaUnlockAdMode.MODE_SPECIFIC) {
            finishUnlock(ep, info.lockSet);
            return;
        }
        config.unlockListener.showCustomAd(drama, new IDJXDramaUnlockListener.CustomAdCallback() {
            @Override
            public void onShow(String ecpm) {
            }

            @Override
            public void onRewardVerify(com.bytedance.sdk.djx.DJXRewardAdResult result) {
                if (result.isVerify()) {
                    finishUnlock(ep, info.lockSet);
                } else {
                    config.unlockListener.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.END_NO_REWARD, Catalogue.toMap(drama));
                }
            }
        });
    }

    private void finishUnlock(int ep, int count) {
        for (int i = ep; i < ep + count && i <= drama.total; i++) unlocked.add(i);
        config.unlockListener.unlockFlowEnd(drama, null, Catalogue.toMap(drama));
        if (ep == current) play();
    }

    private void play() {
        playing = true;
        fragment.render();
        if (listener() != null) {
            listener().onDJXVideoPlay(Catalogue.toMap(drama));
            listener().onDurationChange(EPISODE_MS);
        }
        DJXSdk.MAIN.postDelayed(episodeEnd, (long) (EPISODE_MS / speed));
    }

    private void stop() {
        playing = false;
        DJXSdk.MAIN.removeCallbacks(episodeEnd);
    }

    private void onEpisodeEnd() {
        playing = false;
        if (listener() != null) listener().onDJXVideoCompletion(Catalogue.toMap(drama));
        if (current < drama.total) select(current + 1);
        else fragment.render();
    }

    void onPause() {
        if (!playing) return;
        stop();
        pausedInPlay = true;
        if (listener() != null) listener().onDJXVideoPause(Catalogue.toMap(drama));
    }

    void onResume(boolean first) {
        if (first) {
            select(current);
        } else if (pausedInPlay) {
            pausedInPlay = false;
            playing = true;
            if (listener() != null) listener().onDJXVideoContinue(Catalogue.toMap(drama));
            DJXSdk.MAIN.postDelayed(episodeEnd, (long) (EPISODE_MS / speed));
        }
    }

    String text() {
        String state = playing ? "播放中" : isLocked(current) ? "未解锁" : "已暂停";
        return drama.title + "\n第" + current + "集 / 共" + drama.total + "集\n" + state;
    }

    public static final class DetailFragment extends Fragment {
        DramaDetailWidget widget;
        private TextView text;
        private boolean resumedOnce;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Context context = inflater.getContext();
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            root.addView(text);
            root.addView(DrawWidget.stepRow(context, "上一集", "下一集", step -> {
                if (widget != null) widget.select(widget.current + step);
            }));
            render();
            return root;
        }

        void render() {
            if (text != null && widget != null) text.setText(widget.text());
        }

        @Override
        public void onResume() {
            super.onResume();
            if (widget != null) widget.onResume(!resumedOnce);
            resumedOnce = true;
        }

        @Override
        public void onPause() {
            super.onPause();
            if (widget != null) widget.onPause();
        }
    }
}
