// Stand-in for RollingTextView (not served): a plain TextView; the character order is accepted and
// the text is set without the rolling animation.
package com.yy.mobile.rollingtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RollingTextView extends TextView {
    public RollingTextView(Context context) {
        super(context);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addCharOrder(CharSequence orderList) {
    }

    public void setText(CharSequence text, boolean animate) {
        setText(text);
    }
}
