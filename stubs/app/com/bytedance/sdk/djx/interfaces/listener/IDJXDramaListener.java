// Stand-in for the DJX SDK's drama player listener (not served).
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

public abstract class IDJXDramaListener {
    public void onDJXPageChange(int index, Map<String, Object> drama) {
    }

    public void onDJXRequestFail(int code, String msg, Map<String, Object> drama) {
    }

    public void onDJXVideoPlay(Map<String, Object> drama) {
    }

    public void onDJXVideoPause(Map<String, Object> drama) {
    }

    public void onDJXVideoContinue(Map<String, Object> drama) {
    }

    public void onDJXVideoCompletion(Map<String, Object> drama) {
    }

    public void onDurationChange(long duration) {
    }
}
