/*
 * Shows a centered result dialog after a withdrawal that the user can close with the ok button,
 * the back key or an outside tap. The amount and description are set once in init from the
 * constructor arguments.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import com.tools.app.R
import com.tools.app.base.CommonDialog
import com.tools.app.common.fenToYuanString
import com.tools.app.common.getStringById
import com.tools.app.databinding.DialogWithdrawSuccessBinding
import com.tools.app.utils.SpanUtils

/**
 * Shows cash through fenToYuanString() with the yuan suffix, and wechatName in bold black inside
 * parentheses.
 */
class WithdrawSuccessDialog(context: Context, cash: Long, wechatName: String) : CommonDialog(context) {

    init {
        val binding = DialogWithdrawSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ok.setOnClickListener {
            dismiss()
        }

        // cash is handed to fenToYuanString(), and the yuan string is appended after it.
        binding.value.text = cash.fenToYuanString() + getStringById(R.string.yuan)
        binding.desc.text = SpanUtils()
            .append(getStringById(R.string.withdraw_success_desc))
            .append("微信（$wechatName）").setForegroundColor(Color.BLACK).setBold()
            .create()

        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.apply {
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.CENTER)
            // Only the height is forced here, to wrap the content, so the dialog grows with its
            // text.
            setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        // configureWindow() runs last, after the background, gravity and layout are set.
        configureWindow()
    }
}
