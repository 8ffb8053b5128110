/*
 * Fires a callback once per gesture when the user drags a RecyclerView past its right end. A touch
 * listener tracks the gesture but never consumes it, so normal scrolling still works.
 */
package com.tools.app.ui.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.common.dpToPxInt

object RecyclerEdgeHelper {
    /**
     * Invokes [onOverEdge] once per gesture when the list is scrolled to its end
     * and the user keeps dragging further than 30dp.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setOverEdgeListener(recyclerView: RecyclerView, onOverEdge: () -> Unit) {
        var edgeX: Float? = null
        var hasCallback = false

        fun handleEdgeTouch() = { v: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // DOWN, UP and CANCEL clear the state, so each new gesture can fire the callback
                // once more.
                hasCallback = false
                edgeX = null
            }
            if (event.action == MotionEvent.ACTION_MOVE) {
                if (!recyclerView.canScrollHorizontally(1)) {
                    if (edgeX == null) {
                        // The anchor is the raw X at the first move where the list can no longer
                        // scroll right. A leftward drag of more than 30dp from that point fires
                        // the callback.
                        edgeX = event.rawX
                    }
                    if (edgeX!! - event.rawX > 30.dpToPxInt() && !hasCallback) {
                        hasCallback = true
                        onOverEdge()
                    }
                }
            }
            false
        }
        // This replaces any touch listener already set on the view.
        recyclerView.setOnTouchListener(handleEdgeTouch())
    }
}
