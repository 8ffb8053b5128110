// Stand-in for the CSJ ad SDK's loader (not served): once the SDK has started, every request is
// filled (adCount ads for feed and draw requests) and answered on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public final class TTAdNative {
    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    static final int NOT_READY = 40000;
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        whenReady(listener::onError, () -> {
            List<TTFeedAd> ads = new ArrayList<>();
            // Yields max(1, adCount) ads, so 0 gives 1 and 3 gives 3; a real fill can return fewer
            // ads or none.
            for (int i = 0; i < Math.max(1, slot.adCount); i++) ads.add(new TTFeedAd(context, slot, i + 1));
            listener.onFeedAdLoad(ads);
        });
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        whenReady(listener::onError, () -> {
            List<TTDrawFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.adCount); i++) ads.add(new TTDrawFeedAd(context, slot, i + 1));
            listener.onDrawFeedAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        whenReady(listener::onError, () -> {
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            listener.onRewardVideoAdLoad(ad);
            // Both cached callbacks follow the load at once in the same task, with none of the
            // download time a real load has.
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        whenReady(listener::onError, () -> {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    /**
     * timeoutMs is ignored here; the real SDK fails the load when the splash does not arrive
     * within it.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        whenReady((code, message) -> listener.onSplashLoadFail(new CSJAdError(code, message)), () -> {
            CSJSplashAd ad = new CSJSplashAd(slot);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    /** On the main thread: load if the SDK has started, otherwise report NOT_READY to err. */
    private static void whenReady(BiConsumer<Integer, String> err, Runnable load) {
        TTAdSdk.MAIN.post(() -> {
            if (!TTAdSdk.isSdkReady()) {
                err.accept(NOT_READY, "sdk not ready");
                return;
            }
            load.run();
        });
    }
}
