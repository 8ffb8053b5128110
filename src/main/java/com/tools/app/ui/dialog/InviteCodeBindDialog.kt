/*
 * Shows a small, centered, cancelable dialog where the user types an invite code and submits it
 * through bindInviteCode. The dialog closes only after a successful bind. An underlined link
 * closes the dialog and opens the invite screen when a fragment activity can be found for its
 * context.
 */
package com.tools.app.ui.dialog

import android.app.Activity
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tools.app.AppContext
import com.tools.app.R
import com.tools.app.base.CommonDialog
import com.tools.app.common.dpToPxInt
import com.tools.app.common.findFragmentActivity
import com.tools.app.ui.InviteActivity
import com.tools.app.common.showToast
import com.tools.app.databinding.DialogInviteCodeInputBinding

class InviteCodeBindDialog(activity: Activity): CommonDialog(activity) {

    val activity: Activity = activity

    init {
        val binding = DialogInviteCodeInputBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.cancel.setOnClickListener(::onCloseClick)
        binding.share.paintFlags = binding.share.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.share.setOnClickListener(::onLinkClick)

        // The binding is handed to the submit handler because it is a local of init, not a field.
        binding.ok.setOnClickListener { onSubmitClick(binding, it) }

        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.apply {
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.CENTER)
            // The window uses a fixed 301×220dp size, and offsetY is applied after that size is
            // set.
            setLayout(301.dpToPxInt(), 220.dpToPxInt())
            offsetY()
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onLinkClick(view: View) {
        dismiss()
        findFragmentActivity(context)?.let { InviteActivity.start(it) }
    }

    private fun onSubmitClick(binding: DialogInviteCodeInputBinding, view: View) {
        // Whitespace is trimmed, so input of only spaces counts as empty and just shows the prompt
        // toast.
        val code = binding.input.text.toString().trim()
        if (code.isEmpty()) {
            showToast(AppContext.get().getString(R.string.plz_input_invite_code))
            return
        }
        // The cast requires the constructor's activity to be a FragmentActivity; the dismiss
        // callback runs only when the server reports success.
        bindInviteCode(activity as FragmentActivity, code) {
            dismiss()
        }
    }
}
