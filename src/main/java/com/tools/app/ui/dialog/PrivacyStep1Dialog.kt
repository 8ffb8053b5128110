/*
 * Shows a first-step privacy consent dialog whose text links to the user agreement and privacy
 * pages, and reports the user's choice through callback. Both buttons share one listener, which
 * closes the dialog and then passes true for accept and false for reject.
 */
package com.tools.app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tools.app.R
import com.tools.app.common.openPrivacyPage
import com.tools.app.common.openUserAgreementPage

class PrivacyStep1Dialog(context: Context, callback: (Boolean) -> Unit) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_privacy_step1)
        window?.let {
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // A ColorDrawable with no colour is fully transparent, so only the layout's own
            // background shows around the content.
            it.setBackgroundDrawable(ColorDrawable())
        }
        // Back and outside touches cannot close it, so callback is reached only through the two
        // buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val reject: View = findViewById(R.id.reject)
        val accept: View = findViewById(R.id.accept)
        val listener = View.OnClickListener {
            // The match uses identity (===) against accept, so any other view counts as a reject.
            onChoiceClicked(accept, callback, it)
        }
        reject.setOnClickListener(listener)
        accept.setOnClickListener(listener)

        val content = findViewById<TextView>(R.id.content)
        val builder = SpannableStringBuilder(context.getString(R.string.splash_privacy_step1_1, context.getString(R.string.app_name)))
        // Span offsets are measured from the end of the first string. If it is 40 characters long,
        // the links cover 40–46 and 47–53. termName must be at least 13 characters, or setSpan
        // throws.
        val start = builder.length
        val termName = context.getString(R.string.splash_privacy_step1_2)
        builder.append(termName)
        // 两个链接在第二段文字中的位置是固定的：[0, 6) 与 [7, 13)
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    openUserAgreementPage(context)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Each link is drawn in colorPrimary without an underline.
                    ds.color = ContextCompat.getColor(this@PrivacyStep1Dialog.context, R.color.colorPrimary)
                    ds.isUnderlineText = false
                }
            },
            start,
            start + 6,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val secondStart = start + 7
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    openPrivacyPage(context)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(this@PrivacyStep1Dialog.context, R.color.colorPrimary)
                    ds.isUnderlineText = false
                }
            },
            secondStart,
            secondStart + 6,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // This is appended after the spans are set. Exclusive spans do not grow to cover text
        // added at their edges.
        builder.append(context.getString(R.string.splash_privacy_step1_3))
        content.text = builder
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        content.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onChoiceClicked(accept: View, callback: (Boolean) -> Unit, view: View) {
        // The dialog is dismissed before callback runs, so whatever callback starts happens with
        // the dialog already closed.
        dismiss()
        if (view === accept) {
            callback(true)
        } else {
            callback(false)
        }
    }
}
