// Stand-in for the DJX SDK's drama-detail configuration (not served): free episodes, unlock
// listener and player listener; the display switches are accepted and have no effect here.
package com.bytedance.sdk.djx.model;

import android.view.View;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

public final class DJXDramaDetailConfig {
    public final DJXDramaUnlockAdMode mode;
    public final int freeSet;
    public final IDJXDramaUnlockListener unlockListener;
    public IDJXDramaListener listener;

    private DJXDramaDetailConfig(DJXDramaUnlockAdMode mode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        this.mode = mode;
        this.freeSet = freeSet;
        this.unlockListener = unlockListener;
    }

    public static DJXDramaDetailConfig obtain(DJXDramaUnlockAdMode mode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        return new DJXDramaDetailConfig(mode, freeSet, unlockListener);
    }

    public DJXDramaDetailConfig hideMore(boolean hide) {
        return this;
    }

    public DJXDramaDetailConfig hideRewardDialog(boolean hide) {
        return this;
    }

    public DJXDramaDetailConfig hideBottomInfo(boolean hide) {
        return this;
    }

    public DJXDramaDetailConfig hideTopInfo(boolean hide) {
        return this;
    }

    public DJXDramaDetailConfig hideFavorButton(boolean hide) {
        return this;
    }

    public DJXDramaDetailConfig hideBack(boolean hide, View.OnClickListener onBack) {
        return this;
    }

    public DJXDramaDetailConfig hideLikeButton(boolean hide) {
        return this;
    }

    public DJXDramaDetailConfig setBottomOffset(int offset) {
        return this;
    }

    public DJXDramaDetailConfig setIcpTipsBottomMargin(int margin) {
        return this;
    }

    public DJXDramaDetailConfig listener(IDJXDramaListener listener) {
        this.listener = listener;
        return this;
    }
}
