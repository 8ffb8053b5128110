/*
 * Draws a progress ring. Setting progress or the stroke width triggers a redraw, and onDraw sweeps
 * an arc whose angle is proportional to progress.
 */
package com.tools.app.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise from the top; progress runs from 0 (empty) to 1 (full).
 */
class CircleProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FFD54F")
    }
    private val oval = RectF()

    var progress: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    fun setStrokeWidth(width: Int) {
        paint.strokeWidth = width.toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insets the oval by half the stroke, since the stroke is centered on the arc; e.g. stroke
        // 8 on a 100 px view gives an oval from 4 to 96, so nothing is clipped.
        val half = paint.strokeWidth / 2
        oval.set(half, half, width - half, height - half)
        // -90 degrees is twelve o'clock, so progress 0.25 sweeps 90 degrees to three o'clock.
        canvas.drawArc(oval, -90f, 360f * progress, false, paint)
    }
}
