/*
 * Subscription page that hosts a VIP fragment, loads SKUs into it and runs the purchase flow. The
 * caller passes a source string, an optional drama and an optional completion callback through
 * launch. A pay click first logs analytics, then may show agreement and login dialogs, and then
 * hands the fragment's current SKU to PaySdk. The fragment's isPurchasing flag is shared state:
 * once it is set (by an accepted dialog, a login or a config eligibility check), later agreement
 * dialogs are skipped. Each success and failure is reported to several analytics sinks, and
 * success closes the page.
 */
package com.tools.app.ui.vip

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.login.model.Sku
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.base.AppStorage
import com.tools.app.common.AdHelper
import com.tools.app.common.DramaReportHelper
import com.tools.app.common.Reporter
import com.tools.app.common.UIHelper
import com.tools.app.common.WatchListener
import com.tools.app.common.pageKey
import com.tools.app.common.showToast
import com.tools.app.databinding.ActivityVipBinding
import com.tools.app.db.Drama
import com.tools.app.flowbus.FlowBus
import com.tools.app.mvi.AppConfig
import com.tools.app.mvi.Data
import com.tools.app.ui.dialog.AgreeDetailDialog
import com.tools.app.ui.dialog.AgreeDialog
import com.tools.app.ui.dialog.Tip2Dialog
import com.tools.app.ConfigEvents
import com.tools.app.PageName
import com.tools.pay.PaySdk
import com.tools.pay.ui.VipAccountDialog
import com.xhroi.report.sdk.XHReportSdk
import java.util.Locale
import kotlinx.coroutines.launch

class VipActivity : BaseActivity(), WatchListener {

    private lateinit var binding: ActivityVipBinding
    private var fragment: BaseVipFragment? = null

    /**
     * Source tag from the launching intent; an empty string when the extra is missing.
     */
    private val fromLazy = lazy {
        intent.getStringExtra("from") ?: ""
    }

    /**
     * Runs b at once when a purchase is already under way or no SKU is selected; otherwise, when
     * payment is required, b runs only after the agreement dialog is accepted, which also marks
     * the fragment as purchasing.
     */
    private fun checkUserSource(b: () -> Unit) {
        val sku = fragment?.currentSku
        if (fragment?.isPurchasing == true || sku == null) {
            b()
            return
        }
        if (AppConfig.needsPayment)
            AgreeDetailDialog(this, sku) {
                fragment?.isPurchasing = true
                b()
            }.show()
        else {
            b()
        }
    }

    private val from by fromLazy
    private val drama by lazy { intent.getParcelableExtra<Drama>("drama") }

    private fun isLaunchFrom() = from == "launch"

