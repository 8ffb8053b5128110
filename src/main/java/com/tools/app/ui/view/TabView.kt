/*
 * Builds a bottom-navigation tab in code: a bold 10dp label pinned to the bottom, a 23dp icon near
 * the top and a hidden badge view placed up and to the right of centre. setDataSource supplies the
 * label and icon. select toggles the selected state, which the label's color state list and the
 * fullscreen alpha both read. The one badge view is reused, by setBadge as a padded text pill or
 * by setDot as a 12dp circle.
 */
package com.tools.app.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.tools.app.R
import com.tools.app.common.dpToPxInt
import com.tools.app.common.dpToPxFloat

class TabView : FrameLayout {
    private lateinit var icon: ImageView
    private lateinit var dot: TextView
    private lateinit var name: TextView
    /**
     * Mirrors the last select call; setFullScreenTheme reads it to pick the label alpha, so select
     * should run before that method for the alpha to match.
     */
    private var tabSelected = false
    /**
     * Kept so select(false) can restore the label text; it stays 0 until setDataSource runs, so
     * that call must come first.
     */
    private var nameRes = 0

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        setBackgroundColor(Color.TRANSPARENT)
        //添加文字
        name = TextView(context)
        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        name.paintFlags = name.paintFlags or Paint.FAKE_BOLD_TEXT_FLAG
        name.setTextColor(
            ContextCompat.getColorStateList(
                context, R.color.sel_tab_color
            )
        )
        var layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.bottomMargin = 5.dpToPxInt()
        layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        addView(name, layoutParams)

        //添加图标
        icon = ImageView(context)
        layoutParams = LayoutParams(23.dpToPxInt(), 23.dpToPxInt())
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        layoutParams.topMargin = 5.dpToPxInt()
        addView(icon, layoutParams)

        //添加未读数量或者标识
        dot = TextView(context)
        dot.setTextColor(Color.WHITE)
        dot.gravity = Gravity.CENTER
        dot.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
        dot.visibility = GONE
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        // The 20dp left margin on a horizontally centred view pushes the badge to the right of the
        // icon's middle.
        layoutParams.leftMargin = 20f.dpToPxFloat().toInt()
        layoutParams.topMargin = 5f.dpToPxFloat().toInt()
        addView(dot, layoutParams)
    }

    fun select(selected: Boolean) {
        if (selected) {
            // Marking the frame selected also marks its child views selected, which the label's
            // color state list can respond to; selecting a tab hides its badge or dot.
            isSelected = true
            tabSelected = true
            dot.visibility = GONE
        } else {
            name.setText(nameRes)
            isSelected = false
            tabSelected = false
        }
    }

    fun setBadge(textRes: Int) {
        // Resets the shared badge view to wrap its text, undoing the fixed 12dp size that an
        // earlier setDot may have set.
        val layoutParams = dot.layoutParams
        layoutParams.width = LayoutParams.WRAP_CONTENT
        layoutParams.height = LayoutParams.WRAP_CONTENT
        dot.setBackgroundResource(R.drawable.bg_tab_badge)
        dot.setText(textRes)
        dot.setPadding(5.dpToPxInt(), 2.dpToPxInt(), 5.dpToPxInt(), 2.dpToPxInt())
        dot.visibility = VISIBLE
    }

    fun setDataSource(@StringRes nameRes: Int, @DrawableRes iconRes: Int) {
        this.nameRes = nameRes
        name.setText(nameRes)
        icon.setImageResource(iconRes)
    }

    fun setDot(count: Int) {
        val layoutParams = dot.layoutParams
        // A count of 3 shows "3" in the circle, a count of 1 shows an empty dot, and 0 or any
        // negative count hides it.
        layoutParams.width = 12f.dpToPxFloat().toInt()
        layoutParams.height = 12f.dpToPxFloat().toInt()
        dot.setBackgroundResource(R.drawable.bg_circle_dot)
        if (count > 1) {
            dot.text = count.toString()
            dot.visibility = VISIBLE
        } else if (count == 1) {
            dot.text = ""
            dot.visibility = VISIBLE
        } else {
            dot.text = ""
            dot.visibility = GONE
        }
    }

    /**
     * 设置是否是全面屏主题
     */
    fun setFullScreenTheme(fullScreen: Boolean) {
        if (fullScreen) {
            name.setTextColor(Color.WHITE)
            // The fullscreen style fades unselected tabs to half alpha on white text; the
            // non-fullscreen branch resets alpha to 1 and uses the black color list.
            if (tabSelected) {
                name.alpha = 1f
            } else {
                name.alpha = 0.5f
            }
        } else {
            name.setTextColor(ContextCompat.getColorStateList(context, R.color.black))
            name.alpha = 1f
            setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
