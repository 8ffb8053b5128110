/*
 * Shows a centered notice with a message and ok, cancel and close buttons. The layout and window
 * are set up in init, but the message and button handlers are bound in onStart. Ok and cancel each
 * run their optional callback and then dismiss; close only dismisses.
 */
package com.tools.app.ui.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tools.app.R
import com.tools.app.base.CommonDialog
import com.xhroi.report.sdk.XHReportSdk

class SubscribeNotifyDialog(private val activity: Activity,
                            private val message: String,
                            private val onConfirm: (() -> Unit)? = null,
                            private val onCancel: (() -> Unit)? = null) : CommonDialog(activity) {

    init {
        setContentView(R.layout.dialog_subscribe_notify)
        findViewById<View>(R.id.close)?.setOnClickListener { dismiss() }
        // Sizes the window to wrap its content, centers it, and clears the background with an
        // empty ColorDrawable.
        window?.apply {
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable())
        }
        setOnShowListener { XHReportSdk.getInstance().trackEvent("sub_notify_show") }
    }

    /**
     * Runs each time the dialog starts, so the message text and the ok and cancel handlers are set
     * again on every show.
     */
    override fun onStart() {
        super.onStart()
        findViewById<TextView>(R.id.message)?.text = message
        // The callbacks are optional; when null, the button only dismisses.
        findViewById<TextView>(R.id.ok)?.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.cancel)?.setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }
    }
}
