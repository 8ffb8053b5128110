/*
 * Shows the rank rule text in a dialog built through view binding, where both buttons only dismiss
 * it.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import com.tools.app.R
import com.tools.app.base.CommonDialog
import com.tools.app.databinding.DialogRankRuleBinding

/**
 * The rank list's rules; close and OK both dismiss it.
 */
class RuleDialog(context: Context) : CommonDialog(context) {
    init {
        val binding = DialogRankRuleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rule.setText(R.string.rank_rule_detail)
        binding.close.setOnClickListener { dismiss() }
        binding.ok.setOnClickListener { dismiss() }
        // The empty ColorDrawable replaces the default window background, and MATCH_PARENT on both
        // axes gives the whole screen to the layout, with the window content centered.
        window?.apply {
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.CENTER)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }
}
