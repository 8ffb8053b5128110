/*
 * Makes the floating window draggable by wrapping its content in a DraggableWrapper. The wrapper's
 * touch handlers track the finger, move the window through setPosition and updateLayout, and
 * report drag start, move and end and touch-up to a DragListener. When a drag is released, a
 * five-sample tracker estimates velocity in pixels per millisecond and passes it to onFling.
 * DragListenerAdapter turns that into a fling animation followed by a snap to the nearest screen
 * edge. The touch fields are written in dispatchTouchEvent before the intercept and touch handlers
 * read them, and each animation disables clicks on the content until it ends.
 */
package com.tools.app.ui.view.floating;

import android.annotation.SuppressLint;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.tools.app.utils.HeaderInterceptor;
import com.tools.app.utils.LogUtils;

import java.util.LinkedList;
import java.util.List;

public class DragFloatingWindow extends BaseFloatingWindow {
    /**
     * Distance in pixels the finger must travel from the down point before the wrapper takes the
     * gesture away from its children.
     */
    private int touchSlop;
    private DragListener dragListener;

    private float offsetX, offsetY; //拖拽时，手指相对于悬浮窗左上角坐标的偏移量
    private float touchRawX, touchRawY; //当前拖拽时手指的实时位置
    private float downRawX, downRawY;//手指按下时的位置

    /**
     * Set on the first MOVE the wrapper handles and cleared on UP or CANCEL; decides whether a
     * release ends a drag or counts as a plain touch-up.
     */
    private boolean dragging = false;
    private boolean draggable = true;//是否可拖动
    private boolean updateLayoutOnMove = true;//移动时是否实时刷新窗口位置

