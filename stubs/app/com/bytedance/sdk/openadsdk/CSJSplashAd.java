// Stand-in for the CSJ ad SDK's splash ad (not served): a plain black panel in the app's container;
// "跳过" closes it (close type 1), otherwise it closes itself after SHOW_MS (close type 2).
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.HashMap;
import java.util.Map;

public final class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public static final long SHOW_MS = 5_000L;
    private final MediationBaseManager manager;
    private SplashAdListener listener;

    CSJSplashAd(AdSlot slot) {
        manager = AdViews.manager(slot, false);
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        SplashAdListener l = listener;
        FrameLayout[] panel = new FrameLayout[1];
        Runnable timeUp = () -> {
            if (panel[0].getParent() == null) return;
            ((ViewGroup) panel[0].getParent()).removeView(panel[0]);
            l.onSplashAdClose(this, 2);
        };
        panel[0] = AdViews.panel(container.getContext(), "开屏广告（示意）", "跳过",
                () -> l.onSplashAdClick(this),
                () -> {
                    TTAdSdk.MAIN.removeCallbacks(timeUp);
                    l.onSplashAdClose(this, 1);
                });
        container.addView(panel[0], new ViewGroup.LayoutParams(-1, -1));
        TTAdSdk.MAIN.post(() -> l.onSplashAdShow(this));
        TTAdSdk.MAIN.postDelayed(timeUp, SHOW_MS);
    }
}
