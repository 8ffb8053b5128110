/*
 * Paints spanned text with a vertical linear gradient that runs from startColor at the top to
 * endColor at lineHeight pixels down.
 */
package com.tools.app.ui.view

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class GradientTextSpan(private val startColor: Int, private val endColor: Int, private val lineHeight: Int) :
    CharacterStyle(), UpdateAppearance {
    private var shader: Shader? = null

    override fun updateDrawState(tp: TextPaint?) {
        // The shader is built on the first draw and then reused, so the colors and height stay
        // fixed for the life of the span; CLAMP keeps endColor below lineHeight.
        if (shader == null) {
            shader = LinearGradient(
                0f, 0f, 0f, lineHeight.toFloat(), startColor, endColor, Shader.TileMode.CLAMP
            )
        }
        tp?.shader = shader
    }
}
