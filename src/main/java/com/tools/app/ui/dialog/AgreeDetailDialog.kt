/*
 * Shows a bottom-sheet agreement dialog for a sku. It combines a price summary built from the
 * sku's trial, subscription or one-time pricing with a clickable policy line. Below these, a
 * WebView loads the page at R.string.vip_terms_url. The pay button starts disabled and is enabled
 * only once the loaded page has been scrolled to within 10 pixels of its bottom; pressing it
 * dismisses the dialog and then calls payClick. The WebView is created by initWebView during init
 * and destroyed by the dismiss listener, which also nulls the field, so later callbacks reach it
 * only through webView?. Show, cancel and pay each record an event through trackEvent.
 */
package com.tools.app.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.login.model.Sku
import com.tools.app.AppContext
import com.tools.app.R
import com.tools.app.base.CommonDialog
import com.tools.app.common.getPeriodUnit
import com.tools.app.common.getShowPriceText
import com.tools.app.common.getStringById
import com.tools.app.common.getSubscribePriceText
import com.tools.app.common.isVipSku
import com.tools.app.common.openVipSubscribePage
import com.tools.app.common.openVipTermsPage
import com.tools.app.databinding.DialogVipAgreeDetailBinding
import com.tools.app.utils.LogUtils
import com.tools.app.utils.SpanUtils
import com.xhroi.report.sdk.XHReportSdk

class AgreeDetailDialog(val activity: Context,
                        private val sku: Sku,
                        private val payClick: () -> Unit) : CommonDialog(activity) {

    private val binding = DialogVipAgreeDetailBinding.inflate(LayoutInflater.from(activity))
    private var webView: WebView? = null
    private var scrolledToEnd = false

    init {
        setContentView(binding.root)
        binding.close.setOnClickListener {
            cancel()
        }
        binding.title.setText(R.string.agree_vip)
        // Picks one of three price templates. A VIP sku on trial passes the show price, trialDays
        // twice, the subscribe price and the period unit. A VIP sku not on trial passes only the
        // subscribe price and period unit. Any other sku uses the one-time template with the show
        // price and period unit. All three follow agree_detail_part_1, which is formatted with the
        // app name.
        val priceText = if (sku.isVipSku()) {
            val part2 = if (sku.isOnTrial) {
                activity.getString(R.string.agree_detail_part_price_trial, sku.getShowPriceText(), sku.trialDays, sku.trialDays, sku.getSubscribePriceText(), sku.getPeriodUnit())
            } else {
                activity.getString(R.string.agree_detail_part_price_subs, sku.getSubscribePriceText(), sku.getPeriodUnit())
            }
            activity.getString(R.string.agree_detail_part_1, getStringById(R.string.app_name)) + part2
        } else {
            activity.getString(R.string.agree_detail_part_1, getStringById(R.string.app_name)) +
                    activity.getString(R.string.agree_detail_part_price_one_time, sku.getShowPriceText(), sku.getPeriodUnit())
        }
        binding.agreeText.text = priceText + getStringById(R.string.agree_detail_part_2)
        // The click span is set right after the terms label is appended, and tapping it calls
        // openVipTermsPage.
        val spanUtils = SpanUtils.with(binding.policyText)
            .append(getStringById(R.string.agree_detail_policy_prefix))
            .append(getStringById(R.string.vip_terms))
            .setClickSpan(ContextCompat.getColor(activity, R.color.text_link), false) {
                openVipTermsPage(activity)
            }
        // Only VIP skus get the "and" joiner and a second link that calls openVipSubscribePage.
        if (sku.isVipSku()) {
            spanUtils.append(getStringById(R.string.and))
                .append(context.getString(R.string.vip_subscribe))
                .setClickSpan(ContextCompat.getColor(activity, R.color.text_link), false) {
                    openVipSubscribePage(activity)
                }
        }
        binding.policyText.text = spanUtils.create()
        // Stays disabled until the scroll listener installed in onPageFinished sees the end of the
        // page; nothing in this class disables it again.
        binding.payBtn.isEnabled = false
        binding.payBtn.setOnClickListener {
            XHReportSdk.getInstance().trackEvent("confirm_web_ok")
            // Dismisses before payClick runs, and because this uses dismiss rather than cancel,
            // the cancel event is not recorded on pay.
            dismiss()
            payClick()
        }
        // Hides the loading view after 2000 ms even if onPageFinished never fires, so whichever
        // happens first removes it.
        AppContext.mainHandler().postDelayed({ binding.loading.visibility = View.GONE }, 2000L)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Full-width, wrap-height window anchored to the bottom, with an empty ColorDrawable
        // background and the bottom in-and-out animation.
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
        initWebView()
        // Destroys the WebView when the dialog goes away and clears the field, so a late
        // onPageFinished finds webView null and installs no listener.
        addDismissListener {
            webView?.destroy()
            webView = null
        }
        // Fires for the close button, which calls cancel(), as well as for back presses and
        // outside touches, since both are enabled above.
        setOnCancelListener { XHReportSdk.getInstance().trackEvent("confirm_web_cancel") }
        setOnShowListener { XHReportSdk.getInstance().trackEvent("confirm_web_show") }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Wrapping the context in WebScrollBarStyle lets the WebView read its scrollbar attributes
        // from that theme.
        val scrollBarContext = ContextThemeWrapper(activity, R.style.WebScrollBarStyle)
        webView = WebView(scrollBarContext)
        binding.webviewContainer.addView(webView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
        // JavaScript is on, mixed content is always allowed, zoom is off, and LOAD_NO_CACHE makes
        // each show fetch the terms page again.
        webView?.settings?.apply {
            javaScriptEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            setSupportZoom(false)
            builtInZoomControls = true
            useWideViewPort = true
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        // Keeps the vertical scrollbar permanently visible with no fade, drawn inside the content
        // as an overlay.
        webView?.isVerticalScrollBarEnabled = true
        webView?.scrollBarFadeDuration = 0
        webView?.isScrollbarFadingEnabled = false
        webView?.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        webView?.webViewClient = object : WebViewClient() {
            // The scroll listener is attached only after the page finishes loading, so scrolling
            // before then cannot enable the pay button.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                LogUtils.log("AgreeDetailDialog webView onPageFinished")
                binding.loading.visibility = View.GONE
                webView?.let { wv ->
                    // The pay button is enabled once the terms page is scrolled to its end
                    wv.setOnScrollChangeListener { _: View?, _: Int, scrollY: Int, _: Int, _: Int ->
                        val contentHeight = (wv.contentHeight * wv.scale).toInt()
                        // contentHeight is in CSS pixels and is scaled to view pixels. For
                        // example, a contentHeight of 2000 at scale 1.5 gives 3000; with a view
                        // height of 800, the button enables once scrollY reaches 2190 (3000 − 10 −
                        // 800).
                        if (scrollY + wv.height >= contentHeight - 10) {
                            scrolledToEnd = true
                            binding.payBtn.isEnabled = true
                        }
                    }
                }
            }
        }
        webView?.webChromeClient = WebChromeClient()
        webView?.loadUrl(getStringById(R.string.vip_terms_url))
    }
}
