package com.tools.app.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * A TextView whose compound drawable is set at a given size. gravity is the side: 0 start,
 * 1 top, 2 end, 3 bottom.
 */
class DrawableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    fun setDrawable(gravity: Int, @DrawableRes drawableRes: Int, width: Int, height: Int) {
        val drawable = ContextCompat.getDrawable(context, drawableRes)?.apply {
            setBounds(0, 0, width, height)
        }
        val drawables = arrayOfNulls<android.graphics.drawable.Drawable>(4)
        drawables[gravity] = drawable
        setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
    }
}