    public DragFloatingWindow(Context context) {
        super(context);
        HeaderInterceptor.setup(layoutParams);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    ///////////////////////////////////////////////////////////////////////////
    // common methods
    ///////////////////////////////////////////////////////////////////////////

    private void moveToTouch() {
        // Subtracting the down offset keeps the finger over the same point of the window: down at
        // raw (500, 800) with the window at (450, 760) gives offset (50, 40), so a move to (600,
        // 900) places the window at (550, 860).
        int windowX = (int) (touchRawX - offsetX);
        int windowY = (int) (touchRawY - offsetY);
        if (updateLayoutOnMove) {
            setPosition(windowX,windowY);
            updateLayout();
        } else {
            layoutParams.x = windowX;
            layoutParams.y = windowY;
        }
    }

    public int getCenterX() {
        return getX() + getWidth() / 2;
    }

    public int getCenterY() {
        return getY() + getHeight() / 2;
    }

    protected DraggableWrapper createWrapper(Context context) {
        return new DraggableWrapper(context);
    }

    /**
     * Compares the centre's distances to the left, right, top and bottom edges and returns 1 for
     * left, 2 for right, 0 for top and 3 for bottom, with ties going in that order. For example,
     * on a 1080×1920 display with centre (100, 900), dRight is 980 and dBottom is 1020, so left
     * (1) wins.
     */
    public int getNearestEdge() {
        int centerX = getCenterX();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int dRight = metrics.widthPixels - centerX;
        int centerY = getCenterY();
        int dBottom = metrics.heightPixels - centerY;
        if (centerX <= dRight && centerX <= centerY && centerX <= dBottom) {
            return 1;               //left
        } else if (dRight <= centerX && dRight <= centerY && dRight <= dBottom) {
            return 2;               //right
        } else if (centerY <= centerX && centerY <= dRight && centerY <= dBottom) {
            return 0;               //top
        } else if (dBottom <= centerX && dBottom <= dRight && dBottom <= centerY) {
            return 3;               //bottom
        } else {
            return 1;
        }
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void snapToEdge(AnimationEndCallback callback) {
        getMargin();
        int nearestEdge = getNearestEdge();
        if (nearestEdge == 0 || nearestEdge == 3) {
            // The top snap puts the window's top at the margin; the bottom snap puts its bottom
            // edge at the screen height minus the margin.
            animateY(nearestEdge == 0 ? getMinY() : (getMaxY() - getHeight()), callback);
        } else {
            // The left snap goes to the margin; the right snap goes to screen width minus margin
            // minus window width, e.g. 1080 - 0 - 200 = 880.
            animateX(nearestEdge == 1 ? getMinX() : (getMaxX() - getWidth()), callback);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // animation
    ///////////////////////////////////////////////////////////////////////////

    public void animateX(int windowX, AnimationEndCallback callback) {
        // Slides from the current x over 300 ms without clamping, writing layoutParams.x on each
        // frame; frames reach the screen only while the window is shown.
        final ValueAnimator animator = ValueAnimator.ofInt(layoutParams.x, windowX);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                layoutParams.x = (int) animation.getAnimatedValue();
                updateLayout();
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // onAnimationEnd also follows a cancel, so clicks are restored either way before
                // the callback runs.
                contentView.setClickable(true);
                if (callback != null) callback.onAnimationEnd();
            }
        });
        animator.setInterpolator(new DecelerateInterpolator(0.5f));
        animator.start();
        // Disabled right after start so a tap during the slide does not click the content.
        contentView.setClickable(false);
    }

    public void fling(float vX, float vY, AnimationEndCallback callback) {
        // Velocities arrive in pixels per millisecond, capped at ±3 by the tracker. Each axis
        // takes the smaller of |v|/0.02 and the time to cross the screen at that speed, itself
        // capped at 300 ms. The longer of the two axes sets the duration, and an axis with zero
        // velocity yields 0.
        Point screenSize = HeaderInterceptor.getScreenSize();

        //按屏幕尺寸和速度计算时长上限，不超过300ms
        float minTimeLimitX = Math.min(Math.abs(screenSize.x / vX), 300);
        float minTimeLimitY = Math.min(Math.abs(screenSize.y / vY), 300);
        //按0.02的衰减估算时长
        float decelerationRateX = Math.abs(vX / 0.02f);
        float decelerationRateY = Math.abs(vY / 0.02f);

        //取X、Y方向中较长的时长
        final long duration = (long) Math.max(Math.min(decelerationRateX, minTimeLimitX), Math.min(decelerationRateY, minTimeLimitY));
        // Travel on each axis is v·duration/2, as for a speed falling evenly to zero. With vX = 2
        // and vY = 0.5 on a 1080×1920 screen, X gives min(100, 300) = 100 and Y gives min(25, 300)
        // = 25. The duration is therefore 100 ms, and the window aims 100 px right and 25 px down.
        float destX = layoutParams.x + (vX * duration / 2);
        int destY = (int) (layoutParams.y + (vY * duration / 2));
        TypeEvaluator<Point> evaluator = new TypeEvaluator<Point>() {
            @Override
            public Point evaluate(float fraction, Point startValue, Point endValue) {
                // Both coordinates use the same fraction, so the window moves along a straight
                // line; a new Point is built for each frame.
                int x = (int) (startValue.x + fraction * (endValue.x - startValue.x));
                int y = (int) (startValue.y + fraction * (endValue.y - startValue.y));
                return new Point(x, y);
            }
        };
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, new Point(layoutParams.x, layoutParams.y),
                new Point((int) destX, destY))
                .setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Point p = (Point) valueAnimator.getAnimatedValue();
                LogUtils.info("DragFloatingWindow", "p = " + p);
                // setPosition clamps every frame, so a fling aimed past an edge stops at the
                // margin instead of leaving the screen.
                setPosition(p.x, p.y);
                updateLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                contentView.setClickable(true);
                if (callback != null) callback.onAnimationEnd();
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        contentView.setClickable(false);
    }