    companion object {
        /**
         * Held in the companion object so it outlives the activity instance; a second launch
         * replaces the first callback.
         */
        private var pendingCallback: (() -> Unit)? = null

        fun setCallback(callback: (() -> Unit)?) {
            pendingCallback = callback
        }


        fun launch(
            context: Context,
            from: String,
            drama: Drama? = null,
            callback: (() -> Unit)? = null
        ) {
            setCallback(callback)
            val intent = Intent(context, VipActivity::class.java).apply {
                putExtra("from", from)
                drama?.let { putExtra("drama", it) }
                // Starting an activity from a non-Activity context such as an application context
                // needs FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }

    /**
     * Builds a fresh map on each call, so callers may add keys. With no SKU and no drama the
     * result is just {"source": from}.
     */
    private fun buildReportParams(sku: Sku? = null) = mutableMapOf<String, Any?>().apply {
        put("source", from)
        sku?.let {
            put("skuid", it.skuId)
            put("price", it.showPrice)
        }
        drama?.let {
            put("drama", drama?.dramaId)
            put("name", drama?.title)
            put("episode", drama?.rank)
            put("lang", Locale.getDefault().language)
        }
    }

    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    private fun onVipAccountClick(view: View) {
        VipAccountDialog(this@VipActivity) { found ->
            if (found) {
                showToast(R.string.pay_sdk_welcome_vip)
                onPaySuccess()
            } else {
                showToast(R.string.pay_sdk_failed_to_find_account)
            }
        }.show()
    }

    private fun onPaySuccess() {
        // Cleared right after it is invoked, so the callback runs at most once.
        pendingCallback?.invoke()
        pendingCallback = null
        if (DramaReportHelper.hasPlaySuccess()) {
            DramaReportHelper.reportEventWithParams("pay_suc_play", buildReportParams())
        }
        DramaReportHelper.reportEventWithParams("pay_suc_$from", buildReportParams())
        // Closes the page once the purchase or the restored account succeeds.
        onBackPressed()
    }

    private fun preparePay() {
        // Does nothing when there is no fragment or no SKU selected.
        val f = fragment ?: return
        val sku = f.currentSku ?: return
        // An earlier acceptance, login or eligibility check has set isPurchasing, so the agreement
        // dialog is not shown again.
        if (f.isPurchasing) {
            startPay(sku)
        } else {
            AgreeDialog(this, sku) {
                fragment?.isPurchasing = true
                startPay(sku)
            }.show()
        }
    }

    private fun startPay(sku: Sku) {
        // showPrice is divided by 100.0 for trackPayment, so 1800 becomes 18.0 CNY, while Reporter
        // gets the raw value.
        PaySdk.pay(
            activity = this@VipActivity,
            sku = sku,
            paySuccess = {
                showToast(R.string.pay_sdk_pay_success)
                XHReportSdk.getInstance().trackPayment(
                    "sub_suc",
                    sku.showPrice / 100.0,
                    XHReportSdk.PaymentCurrency.CNY,
                    buildReportParams(sku)
                )
                Reporter.reportPayment(sku.showPrice)

                val event = when (from) {
                    "launch" -> "vip_sub_suc_start"
                    "play_unlock" -> "vip_sub_suc_feature"

                    else -> "vip_sub_suc_click"
                }
                XHReportSdk.getInstance().trackEvent(event, buildReportParams(sku))
                onPaySuccess()
            },
            payFail = { _, code, msg ->
                XHReportSdk.getInstance().trackPayment(
                    "sub_fail",
                    sku.showPrice / 100.0,
                    XHReportSdk.PaymentCurrency.CNY,
                    buildReportParams(sku).also {
                        // Failure details go only into this failure report's map.
                        it["err_code"] = code
                        it["err_msg"] = msg
                    }
                )
                Tip2Dialog(this@VipActivity)
                    .setHtmlContent(msg)
                    .setSingleButton(getString(R.string.ok))
                    .show()
            },
        )
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        binding.back.setOnClickListener(::onBackButtonClick)
        binding.findAccount.setOnClickListener(::onVipAccountClick)
        // 默认使用普通VIP样式
        fragment = NormalVipFragment()
        // The commit runs immediately, so the fragment is attached before initData registers the
        // observers that use it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment!!)
            .commitNowAllowingStateLoss()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // Sticky, so the latest config event is delivered at once. When the config reports
        // eligibility, the flag lets the purchase flow skip the agreement dialogs.
        FlowBus.observeEvent(this, ConfigEvents, isSticky = true) {
            fragment?.let {
                val k = AppConfig.checkEligibility()
                if (k)
                    DramaReportHelper.reportEvent("auto_ck")
                it.isPurchasing = k
            }
        }

        lifecycleScope.launch {
            // Uses SKUs cached under this page's key. When none are cached, it queries PaySdk and
            // caches the result. A null result is cached as an empty list, so the next visit
            // queries again.
            var skus = Data.getSkus(pageKey())
            if (skus.isEmpty()) {
                skus = PaySdk.querySkuList(pageKey()).orEmpty()
                Data.putSkus(pageKey(), skus)
            }
            fragment?.setSkus(skus)
        }
    }

    fun onPayClick() {
        // Clicks are reported before the SKU check, so they are counted even when no SKU is
        // selected.
        if (DramaReportHelper.hasPlaySuccess()) {
            DramaReportHelper.reportEventWithParams("d_y_b_play", buildReportParams())
        } else {
            DramaReportHelper.reportEventWithParams("d_y_b", buildReportParams())
        }
        DramaReportHelper.reportEventWithParams("vip_click", buildReportParams())

        val sku = fragment?.currentSku ?: return
        // When SKU checks are enabled and the user is logged out, a login comes before payment. A
        // successful login marks the fragment as purchasing, so preparePay skips its agreement
        // dialog.
        checkUserSource {
            if (AppConfig.isSkuEnabled(sku)) {
                if (PaySdk.isLoggedIn()) {
                    preparePay()
                } else {
                    UIHelper.showLogin(this) {
                        fragment?.isPurchasing = true
                        preparePay()
                    }
                }
            } else {
                preparePay()
            }
        }
    }

    override fun useLightStatusBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before the content is shown, so the page cannot be captured when screenshots are
        // disabled.
        if (!AppStorage.canScreenshot) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        super.onCreate(savedInstanceState)
        binding = ActivityVipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initData()

        if (DramaReportHelper.hasPlaySuccess()) {
            DramaReportHelper.reportEventWithParams("d_y_play", buildReportParams())
        } else {
            DramaReportHelper.reportEventWithParams("d_y", buildReportParams())
        }
        DramaReportHelper.reportEventWithParams("vip_show", buildReportParams())

        if (AppStorage.isFirstShowVipPage) {
            // The flag is cleared before the check, so the subscriber event can be sent at most
            // once.
            AppStorage.isFirstShowVipPage = false
            if (XHReportSdk.getInstance().isSubscribed())
                DramaReportHelper.reportEvent("is_ibu_user")
        }
        // Ads are preloaded only when the page was opened with the "launch" source.
        if (isLaunchFrom()) {
            AdHelper.loadFeedAd2(this, getString(R.string.native_sid))
            AdHelper.loadFeedAdWithWidth(this, getString(R.string.native_sid))
            AdHelper.loadInterstitial(this)
        }
    }

    override fun onDestroy() {
        // A configuration change such as a rotation recreates the activity, so the callback is
        // kept for the new instance.
        if (!isChangingConfigurations) {
            pendingCallback = null
        }
        super.onDestroy()
        // A page-name event is posted on close, except when the page was opened from launch.
        if (!isLaunchFrom()) {
            FlowBus.post(PageName, "订阅页-关闭")
        }

    }

    override fun isTransparentStatusBar() = true
}
