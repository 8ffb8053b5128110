// Stand-in for the CSJ ad SDK's reward video (not served): shows as a plain black panel over the
// activity. Watching it for VIDEO_MS completes the video and verifies the reward; closing it
// earlier skips it without a reward. A tap on the panel is a click.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onRewardVerify(boolean rewardVerify, int rewardType, String rewardName, int rewardAmount, String userId);
    }

    public static final long VIDEO_MS = 15_000L;
    private final MediationBaseManager manager;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        manager = AdViews.manager(slot, false);
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        manager.destroy();
        AdViews.showVideo(activity, "激励视频广告（示意）\n看完 " + VIDEO_MS / 1000 + " 秒可获得奖励", VIDEO_MS,
                l::onAdShow, l::onAdVideoBarClick,
                () -> {
                    l.onVideoComplete();
                    l.onRewardArrived(true, 0, new Bundle());
                },
                l::onSkippedVideo, l::onAdClose);
    }
}
