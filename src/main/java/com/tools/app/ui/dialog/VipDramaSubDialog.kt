/*
 * Shows a subscription offer for dramas that the user can't cancel, and extends BaseSubDialog by
 * handing it the checkbox and pay button. The offer and its hooks are filled from the first sku
 * returned by Data.getSkus(pageKey()). isFakeDrama chooses between two event names for every
 * reported event. When the dialog shows, a native feed ad loads into adContainer, but only for
 * subscribed users. The dialog can be left only through the close button, which reports, dismisses
 * and then calls onEnd.
 */
package com.tools.app.ui.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import app.login.model.Sku
import com.tools.app.R
import com.tools.app.common.AdHelper
import com.tools.app.common.DramaReportHelper
import com.tools.app.common.appColor
import com.tools.app.common.pageKey
import com.tools.app.common.getShowPriceText
import com.tools.app.common.getStringById
import com.tools.app.databinding.DialogVipDramaSubBinding
import com.tools.app.mvi.AppConfig
import com.tools.app.mvi.Data
import com.tools.app.utils.SpanUtils
import com.xhroi.report.sdk.XHReportSdk

class VipDramaSubDialog(context: Activity, private val isFakeDrama: Boolean, onEnd: () -> Unit) :
    BaseSubDialog(context, onEnd) {

    /**
     * This is a property rather than a local because getCheckBox() and getPayButton() return its
     * views after init.
     */
    private val binding = DialogVipDramaSubBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.close.setOnClickListener {
            DramaReportHelper.reportEvent(if (isFakeDrama) "f_drama_sub_close_click" else "search_drama_sub_close_click")
            // Back and outside taps are disabled below, so this is the only path that reaches
            // onEnd.
            dismiss()
            onEnd()
        }

        val skus = Data.getSkus(pageKey())
        // With an empty sku list nothing here runs: price and tip keep their layout text and
        // initData is never called.
        skus.firstOrNull()?.let {
            binding.price.text = it.getShowPriceText() + getStringById(R.string.yuan)
            binding.tip.text = SpanUtils()
                .append("解锁全部")
                .append("VIP专享")
                .setForegroundColor(R.color.red.appColor)
                .append("爆剧").create()
            initData(it)
        }
        setOnShowListener {
            DramaReportHelper.reportEvent(if (isFakeDrama) "f_drama_sub_show" else "search_drama_sub_show")
            // Unsubscribed users see no ad; a null or empty ad list from the callback also shows
            // nothing.
            if (AppConfig.isSubscribed()) {
                AdHelper.loadFeedAd2(context, context.getString(R.string.native_sid)) {
                    it?.removeFirstOrNull()?.let { feedAd ->
                        binding.adContainer.setTag(R.id.ad_tag_page, "假剧订阅弹窗")
                        AdHelper.showNativeAd(binding.adContainer, feedAd)
                    }
                }
            }
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.apply {
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.CENTER)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * This override only reports the act-click event for the current drama kind.
     */
    override fun resetState() {
        DramaReportHelper.reportEvent(if (isFakeDrama) "f_drama_sub_act_click" else "search_drama_sub_act_click")
    }

    override fun getCheckBox(): CheckBox {
        return binding.checkbox
    }

    override fun getPayButton(): View {
        return binding.pay
    }

    /**
     * Tracks the success event with the paid sku's id under the key "skuid".
     */
    override fun onPaySuccess(sku: Sku) {
        XHReportSdk.getInstance().trackEvent(if (isFakeDrama) "vip_sub_suc_f" else "vip_sub_suc_search", mapOf("skuid" to sku.skuId))
    }

}
