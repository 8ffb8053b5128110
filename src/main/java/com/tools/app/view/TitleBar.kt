/*
 * A title bar with a back icon, a centred title and a right-hand text. All three constructors lead
 * to the three-argument one, which inflates the binding and then fills the views from the TitleBar
 * styleable attributes. A tap on the back icon calls onBackPressed on the host Activity. Setters
 * change the title and the right text after construction.
 */
package com.tools.app.view

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tools.app.base.R
import com.tools.app.base.databinding.CommonTitleBarBinding
import com.tools.app.common.dpToPxInt

class TitleBar : ConstraintLayout {

    private val binding: CommonTitleBarBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The binding has to be inflated before init runs, because init writes straight into its
     * views.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = CommonTitleBarBinding.inflate(LayoutInflater.from(context), this)
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // defStyleAttr is passed as the default style attribute and no default style resource is
        // used.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0)
        typedArray.run {
            // If left_icon is not set, the icon falls back to common_back.
            binding.backIcon.setImageResource(getResourceId(R.styleable.TitleBar_left_icon, R.drawable.common_back))
            // getString returns null for a missing attribute, which leaves the text empty.
            binding.titleText.text = getString(R.styleable.TitleBar_title)
            binding.rightText.text = getString(R.styleable.TitleBar_right_text)
            binding.rightText.setTextColor(getColor(R.styleable.TitleBar_right_text_color, ContextCompat.getColor(context, R.color.black)))
            binding.titleText.setTextColor(getColor(R.styleable.TitleBar_title_text_color, ContextCompat.getColor(context, R.color.black)))
            // The typed array must not be used after recycle, so every read happens before this
            // call.
            recycle()
        }

        // If the context is not an Activity itself (for example, a wrapped context), the cast
        // yields null and the tap does nothing.
        binding.backIcon.setOnClickListener {
            (context as? Activity)?.onBackPressed()
        }

        // 49 is in dp; dpToPxInt converts it to pixels.
        minHeight = 49.dpToPxInt()
        fitsSystemWindows = true
    }

    fun setRightText(string: String) {
        binding.rightText.text = string
    }

    fun setRightTextClick(listener: View.OnClickListener) {
        binding.rightText.setOnClickListener(listener)
    }

    fun setRightTextColor(color: Int) {
        // valueOf applies the same colour to every view state.
        binding.rightText.setTextColor(ColorStateList.valueOf(color))
    }

    fun setTitle(resId: Int) {
        binding.titleText.setText(resId)
    }

    fun setTitle(string: String) {
        binding.titleText.text = string
    }
}
