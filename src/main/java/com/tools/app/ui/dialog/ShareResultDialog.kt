/*
 * Shows a full-screen share-result dialog with a styled VIP label and a native ad that reloads
 * each time the dialog is shown. The confirm button dismisses the dialog and then either runs the
 * caller's callback or opens MainActivity on the "MAIN" tab.
 */
package com.tools.app.ui.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import com.tools.app.R
import com.tools.app.base.CommonDialog
import com.tools.app.common.AdHelper
import com.tools.app.databinding.DialogShareResultBinding
import com.tools.app.ui.MainActivity
import com.tools.app.utils.SpanUtils

/**
 * When onWatchClick is omitted or null, confirming falls back to opening MainActivity.
 */
class ShareResultDialog(val activity: Activity,onWatchClick: (() -> Unit)?=null) : CommonDialog(activity) {
    init {
        val binding = DialogShareResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.close.setOnClickListener(this::onCloseClick)
        binding.ok.setOnClickListener {
            this.onWatchClick(binding.ok,onWatchClick)
        }

        // The label is built from three spans: a size-50 "1", a size-20 suffix, and a plain second
        // line.
        binding.vipDay.text = SpanUtils()
            .append("1").setFontSize(50,true)
            .append("天VIP").setFontSize(20,true)
            .append("\n(价值10元)")
            .create()

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        window?.let {
            it.setBackgroundDrawable(ColorDrawable())
            it.setGravity(Gravity.CENTER)
            it.setLayout(-1,-1)
        }

        // The ad loads on every show, not once at construction, using the native_sid string as the
        // slot id.
        setOnShowListener {
            activity.getString(R.string.native_sid).let {
                AdHelper.loadFeedAd2(activity, it) { ads ->
                    val ad = ads?.removeFirstOrNull()
                    if (ad != null) {
                        binding.adContainer.setTag(R.id.ad_tag_page, "分享结果弹窗")
                        AdHelper.showNativeAd(binding.adContainer, ad)
                    }
                }
            }
        }
    }

    private fun onCloseClick(v:View){
        this.dismiss()
    }

    /**
     * The dialog is dismissed before the callback runs, so the callback sees it already closed.
     */
    private fun onWatchClick(v:View,onWatchClick: (() -> Unit)?){
        this.dismiss()
        if (onWatchClick!=null){
            onWatchClick()
        }else{
            MainActivity.startWithTab(activity, "MAIN")
        }
    }
}
