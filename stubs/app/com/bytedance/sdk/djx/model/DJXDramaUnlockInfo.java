// Stand-in for the DJX SDK's unlock answer (not served): how many episodes to unlock, or a cancel.
package com.bytedance.sdk.djx.model;

import java.util.Map;

public final class DJXDramaUnlockInfo {
    public final int lockSet;
    public final boolean cancelUnlock;

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method) {
        this(dramaId, lockSet, method, false, null, false);
    }

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean autoUnlock,
                              Map<String, Object> extra, boolean cancelUnlock) {
        this.lockSet = lockSet;
        this.cancelUnlock = cancelUnlock;
    }
}
