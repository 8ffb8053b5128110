// Stand-in for the DJX SDK's episode-unlock listener (not served).
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

public interface IDJXDramaUnlockListener {
    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo info);
    }

    interface CustomAdCallback {
        void onShow(String ecpm);

        void onRewardVerify(DJXRewardAdResult result);
    }

    enum UnlockErrorStatus {
        END_CANCEL,
        END_NO_REWARD
    }

    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, Object> map);

    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus errCode, Map<String, Object> map);

    default void showCustomAd(DJXDrama drama, CustomAdCallback callback) {
    }
}
