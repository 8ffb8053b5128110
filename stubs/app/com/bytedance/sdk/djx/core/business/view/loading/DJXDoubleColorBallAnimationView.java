// Stand-in for the DJX SDK's loading animation view (not served): a plain indeterminate ProgressBar.
package com.bytedance.sdk.djx.core.business.view.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class DJXDoubleColorBallAnimationView extends ProgressBar {
    public DJXDoubleColorBallAnimationView(Context context) {
        super(context);
    }

    public DJXDoubleColorBallAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
