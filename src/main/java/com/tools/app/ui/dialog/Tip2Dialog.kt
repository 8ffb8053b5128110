/*
 * Shows a full-screen, transparent-backed dialog with a title, body text and buttons, configured
 * through setters that each return the same instance so calls can be chained. The constructor
 * inflates the binding, sets close/left/right listeners that only dismiss, and sizes the window;
 * later setters replace text, visibility or listeners. Ads are opt-in: enableAd only sets a flag
 * that the show listener reads, so it must be called before show for a native ad to load into the
 * ad container.
 */
package com.tools.app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.tools.app.R
import com.tools.app.base.CommonDialog
import com.tools.app.common.AdHelper
import com.tools.app.common.findFragmentActivity
import com.tools.app.databinding.DialogTip2Binding

class Tip2Dialog(context: Context) : CommonDialog(context) {
    private val binding: DialogTip2Binding
    private var adEnabled: Boolean = false

    init {
        binding = DialogTip2Binding.inflate(LayoutInflater.from(context))
        setContentView(binding.getRoot())
        binding.close.setOnClickListener { onCloseClick() }
        binding.btnLeft.setOnClickListener { onLeftClick() }
        binding.btnRight.setOnClickListener { onRightClick() }
        // No setter can run before init finishes, so adEnabled still holds false here and this
        // branch runs for every instance, moving the content block to a vertical bias of 0.4.
        if (!adEnabled) {
            val contentConstraintLayout = binding.content
            val contentLayoutParams = contentConstraintLayout.getLayoutParams() as ConstraintLayout.LayoutParams
            contentLayoutParams.verticalBias = 0.4f
            contentConstraintLayout.setLayoutParams(contentLayoutParams)
        }
        // Loads a native ad into the dialog once it is shown, if ads are enabled
        setOnShowListener { dialog: DialogInterface ->
            if (adEnabled) {
                val activity = findFragmentActivity(context)
                if (activity != null) {
                    AdHelper.loadFeedAd2(
                        activity,
                        activity.getString(R.string.native_sid)
                    ) { list ->
                        if (list != null) {
                            // Only the first ad of the list is used; an empty list gives null and
                            // the container is left untouched.
                            val ad = list.removeFirstOrNull()

                            if (ad != null) {
                                AdHelper.showNativeAd(
                                    binding.adContainer,
                                    ad
                                )
                            }
                        }
                    }
                }
            }
        }
        val window = getWindow()
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.CENTER)
            // -1 is MATCH_PARENT for width and height; with the transparent background only the
            // layout's own visuals are seen.
            window.setLayout(-1, -1)
        }
    }

    fun setTitleText(title: String): Tip2Dialog {
        this.binding.tvTitle.setText(title)
        return this
    }

    fun setHtmlContent(
        content: String,
        gravity: Int = Gravity.CENTER,
        size: Float = 0f
    ): Tip2Dialog {
        this.binding.tvContent.setGravity(gravity)
        // HTML rendering collapses plain newlines, so each becomes a line-break tag first; for
        // example "a\nb" renders on two lines.
        this.binding.tvContent.setText(Html.fromHtml(content.replace("\n", "<br />")))
        // The default 0, or any non-positive value, keeps the layout's text size; a positive value
        // is applied in dp.
        if (size > 0f) {
            this.binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
        }
        return this
    }

    fun setMessage(charSequence: CharSequence): Tip2Dialog {
        // LinkMovementMethod lets clickable spans inside the given text react to taps.
        this.binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance())
        this.binding.tvContent.setText(charSequence)
        return this
    }

    fun setSingleButton(buttonText: String, clicked: View.OnClickListener? = null): Tip2Dialog {
        // Switches to one-button mode; the click runs the optional listener and then always
        // dismisses.
        this.binding.btnLeft.setVisibility(View.GONE)
        this.binding.btnRight.setVisibility(View.GONE)
        this.binding.btnOne.setVisibility(View.VISIBLE)
        this.binding.btnOne.setText(buttonText)
        this.binding.btnOne.setOnClickListener {
            clicked?.onClick(it)
            this.dismiss()
        }
        return this
    }

    fun setRightButton(
        buttonText: String,
        dismissOnClick: Boolean =true,
        clicked: ((Dialog) -> Unit)? = null
    ): Tip2Dialog {
        // Replaces the dismiss-only listener set in init; the dialog is passed to the callback,
        // and it is dismissed afterwards only when dismissOnClick is true.
        this.binding.btnRight.setVisibility(View.VISIBLE)
        this.binding.btnOne.setVisibility(View.GONE)
        this.binding.btnRight.setText(buttonText)
        this.binding.btnRight.setOnClickListener {
            clicked?.invoke(this)
            if (dismissOnClick)
                this.dismiss()
        }
        return this
    }

    fun enableAd() : Tip2Dialog {
        adEnabled = true
        return this
    }

    private fun onCloseClick() {
        this.dismiss()
    }

    private fun onLeftClick() {
        this.dismiss()
    }

    private fun onRightClick() {
        this.dismiss()
    }
}
