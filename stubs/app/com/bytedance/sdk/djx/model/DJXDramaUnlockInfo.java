// Stand-in for the DJX SDK's unlock answer (not served): how many episodes to unlock, or a cancel.
package com.bytedance.sdk.djx.model;

import java.util.Map;

public final class DJXDramaUnlockInfo {
    public final long dramaId;
    public final int lockSet;
    public final DJXDramaUnlockMethod method;
    public final boolean autoUnlock;
    public final Map<String, Object> extra;
    public final boolean cancelUnlock;

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method) {
        this(dramaId, lockSet, method, false, null, false);
    }

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean autoUnlock,
                              Map<String, Object> extra, boolean cancelUnlock) {
        this.dramaId = dramaId;
        this.lockSet = lockSet;
        this.method = method;
        this.autoUnlock = autoUnlock;
        this.extra = extra;
        this.cancelUnlock = cancelUnlock;
    }
}
