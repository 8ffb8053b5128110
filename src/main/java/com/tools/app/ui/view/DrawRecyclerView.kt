/*
 * A RecyclerView that can block vertical drags in one or both directions, and otherwise reports
 * pull-down distance at the top of the list. dispatchTouchEvent takes one of two paths, chosen by
 * setDisableSwipeDirection. The free path decides whether the list or its parent gets the gesture
 * and calls OnRefreshCallback. The blocked path swallows moves in the disabled direction. Both
 * paths measure dy from the last ACTION_DOWN.
 */
package com.tools.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.R
import com.tools.app.common.showToast
import kotlin.math.abs

class DrawRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    companion object {
        const val DIRECTION_NONE = 0
        const val DIRECTION_UP = 1
        const val DIRECTION_DOWN = 2
        const val DIRECTION_BOTH = 3
    }

    /**
     * One of the DIRECTION_ constants; any other value takes the blocked path but swallows no
     * move.
     */
    private var disableSwipeDirection = DIRECTION_NONE
    private var downX = 0f
    private var downY = 0f
    private var onRefreshCallback: OnRefreshCallback? = null
    /**
     * Makes the BOTH-blocked toast show once per gesture: it is set on down and cleared after the
     * toast or on up or cancel.
     */
    private var isTrigger = false

    interface OnRefreshCallback {
        fun onPull(dy: Float)// dy > 0
        fun onCancel()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // 未禁止滑动
        if (disableSwipeDirection == DIRECTION_NONE) {
            when (ev?.action) {
                // Claims the gesture from the parent on down; a move that is mostly horizontal
                // hands it back.
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                    // 按下时先禁止父布局拦截
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    onRefreshCallback?.onCancel()
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = ev.x - downX
                    val dy = ev.y - downY
                    // For example, dx 40 and dy 10 count as horizontal, so the parent may take
                    // over.
                    if (abs(dy) > abs(dx)) {
                        // 滚动
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                        // 左右滑动
                    }
                    // At the top of the list, a downward drag is reported as its total distance
                    // from the down point; onCancel runs on any up or cancel, even if no pull was
                    // reported.
                    if (!canScrollVertically(-1)) {
                        // dy > 0 -> 下滑
                        if (dy > 0) {
                            onRefreshCallback?.onPull(dy)
                        }
                    }
                }
            }
            return super.dispatchTouchEvent(ev)
        }
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                isTrigger = true
                downY = ev.y
                // Down is still passed to the list but is always reported as consumed, so the
                // later moves of the gesture reach this view.
                super.dispatchTouchEvent(ev)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                // dy is measured from the down point, not from the previous move, so blocking UP
                // swallows every move whose finger sits above where it touched down.
                if (disableSwipeDirection == DIRECTION_UP) {
                    return if (dy < 0) true else super.dispatchTouchEvent(ev)
                }
                if (disableSwipeDirection == DIRECTION_DOWN) {
                    return if (dy > 0) true else super.dispatchTouchEvent(ev)
                }
                // BOTH swallows every move and shows the toast on the first one only.
                if (disableSwipeDirection == DIRECTION_BOTH) {
                    if (isTrigger) {
                        isTrigger = false
                        showToast(R.string.count_down_finish_can_slide)
                    }
                    return true
                }
            }

            // Up and cancel still reach the list, so it can end the gesture.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isTrigger = false
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setDisableSwipeDirection(direction: Int) {
        disableSwipeDirection = direction
    }

    fun setOnRefreshCallback(callback: OnRefreshCallback) {
        onRefreshCallback = callback
    }

}
