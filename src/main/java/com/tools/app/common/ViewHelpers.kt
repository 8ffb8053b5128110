package com.tools.app.common

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import com.tools.app.R
import kotlin.random.Random

/**
 * Coins fall over the activity for about a second, onto [target] when given, then go away.
 */
fun Activity.showCoinShower(target: View? = null) {
    val root = window.decorView as? ViewGroup ?: return
    val size = 32.dpToPxInt()
    val end = IntArray(2)
    target?.getLocationInWindow(end)
    repeat(12) { i ->
        val coin = ImageView(this).apply { setImageResource(R.drawable.coin2) }
        root.addView(coin, FrameLayout.LayoutParams(size, size))
        coin.x = Random.nextInt(maxOf(root.width - size, 1)).toFloat()
        coin.y = -size.toFloat()
        coin.animate()
            .setStartDelay(i * 60L)
            .setDuration(1000)
            .x(if (target != null) end[0] + (target.width - size) / 2f else coin.x)
            .y(if (target != null) end[1] + (target.height - size) / 2f else root.height.toFloat())
            .withEndAction { root.removeView(coin) }
            .start()
    }
}

/**
 * The string [format] with [arg] put in and drawn in [color].
 */
fun Context.highlightText(@StringRes format: Int, arg: String, @ColorInt color: Int): CharSequence {
    val text = getString(format, arg)
    val start = text.indexOf(arg)
    return SpannableString(text).apply {
        if (start >= 0) setSpan(ForegroundColorSpan(color), start, start + arg.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * An inflater whose views take the dark theme when [dark], else this one.
 */
fun LayoutInflater.withDarkTheme(dark: Boolean): LayoutInflater =
    if (dark) {
        cloneInContext(ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_NoActionBar))
    } else {
        this
    }
