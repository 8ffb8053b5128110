/*
 * Builds a SpannableStringBuilder piece by piece. append marks where the newest part starts, and
 * each style call spans from that mark to the current end, so a style must come after the append
 * it belongs to. Image and blank parts append one space and cover it with a span. Made through
 * with, the TextView gets a movement method for click spans and receives the text on create.
 */
package com.tools.app.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.ReplacementSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.tools.app.AppContext

/**
 * Builds styled text part by part: each set call styles the part appended last.
 */
class SpanUtils {
    private var textView: TextView? = null
    private val builder = SpannableStringBuilder()
    /**
     * Offset in builder where the part appended last begins.
     */
    private var partStart = 0

    companion object {
        /**
         * Click spans then work in [textView], and create() also sets the text on it.
         */
        @JvmStatic
        fun with(textView: TextView): SpanUtils = SpanUtils().also { it.textView = textView }
    }

    fun append(text: CharSequence): SpanUtils {
        // Recorded before appending: after "ab" then "cd" this is 2, and a following setBold
        // covers offsets 2 to 4.
        partStart = builder.length
        builder.append(text)
        return this
    }

    /**
     * A blank of [size] px.
     */
    fun appendSpace(size: Int): SpanUtils {
        append(" ")
        return span(object : ReplacementSpan() {
            // Reports size as the width and draws nothing, so the single space shows as a blank of
            // that many px.
            override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?) = size

            override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            }
        })
    }

    /**
     * [align] is ImageSpan's: 0 bottom (the default), 1 baseline.
     */
    fun appendImage(@DrawableRes resId: Int, align: Int = ImageSpan.ALIGN_BOTTOM): SpanUtils {
        append(" ")
        return span(ImageSpan(AppContext.get(), resId, align))
    }

    /**
     * [size] in px, or in dp when [isDp].
     */
    fun setFontSize(size: Int, isDp: Boolean = false): SpanUtils = span(AbsoluteSizeSpan(size, isDp))

    fun setBold(): SpanUtils = span(StyleSpan(Typeface.BOLD))

    fun setForegroundColor(@ColorInt color: Int): SpanUtils = span(ForegroundColorSpan(color))

    fun setClickSpan(@ColorInt color: Int, underline: Boolean, listener: View.OnClickListener): SpanUtils {
        // Click spans only receive taps when the TextView has a movement method; a movement method
        // already set is kept.
        textView?.let { if (it.movementMethod == null) it.movementMethod = LinkMovementMethod.getInstance() }
        return span(object : ClickableSpan() {
            override fun onClick(widget: View) = listener.onClick(widget)

            // Applies the given color and underline choice in place of the default link look.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underline
            }
        })
    }

    fun create(): SpannableStringBuilder {
        textView?.text = builder
        return builder
    }

    private fun span(what: Any): SpanUtils {
        // Exclusive at both ends, so text appended later does not take on this span.
        builder.setSpan(what, partStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
