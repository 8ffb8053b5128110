// Stand-in for the CSJ ad SDK's native ad (not served): fixed texts, no image, no logo; views the
// app registers report clicks, and the registered container reports the show once attached.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.Collections;
import java.util.List;

public class TTNativeAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    final Context context;
    final AdSlot slot;
    final int number;
    private final MediationBaseManager manager;
    private TTAdDislike dislike;

    TTNativeAd(Context context, AdSlot slot, int number) {
        this.context = context;
        this.slot = slot;
        this.number = number;
        this.manager = AdViews.manager(slot, true);
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public String getTitle() {
        return "示例广告 " + number;
    }

    public String getDescription() {
        return "广告位 " + slot.codeId;
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public String getButtonText() {
        return "查看详情";
    }

    /** 3: opens a page in the browser (4 would be a download, 5 a call). */
    public int getInteractionType() {
        return 3;
    }

    /** 3: large image (5 and 15 would be video). */
    public int getImageMode() {
        return 3;
    }

    public List<TTImage> getImageList() {
        return Collections.singletonList(new TTImage(""));
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        if (dislike == null) dislike = new TTAdDislike();
        return dislike;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        for (View v : clickViews) v.setOnClickListener(x -> listener.onAdClicked(x, this));
        for (View v : creativeViews) v.setOnClickListener(x -> listener.onAdCreativeClick(x, this));
        AdViews.onFirstAttach(container, () -> listener.onAdShow(this));
    }

    /** Nothing is held that needs releasing. */
    public void destroy() {
    }
}
