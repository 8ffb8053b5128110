/*
 * Manages one floating window added through a WindowManager. The constructor builds layout params
 * from overridable default getters and creates a FrameLayout container; setContentView2 puts a
 * single view in it. show2 adds the container or refreshes it, and dismiss2 hides and removes it.
 * Position lives in layoutParams.x and y, measured from the top-left because of START|TOP gravity,
 * and is clamped against the display size and margin. The shown flag gates updateLayout, so
 * position changes only reach the screen after show2 succeeds, and setContentView2 must run before
 * the first show2.
 */
package com.tools.app.ui.view.floating;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.tools.app.utils.LogUtils;

public abstract class BaseFloatingWindow {
    protected final Context context;
    private final WindowManager windowManager;
    protected DisplayMetrics displayMetrics; //计算window的真实大小
    protected ViewGroup contentView;
    protected WindowManager.LayoutParams layoutParams;

    /**
     * Inset in pixels that the clamps keep between the window and each screen edge; it is set only
     * through setLayoutNoLimits, where a negative value lets the window hang off-screen.
     */
    private int margin = 0;
    /**
     * True between a successful addView in show2 and the next dismiss2; show2 and updateLayout
     * branch on it.
     */
    @Deprecated
    private boolean shown = false;

    public BaseFloatingWindow(Context context) {
        this.context = context;
        this.displayMetrics = context.getResources().getDisplayMetrics();
        // An Activity's own WindowManager ties the window to that activity; any other context
        // falls back to the system window service.
        if (context instanceof Activity) {
            this.windowManager = ((Activity) context).getWindowManager();
        } else {
            this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        // createLayoutParams calls overridable getters from here, so subclass overrides run before
        // the subclass's own fields are assigned and must not depend on them.
        layoutParams = createLayoutParams();
        contentView = new KeyAwareLayout(context);
    }

    public void setPosition(int x, int y) {
        this.layoutParams.x = x;
        this.layoutParams.y = y;
        // Clamps so the window stays margin pixels inside the screen, e.g. width 1080, margin 0,
        // window width 200: x = 1000 becomes 880 and x = -20 becomes 0. The bound uses
        // getWidth(), the laid-out content's width while layoutParams.width is wrap-content.
        this.layoutParams.x = Math.min(displayMetrics.widthPixels - margin - getWidth(),Math.max(margin, x));
        this.layoutParams.y = Math.min(displayMetrics.heightPixels - margin - getHeight(),Math.max(margin, y));
    }

    ///////////////////////////////////////////////////////////////////////////
    // show and dismiss
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 显示悬浮窗口
     */
    @UiThread
    public void show2() {
        // Re-clamps on every show because the content size may have changed since setPosition;
        // with wrap-content and nothing laid out yet, getWidth() is 0 and only the margin bounds
        // apply.
        layoutParams.x = Math.min(displayMetrics.widthPixels - margin - getWidth(),Math.max(margin, layoutParams.x));
        layoutParams.y = Math.min(displayMetrics.heightPixels - margin - getHeight(),Math.max(margin, layoutParams.y));
        // Already added: make the child visible again (dismiss2 leaves it INVISIBLE) and push the
        // current params.
        if (shown) {
            try {
                if (contentView.getChildCount() > 0) {
                    contentView.getChildAt(0).setVisibility(View.VISIBLE);
                }
                windowManager.updateViewLayout(contentView, layoutParams);
            } catch (Exception e) {
                LogUtils.e("FloatingWindow", "window update position failed: " + e.getMessage());
            }
        } else {
            if (contentView.getChildCount() == 0) {
                throw new IllegalStateException("mContent can't be null, Please call setContentView(View v)");
            }
            try {
                // Set before addView and rolled back in the catch, so a failed add counts as not
                // shown; onShow below still runs in that case.
                shown = true;
                if (contentView.getChildCount() > 0) {
                    contentView.getChildAt(0).setVisibility(View.VISIBLE);
                }
                windowManager.addView(contentView, layoutParams);
            } catch (Exception e) {
                shown = false;
                LogUtils.info("FloatingWindow", "window add failed: " + e.getMessage());
            }
        }
        onShow();
        LogUtils.info("FloatingWindow", "show():" + shown);
    }

    @UiThread
    public void dismiss2() {
        // Cleared first so updateLayout calls from animations still running after this point do
        // nothing.
        shown = false;
        try {
            if (contentView.getChildCount() > 0) {
                contentView.getChildAt(0).setVisibility(View.INVISIBLE);
            }
            windowManager.updateViewLayout(contentView, layoutParams);
            if (contentView.isAttachedToWindow()) windowManager.removeViewImmediate(contentView);
            onDismiss();
        } catch (Exception e) {
            LogUtils.e("FloatingWindow", "removeView error: " + e.getMessage());
        }
        LogUtils.info("FloatingWindow", "dismiss(): " + shown);
    }


    protected FloatingWindowHook createHook() {
        return null;
    }

    /**
     * 刷新窗口布局
     */
    @UiThread
    public void updateLayout() {
        // Calls made before show2 or after dismiss2 are ignored; layoutParams changed meanwhile
        // take effect at the next show2.
        if (shown) {
            try {
                windowManager.updateViewLayout(contentView, layoutParams);
            } catch (Exception e) {
                LogUtils.e("FloatingWindow", "refresh failed: " + e.getMessage());
            }
        }
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    ///////////////////////////////////////////////////////////////////////////
    // setter & getter
    ///////////////////////////////////////////////////////////////////////////

    public ViewGroup getContentView() {
        return this.contentView;
    }

    public void setContentView2(@NonNull View view) {
        // Keeps exactly one child at index 0, the view that show2 and dismiss2 make visible or
        // invisible.
        contentView.removeAllViews();
        contentView.addView(view);
    }

    public int getWidth() {
        // WRAP_CONTENT and MATCH_PARENT are negative, so those fall back to the container's
        // laid-out width, which is 0 until measured; a fixed width of 200 returns 200.
        return layoutParams.width >= 0 ? layoutParams.width : contentView.getWidth();
    }

    public int getHeight() {
        return layoutParams.height >= 0 ? layoutParams.height : contentView.getHeight();
    }

    public int getX() {
        return layoutParams.x;
    }

    public int getY() {
        return layoutParams.y;
    }

    public void setLayoutNoLimits(int insetPixels){
        margin = insetPixels;
        // A negative inset such as -30 lets the clamps place x as low as -30, so the window
        // manager is asked to allow positions past the screen; zero or more clears the flag.
        if(margin < 0){
            this.layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        }else{
            this.layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        }
    }

    public int getMargin() {
        return margin;
    }

    public int getMinX() {
        return margin;
    }

    public int getMinY() {
        return margin;
    }

    public int getMaxX() {
        // Right bound of the usable area, not of the window's left edge; callers subtract
        // getWidth(), e.g. 1080 - 0 - 200 = 880.
        return displayMetrics.widthPixels - margin;
    }

    public int getMaxY() {
        return displayMetrics.heightPixels - margin;
    }

    ///////////////////////////////////////////////////////////////////////////
    // overrides
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 用于创建窗口属性(width, height)
     */
    protected int getDefaultWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 用于创建窗口属性(width, height)
     */
    protected int getDefaultHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 用于创建窗口属性(x)
     */
    protected int getDefaultX() {
        // On a 1080-pixel-wide display the window starts at x = 930.
        return displayMetrics.widthPixels - 150;
    }

    /**
     * 用于创建窗口属性(y)
     */
    protected int getDefaultY() {
        return displayMetrics.heightPixels /2;
    }

    /**
     * 窗口类型
     */
    protected int getWindowType() {
        return WindowManager.LayoutParams.TYPE_APPLICATION;
    }

    /**
     * 窗口标志
     */
    protected int getDefaultFlags() {
        // Not focusable and not touch-modal, so key focus and touches outside the window go to
        // what lies beneath it.
        return WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    }

    ///////////////////////////////////////////////////////////////////////////
    // helper methods
    ///////////////////////////////////////////////////////////////////////////

    protected WindowManager.LayoutParams createLayoutParams() {
        int type = getWindowType();
        int flags = getDefaultFlags();
        int x = getDefaultX();
        int y = getDefaultY();

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = type;
        params.flags = flags;
        params.format = PixelFormat.RGBA_8888;
        // Top-left anchoring makes x and y offsets from the start and top edges, which the
        // clamping math relies on.
        params.gravity = Gravity.START | Gravity.TOP;
        params.windowAnimations = 0;

        params.x = x;
        params.y = y;

        params.width = getDefaultWidth();
        params.height = getDefaultHeight();
        return params;
    }

    /**
     * window 是否已显示
     */
    @Deprecated
    public boolean isShowing() {
        return shown;
    }

    public interface FloatingWindowHook {

    }

    @SuppressLint("ViewConstructor")
    private class KeyAwareLayout extends FrameLayout {
        public KeyAwareLayout(@NonNull Context context) {
            super(context);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            // Reacts once per back press, on release, and still dispatches normally so children
            // see the key.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                createHook();
            }
            return super.dispatchKeyEvent(event);
        }
    }
}