    public void animateY(int windowY, AnimationEndCallback callback) {
        final ValueAnimator animator = ValueAnimator.ofInt(layoutParams.y, windowY);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                layoutParams.y = (int) animation.getAnimatedValue();
                updateLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                contentView.setClickable(true);
                if (callback != null) callback.onAnimationEnd();
            }
        });
        animator.setInterpolator(new DecelerateInterpolator(0.5f));
        animator.start();
        contentView.setClickable(false);
    }

    ///////////////////////////////////////////////////////////////////////////
    // overrides
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void setContentView2(@NonNull View view) {
        // A view that is already wrapped is used as-is; any other view gets wrapped, so the
        // container's single child always handles dragging.
        if (view instanceof DraggableWrapper) {
            super.setContentView2(view);
        } else {
            DraggableWrapper wrapper = createWrapper(context);
            wrapper.addView(view);
            super.setContentView2(wrapper);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // inner classes
    ///////////////////////////////////////////////////////////////////////////

    public interface DragListener {
        void onDragStart(WindowManager.LayoutParams params);

        void onDragMove(WindowManager.LayoutParams params);

        void onFling(float vX, float vY);

        void onTouchDown();

        void onDragEnd(WindowManager.LayoutParams params);

        void onTouchUp();
    }

    /**
     * Answers a fling by animating it and, while snapAfterFling is true, snapping to the nearest
     * edge afterwards; bindWindow must be called first or onFling returns without doing anything.
     */
    public static class DragListenerAdapter implements DragListener {
        private DragFloatingWindow window;
        private boolean snapAfterFling = true;


        private void onSnapAnimationEnd() {
            // Skips onSnapped if the window was dismissed while the snap was running.
            if (window.isShowing()) {
                onSnapped();
            }
        }

        private void onFlingAnimationEnd() {
            // This hook runs after the fling animation has ended and before the snap starts.
            onFlingAnimationStart();
            if (snapAfterFling) {
                window.snapToEdge(this::onSnapAnimationEnd);
            }
        }

        public void onSnapped() {
        }

        public void onFlingAnimationStart() {
        }

        /**
         * Returns this so creation and binding can be chained inside a setDragListener call.
         */
        public DragListenerAdapter bindWindow(DragFloatingWindow window) {
            this.window = window;
            return this;
        }

        @Override
        public void onDragStart(WindowManager.LayoutParams params) {

        }

        @Override
        public void onDragMove(WindowManager.LayoutParams params) {

        }

        @Override
        public void onFling(float vX, float vY) {
            if (window == null) {
                return;
            }
            window.fling(vX, vY, this::onFlingAnimationEnd);
        }

        @Override
        @CallSuper
        public void onTouchDown() {

        }

        @Override
        public void onDragEnd(WindowManager.LayoutParams params) {

        }

        @Override
        @CallSuper
        public void onTouchUp() {

        }
    }

    public interface AnimationEndCallback {
        void onAnimationEnd();
    }


    @SuppressLint("ViewConstructor")
    protected class DraggableWrapper extends FrameLayout {
        private TouchVelocityTracker mTracker;

        public DraggableWrapper(Context context) {
            super(context);
        }

        @Override
        public void addView(View child) {
            super.addView(child);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // A disabled wrapper does not pass the event on to its children either.
            if (!isEnabled()) {
                return false;
            }
            int action = ev.getAction();
            // The raw position is recorded for every event before dispatch, so
            // onInterceptTouchEvent and moveToTouch read the current finger position.
            touchRawX = ev.getRawX();
            touchRawY = ev.getRawY();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    // The finger's offset from the window's top-left corner stays fixed for the
                    // whole gesture and is used by moveToTouch.
                    offsetX = touchRawX - layoutParams.x;
                    offsetY = touchRawY - layoutParams.y;
                    downRawX = touchRawX;
                    downRawY = touchRawY;
                    if (mTracker != null) {
                        mTracker.samples.clear();
                    }
                    if (dragListener != null) {
                        dragListener.onTouchDown();
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // During a drag, onTouchEvent reports touch-up itself after onDragEnd.
                    // dragging is still set here because super dispatch runs afterwards, so each
                    // gesture produces exactly one onTouchUp.
                    if (!dragging && dragListener != null) {
                        dragListener.onTouchUp();
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP: {
                    if (!draggable) {
                        break;
                    }
                    // Once the finger moves more than touchSlop from the down point on either
                    // axis, the wrapper claims the gesture; children receive CANCEL and later
                    // events go to onTouchEvent. With a slop of 24, 25 px of horizontal movement
                    // triggers it.
                    if (Math.abs(downRawX - touchRawX) > touchSlop
                            || Math.abs(downRawY - touchRawY) > touchSlop) {
                        return true;
                    }
                }
            }
            return super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // Returning false lets events on a non-draggable window go back up to the parent
            // views.
            if (!draggable) {
                return false;
            }

            if (mTracker == null) {
                mTracker = new TouchVelocityTracker();
            }
            // Samples are reset on ACTION_DOWN in dispatchTouchEvent, since this handler sees it
            // only when no child consumed it.
            mTracker.addMovement(ev);

            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE: {
                    // The first move counts as the drag start and later ones as drag moves; both
                    // callbacks fire before the window moves, so listeners see the previous
                    // position.
                    if (!dragging) {
                        dragging = true;
                        if (dragListener != null) {
                            dragListener.onDragStart(layoutParams);
                        }
                    } else {
                        if (dragListener != null) {
                            dragListener.onDragMove(layoutParams);
                        }
                    }
                    moveToTouch();
                    return true;
                }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    // A release without a drag needs nothing here, because dispatchTouchEvent has
                    // already reported touch-up.
                    if (dragging) {
                        dragging = false;
                        if (dragListener != null) {
                            dragListener.onDragEnd(layoutParams);
                        }
                        // The order is drag end, then touch-up, then fling, so a listener's fling
                        // handling begins after it has seen the drag finish.
                        if (dragListener != null) {
                            dragListener.onTouchUp();
                        }
                        if (mTracker != null) {
                            // Unit 1 gives px/ms. Magnitudes above 3 are capped in either
                            // direction.
                            mTracker.computeVelocity(1, 3);
                            LogUtils.info("DragFloatingWindow", "(" + mTracker.getVelocityX() + ", " + mTracker.getVelocityY() + ")");
                            if (dragListener != null) {
                                dragListener.onFling(mTracker.getVelocityX(), mTracker.getVelocityY());
                            }
                        }
                    }
                    return true;
                }
            }
            // Consuming DOWN and every other action keeps the rest of the gesture coming to this
            // view.
            return true;
        }
    }

    /**
     * Holds at most the last five raw positions with their event times; velocity is the mean of
     * the per-interval velocities.
     */
    private class TouchVelocityTracker {
        private float velocityX;
        private float velocityY;
        private List<TouchSample> samples = new LinkedList<>();

        public void addMovement(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                samples.clear();
            }
            // Once five samples are held, the oldest is dropped before the new one is added.
            if (samples.size() == 5) {
                samples.remove(0);
            }
            samples.add(new TouchSample(event.getRawX(), event.getRawY(), event.getEventTime()));
        }

        /**
         * Samples at t = 0, 10 and 20 ms with x = 0, 10 and 30 give 1 and 2 px/ms, a mean of 1.5.
         * Intervals with equal timestamps leave both the sum and the count, and a single sample
         * gives 0.
         */
        public void computeVelocity(int unit, float maxVelocity) {
            int start = 0;
            // end is the index of the last sample, so the loop covers at most four intervals.
            int end = samples.size() < 5 ? samples.size() - 1 : 4;
            float unitVelocityX = 0, unitVelocityY = 0;
            int count = end - start;
            for (int i = start; i < end; i++) {
                TouchSample current = samples.get(i);
                TouchSample next = samples.get(i + 1);

                float dt = next.time - current.time;
                if (dt == 0) {
                    count--;
                    continue;
                }
                float dx = next.x - current.x;
                float dy = next.y - current.y;

                unitVelocityX += dx / dt;
                unitVelocityY += dy / dt;
            }

            velocityX = count == 0 ? 0 : (unitVelocityX / count) * unit;
            // Clamps symmetrically, e.g. -4.2 becomes -3 when maxVelocity is 3.
            velocityX = Math.max(-maxVelocity, Math.min(maxVelocity, velocityX));

            velocityY = count == 0 ? 0 : (unitVelocityY / count) * unit;
            velocityY = Math.max(-maxVelocity, Math.min(maxVelocity, velocityY));
        }

        public float getVelocityX() {
            return velocityX;
        }

        public float getVelocityY() {
            return velocityY;
        }

        /**
         * One raw screen position with the event's uptime in milliseconds.
         */
        public class TouchSample {
            float x, y;
            long time;

            public TouchSample(float x, float y, long time) {
                this.x = x;
                this.y = y;
                this.time = time;
            }
        }

    }

}
