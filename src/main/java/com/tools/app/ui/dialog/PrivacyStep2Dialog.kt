package com.tools.app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import com.tools.app.R

/**
 * Shown when the first privacy consent is rejected: accept returns true (the caller asks again),
 * reject returns false (the caller leaves).
 */
class PrivacyStep2Dialog(context: Context, callback: (Boolean) -> Unit) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_privacy_step2)
        window?.let {
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            it.setBackgroundDrawable(ColorDrawable())
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.accept).setOnClickListener {
            dismiss()
            callback(true)
        }
        findViewById<View>(R.id.reject).setOnClickListener {
            dismiss()
            callback(false)
        }
    }
}
