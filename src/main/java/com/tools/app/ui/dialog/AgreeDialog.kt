/*
 * Shows a bottom-sheet confirmation before payment, where the title and linked policy text depend
 * on the sku. A lifetime sku is treated as a recharge and links the user agreement; other skus
 * link the VIP terms. VIP skus also get a subscription link. Unlike AgreeDetailDialog, the pay
 * button works at once with no page to scroll; it dismisses the dialog and then calls payClick.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.login.model.Sku
import com.tools.app.R
import com.tools.app.base.CommonDialog
import com.tools.app.common.getStringById
import com.tools.app.common.isLifetimeSku
import com.tools.app.common.isVipSku
import com.tools.app.common.openUserAgreementPage
import com.tools.app.common.openVipSubscribePage
import com.tools.app.common.openVipTermsPage
import com.tools.app.databinding.DialogVipAgreeBinding
import com.tools.app.utils.SpanUtils

class AgreeDialog(context: Context, sku: Sku, private val payClick: () -> Unit) : CommonDialog(context) {

    private val binding = DialogVipAgreeBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // isRecharge chooses both the title string (agree_recharge or agree_vip) and which
        // agreement label and page the first link uses.
        val isRecharge = sku.isLifetimeSku
        // Uses dismiss rather than cancel, so any cancel listener is not triggered by this button.
        binding.close.setOnClickListener { dismiss() }
        binding.title.setText(if (isRecharge) R.string.agree_recharge else R.string.agree_vip)
        val spanBuilder = SpanUtils.with(binding.agreeText)
            .append(context.getString(R.string.vip_check_tip_agree))
            .append(context.getString(if (isRecharge) R.string.user_agreement else R.string.vip_terms))
            .setClickSpan(ContextCompat.getColor(context, R.color.text_link), false) {
                if (isRecharge) openUserAgreementPage(context) else openVipTermsPage(context)
            }
        // Appends the "and" joiner and a subscription link only for VIP skus, after the first
        // link.
        if (sku.isVipSku()) {
            spanBuilder.append(getStringById(R.string.and))
                .append(context.getString(R.string.vip_subscribe))
                .setClickSpan(ContextCompat.getColor(context, R.color.text_link), false) {
                    openVipSubscribePage(context)
                }
        }
        binding.agreeText.text = spanBuilder.create()
        binding.payBtn.setOnClickListener {
            // Closes the dialog before starting the payment flow through payClick.
            dismiss()
            payClick()
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.apply {
            setWindowAnimations(R.style.BottomInAndOutStyle)
            setBackgroundDrawable(ColorDrawable())
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }
        applyNavigationBarColor(Color.WHITE)
        applyNavigationBarPadding(binding.content)
    }
}
