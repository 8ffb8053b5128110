/*
 * Base class for the VIP purchase screens. Subclasses supply the purchase flag, the selected SKU
 * and the SKU list. The shared helpers fill the agreement checkbox text, which holds two clickable
 * links, and the subscription description, whose wording depends on the SKU type and trial state.
 */
package com.tools.app.ui.vip

import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.login.model.Sku
import com.tools.app.R
import com.tools.app.base.BaseFragment
import com.tools.app.common.getPeriodUnit
import com.tools.app.common.getSubscribePriceText
import com.tools.app.common.isReportEnabled
import com.tools.app.common.isVipSku
import com.tools.app.common.openUserAgreementPage
import com.tools.app.common.openVipSubscribePage
import com.tools.app.common.openVipTermsPage
import com.tools.app.mvi.AppConfig
import com.tools.app.utils.SpanUtils
import com.xhroi.report.sdk.XHReportSdk

abstract class BaseVipFragment : BaseFragment() {

    abstract var isPurchasing: Boolean

    abstract val currentSku: Sku?

    abstract fun setSkus(skus: List<Sku>)

    /**
     * Returns null when the host activity is not a VipActivity.
     */
    val vipActivity: VipActivity?
        get() {
            return if (activity is VipActivity) {
                activity as VipActivity
            } else {
                null
            }
        }

    open fun updateAgreeCheckBox(checkBox: CheckBox, sku: Sku? = null) {
        // A null SKU is treated as a non-subscription, so the second link points to the user
        // agreement page.
        val isSubSku = sku != null && sku.isVipSku()
        // Each setClickSpan applies link color, without underline, and a click action to the text
        // appended just before it.
        SpanUtils.with(checkBox)
            .append(getString(R.string.vip_check_tip_part1))
            .append(getString(R.string.vip_terms))
            .setClickSpan(
                ContextCompat.getColor(activity, R.color.text_link),
                false
            ) {
                openVipTermsPage(activity)
            }
            .append(getString(R.string.vip_check_tip_part2))
            .append(getString(if (isSubSku) R.string.vip_subscribe else R.string.user_agreement))
            .setClickSpan(
                ContextCompat.getColor(activity, R.color.text_link),
                false
            ) {
                // The SKU type chooses both the label and the page this second link opens.
                if (isSubSku) {
                    openVipSubscribePage(activity)
                } else {
                    openUserAgreementPage(activity)
                }
            }
            .create().apply {
                checkBox.text = this
            }
    }

    open fun updateSubscribeDesc(textView: TextView, sku: Sku?) {
        // When this config flag is set, the view is hidden, an analytics event is tracked, and no
        // text is written.
        if (AppConfig.shouldShowSubDesc) {
            textView.visibility = View.GONE
            XHReportSdk.getInstance().trackEvent("sub_til")
            return
        } else {
            textView.visibility = View.VISIBLE
        }
        if (sku != null && sku.isVipSku()) {
            // The trial wording adds trialDays as the first format argument, ahead of the price
            // and period unit.
            if (sku.isOnTrial) {
                textView.text = getString(
                    R.string.subscribe_trial_desc, sku.trialDays, sku.getSubscribePriceText(), sku.getPeriodUnit()
                )
            } else {
                textView.text = getString(
                    R.string.subscribe_desc, sku.getSubscribePriceText(), sku.getPeriodUnit()
                )
            }

            // The text size is 11sp when reporting is enabled and 14sp otherwise. It is set only
            // for subscription SKUs.
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                if (isReportEnabled()) {
                    11f
                } else {
                    14f
                }
            )
        } else {
            // For a null or non-subscription SKU the text is cleared, but the view stays visible.
            textView.text = ""
        }
    }
}
