// Stand-in for the DJX SDK's draw-feed listener (not served).
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public abstract class IDJXDrawListener {
    public View createCustomView(ViewGroup container, Map<String, Object> drama) {
        return null;
    }

    public void onDJXPageChange(int index, Map<String, Object> drama) {
    }
}
