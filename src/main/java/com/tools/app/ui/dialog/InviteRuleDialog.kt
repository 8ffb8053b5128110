/*
 * Builds a full-screen dialog that lists three invite-rule steps, choosing one of two sets of
 * string resources by isUseInviteDialog(). The invite set fills step 1 with the app name and steps
 * 2 and 3 with config amounts, while the vip set formats only step 1. A tap anywhere outside the
 * content panel closes the dialog.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import com.tools.app.AppContext
import com.tools.app.R
import com.tools.app.base.CommonDialog
import com.tools.app.common.fenToYuanString
import com.tools.app.common.isUseInviteDialog
import com.tools.app.databinding.DialogInviteRuleBinding
import com.tools.app.mvi.AppConfig

class InviteRuleDialog(context: Context) : CommonDialog(context) {
    init {
        val binding = DialogInviteRuleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When false, the vip_ strings are used, and steps 2 and 3 take no format arguments.
        if (isUseInviteDialog()) {
            binding.rulesStep1.text = AppContext.context.getString(R.string.invite_rule_step1, AppContext.context.getString(R.string.app_name))
            // Steps 2 and 3 fill in AppConfig.shortDuration and longDuration through
            // fenToYuanString().
            binding.rulesStep2.text = AppContext.context.getString(R.string.invite_rule_step2, AppConfig.shortDuration.fenToYuanString())
            binding.rulesStep3.text = AppContext.context.getString(R.string.invite_rule_step3, AppConfig.longDuration.fenToYuanString())
        } else {
            binding.rulesStep1.text = AppContext.context.getString(R.string.invite_rule_vip_step1, AppContext.context.getString(R.string.app_name))
            binding.rulesStep2.text = AppContext.context.getString(R.string.invite_rule_vip_step2)
            binding.rulesStep3.text = AppContext.context.getString(R.string.invite_rule_vip_step3)
        }
        // The root fills the whole window, so a tap on the area around the content lands here and
        // dismisses; the empty listener on content keeps inner taps from reaching this.
        binding.root.setOnClickListener {
            dismiss()
        }
        // Swallows clicks on the content so they don't dismiss the dialog
        binding.content.setOnClickListener {

        }

        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.apply {
            // A ColorDrawable built with no color is transparent, so only the layout's own
            // background shows.
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.CENTER)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }
}
