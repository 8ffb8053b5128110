/*
 * A ScrollView for use inside a scrolling parent. It blocks the parent from intercepting while it
 * can still scroll either way, and hands the gesture back once it cannot.
 */
package com.tools.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class InnerScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val canScrollUp = canScrollVertically(-1)
                val canScrollDown = canScrollVertically(1)
                // At the top edge it can still scroll down, so the parent stays blocked whichever
                // way the finger moves. Only content that cannot scroll at all releases it.
                if (canScrollUp || canScrollDown) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
