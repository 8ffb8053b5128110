/*
 * Refuses touch events closer to its top than noTouchAreaHeight pixels, so they don't scroll it;
 * with 200f an event at y=150 is rejected, and 0 disables this.
 */
package com.tools.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class NoTouchAreaScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ScrollView(context, attrs) {

    var noTouchAreaHeight = 0f

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev!!.y < noTouchAreaHeight) {
            return false
        }
        return super.onTouchEvent(ev)
    }
}
