/*
 * A RecyclerView that keeps its parent from taking horizontal swipes. It blocks parent
 * interception on down, then releases the parent once the gesture proves vertical.
 */
package com.tools.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class InterceptHorizontalRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    private var startX = 0f
    private var startY = 0f
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
                // 按下时先禁止父View拦截事件
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = abs(e.x - startX)
                val deltaY = abs(e.y - startY)
                // Example with touchSlop 8: dx 20, dy 5 keeps the parent blocked, and dx 3, dy 30
                // releases it. dx 6, dy 6 matches neither branch and leaves the earlier request in
                // place.
                if (deltaX > touchSlop && deltaX > deltaY) {
                    // 横滑
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (deltaY > touchSlop && deltaY > deltaX) {
                    // 竖滑
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
