/*
 * Watches every touch passing through the layout and reports long press, tap and release to a
 * GestureListener. It consumes nothing, since dispatchTouchEvent always returns the superclass
 * result. Delayed runnables posted on the view's queue decide long press and tap, and later events
 * cancel them.
 */
package com.tools.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

class GestureFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var down: Long = 0
    private var gestureListener: GestureListener? = null
    private val longPressRunnable = Runnable { gestureListener?.onLongPress() }
    private val tapRunnable = Runnable { gestureListener?.onTap() }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                removeCallbacks(longPressRunnable)
                postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout().toLong())

                removeCallbacks(tapRunnable)
                down = System.currentTimeMillis()
                // The tap fires after the tap timeout even while the finger is still down, unless
                // a move cancels it first.
                postDelayed(tapRunnable, ViewConfiguration.getTapTimeout().toLong())
            }

            // Any move, however small, cancels both pending callbacks.
            MotionEvent.ACTION_MOVE -> {
                removeCallbacks(tapRunnable)
                removeCallbacks(longPressRunnable)
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // The tap runnable is left pending, so a quick release still gets onTap, after
                // onRelease.
                removeCallbacks(longPressRunnable)
                gestureListener?.onRelease()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setGestureListener(listener: GestureListener?) {
        gestureListener = listener
    }

    interface GestureListener {
        fun onLongPress()
        fun onTap()
        fun onRelease()
    }
}
