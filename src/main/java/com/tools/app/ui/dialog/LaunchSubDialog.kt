/*
 * Subscription offer that BaseSubDialog drives through the overridden hooks. This class supplies
 * the checkbox and pay button, reports a claim click in resetState, and tracks the bought Sku in
 * onPaySuccess. The constructor renders the price of the current page's first SKU, passes that SKU
 * to initData, and reports the show and close events. It also loads a native ad on each show. Back
 * press and outside taps are disabled, so from this class only the close button calls onEnd.
 */
package com.tools.app.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import app.login.model.Sku
import com.tools.app.R
import com.tools.app.common.AdHelper
import com.tools.app.common.DramaReportHelper
import com.tools.app.common.appColor
import com.tools.app.common.getPeriodUnit
import com.tools.app.common.getShowPriceText
import com.tools.app.common.getStringById
import com.tools.app.common.pageKey
import com.tools.app.databinding.DialogLaunchSubBinding
import com.tools.app.mvi.Data
import com.tools.app.utils.SpanUtils
import com.xhroi.report.sdk.XHReportSdk

class LaunchSubDialog(context: Activity, onEnd: () -> Unit) : BaseSubDialog(context, onEnd) {
    private val binding = DialogLaunchSubBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.close.setOnClickListener {
            DramaReportHelper.reportEvent("vip_sub_pop_close_click")
            this.dismiss()
            onEnd.invoke()
        }

        // Only the first SKU for `pageKey()` is used. With no SKU, the price text keeps its layout
        // default and the pay button is never initialized.
        Data.getSkus(pageKey()).firstOrNull()?.let {
            // A trial shows only when the SKU is flagged and has a positive day count. For
            // example, trialDays 3 renders the price and yuan, the trial word, a red "3", then the
            // day word. Otherwise the price-per-period form is used.
            if (it.isOnTrial && it.trialDays > 0) {
                binding.freeDays.run {
                    // FAKE_BOLD applies to the whole view, so the trial text is bold even though
                    // this span sets no bold.
                    paintFlags = paintFlags or (Paint.FAKE_BOLD_TEXT_FLAG)
                }
                binding.freeDays.text = SpanUtils().append(it.getShowPriceText() + getStringById(R.string.yuan))
                    .setForegroundColor(R.color.red.appColor)
                    .append(getStringById(R.string.trial))
                    .append(it.trialDays.toString()).setForegroundColor(R.color.red.appColor)
                    .append(getStringById(R.string.day))
                    .create()
            } else {
                // Recurring form: a large bold red price with yuan, then a smaller "/" plus the
                // period unit.
                binding.freeDays.text = SpanUtils()
                    .append(it.getShowPriceText() + getStringById(R.string.yuan))
                    .setForegroundColor(R.color.red.appColor)
                    .setBold()
                    .setFontSize(40)
                    .append("/" + it.getPeriodUnit())
                    .setForegroundColor(Color.parseColor("#33FF4210"))
                    .setFontSize(15)
                    .create()
            }
            // initData receives the same SKU whose price is displayed.
            initData(it)
        }

        setOnShowListener {
            DramaReportHelper.reportEvent("vip_sub_pop_show")
            AdHelper.loadFeedAd2(context, context.getString(R.string.native_sid)) { ads ->
                ads?.removeFirstOrNull()?.let { ad ->
                    binding.adContainer.setTag(R.id.ad_tag_page, "启动订阅弹窗")
                    AdHelper.showNativeAd(binding.adContainer, ad)
                }
            }
        }
        // With cancel disabled, the dialog cannot be left by back press or an outside tap, so
        // onEnd is never reached that way.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        window?.run {
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.CENTER)
            setLayout(-1, -1)
        }
    }

    override fun getCheckBox(): CheckBox {
        return binding.checkbox
    }

    override fun getPayButton(): View {
        return binding.pay
    }

    /**
     * Here resetState only reports the claim-click event and changes no view state.
     */
    override fun resetState() {
        DramaReportHelper.reportEvent("vip_sub_pop_claim_click")
    }

    override fun onPaySuccess(sku: Sku) {
        // The successful purchase is reported with the SKU's id under the key skuid.
        XHReportSdk.getInstance().trackEvent("vip_sub_suc_new", mapOf("skuid" to sku.skuId))
    }
}
