// Stand-in for the CSJ ad SDK's feed ad (not served): an express ad whose rendered view is a plain
// grey card; the card reports its show once attached and a click on each tap.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public class TTFeedAd extends TTNativeAd {
    private MediationExpressRenderListener renderListener;
    private View adView;

    TTFeedAd(Context context, AdSlot slot, int number) {
        super(context, slot, number);
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.renderListener = listener;
    }

    public View getAdView() {
        if (adView == null) {
            adView = AdViews.card(context, "广告 · " + getTitle() + "\n" + getDescription());
            adView.setOnClickListener(v -> {
                if (renderListener != null) renderListener.onAdClick();
            });
            AdViews.onFirstAttach(adView, () -> {
                if (renderListener != null) renderListener.onAdShow();
            });
        }
        return adView;
    }

    public void render() {
        View view = getAdView();
        TTAdSdk.MAIN.post(() -> {
            if (renderListener != null) renderListener.onRenderSuccess(view, 0f, 0f, true);
        });
    }
}
