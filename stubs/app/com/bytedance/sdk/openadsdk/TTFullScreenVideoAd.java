// Stand-in for the CSJ ad SDK's full-screen (interstitial) video (not served): a plain black panel
// over the activity that completes after VIDEO_MS and is closed by its close label.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public static final long VIDEO_MS = 5_000L;
    private final MediationBaseManager manager;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(AdSlot slot) {
        manager = AdViews.manager(slot, false);
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        FullScreenVideoAdInteractionListener l = listener;
        manager.destroy();
        AdViews.showVideo(activity, "插屏广告（示意）", VIDEO_MS, l::onAdShow, l::onAdVideoBarClick,
                l::onVideoComplete, l::onSkippedVideo, l::onAdClose);
    }
}
