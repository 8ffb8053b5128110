/*
 * Shows a subscription purchase dialog whose button and checkbox views come from subclasses.
 * initData wires both for one Sku, and a pay click runs through onPayClick, preparePay and
 * startPay in that order. The checkbox is the shared state: each event on the AppEvents flow
 * resets it from AppConfig.checkEligibility(), login or accepting the reminder dialog ticks it,
 * and preparePay reads it before paying. On success onPaySuccess runs before onEnd; on failure the
 * dialog stays open.
 */
package com.tools.app.ui.dialog

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import androidx.activity.ComponentActivity
import app.login.model.Sku
import com.tools.app.AppEvents
import com.tools.app.R
import com.tools.app.base.CommonDialog
import com.tools.app.common.Reporter
import com.tools.app.common.UIHelper
import com.tools.app.common.appColor
import com.tools.app.common.fenToYuanString
import com.tools.app.common.getPeriodUnit
import com.tools.app.common.getStringById
import com.tools.app.common.isVipSku
import com.tools.app.common.openUserAgreementPage
import com.tools.app.common.openVipTermsPage
import com.tools.app.common.showToast
import com.tools.app.flowbus.FlowBusCore
import com.tools.app.mvi.AppConfig
import com.tools.app.utils.SpanUtils
import com.tools.pay.PaySdk
import com.xhroi.report.sdk.XHReportSdk
import kotlinx.coroutines.flow.collectLatest

/**
 * 通用订阅弹窗（UI 由子类提供）
 */
abstract class BaseSubDialog(private val activity: Activity, private val onEnd: () -> Unit) :
    CommonDialog(activity) {
    /**
     * 初始化购买相关数据
     */
    fun initData(productItem: Sku) {
        // collectLatest cancels an unfinished handler when a newer event arrives, and each event
        // re-derives the tick from eligibility, which can overwrite a tick the user set by hand.
        launch {
            FlowBusCore.getOrCreateFlow(AppEvents.javaClass.name, true).collectLatest {
                getCheckBox().isChecked = AppConfig.checkEligibility()
            }
        }
        // The label carries two clickable links, VIP terms and user agreement, styled with the
        // link colour and no underline (the false argument).
        getCheckBox().text = SpanUtils.with(getCheckBox())
            .append(activity.getString(R.string.vip_check_tip_part1))
            .append(activity.getString(R.string.vip_terms))
            .setClickSpan(
                R.color.text_link.appColor,
                false
            ) { onVipTermsClick(it) }
            .append(activity.getString(R.string.vip_check_tip_part2))
            .append(activity.getString(R.string.user_agreement))
            .setClickSpan(
                R.color.text_link.appColor,
                false
            ) { onUserAgreementClick(it) }
            .also { createSpan ->
                if (productItem.isVipSku()) {
                    // For a VIP sku the label goes on to give the price, converted with
                    // fenToYuanString, and the period unit; for any other sku it ends after the
                    // user agreement link, since also returns the same builder either way.
                    createSpan
                        .append(activity.getString(R.string.vip_check_tip_part3))
                        .append(productItem.subscribePrice.fenToYuanString())
                        .append(activity.getString(R.string.vip_check_tip_part4))
                        .append(productItem.getPeriodUnit())
                        .append(activity.getString(R.string.vip_check_tip_part5))
                }
            }.create()
        // This replaces any earlier listener, so calling initData again makes the button pay for
        // the latest Sku.
        getPayButton().setOnClickListener {
            onPayClick(productItem)
        }
    }

    /**
     * 支付成功回调
     */
    abstract fun onPaySuccess(productItem: Sku)

    /**
     * 点击支付时调用
     */
    abstract fun resetState()

    /**
     * 获取支付按钮
     */
    abstract fun getPayButton(): View

    /**
     * 获取同意协议 checkbox
     */
    abstract fun getCheckBox(): CheckBox

    private fun onUserAgreementClick(view: View) {
        openUserAgreementPage(activity)
    }

    private fun onVipTermsClick(view: View) {
        openVipTermsPage(activity)
    }

    /**
     * resetState runs before any check. Only a sku that AppConfig enables needs a login first; a
     * disabled sku goes straight to preparePay with no login check.
     */
    private fun onPayClick(productItem: Sku) {
        resetState()
        if (AppConfig.isSkuEnabled(productItem)) {
            if (PaySdk.isLoggedIn()) {
                preparePay(productItem)
            } else {
                // The cast needs the hosting activity to be a ComponentActivity, or it throws
                // ClassCastException. After login the box is ticked, so preparePay goes directly
                // to startPay.
                UIHelper.showLogin(activity as ComponentActivity) {
                    getCheckBox().isChecked = true
                    preparePay(productItem)
                }
            }
        } else {
            preparePay(productItem)
        }
    }

    /**
     * If the box is unticked, payment waits for the user to accept a reminder dialog that repeats
     * the same two links.
     */
    private fun preparePay(productItem: Sku) {
        if (getCheckBox().isChecked) {
            startPay(productItem)
        } else {
            Tip2Dialog(activity)
                .setTitleText(getStringById(R.string.warm_tip_title))
                .setMessage(
                    SpanUtils()
                        .append(getStringById(R.string.vip_check_tip_agree))
                        .append(activity.getString(R.string.vip_terms))
                        .setClickSpan(
                            R.color.text_link.appColor,
                            false
                        ) { openVipTermsPage(activity) }
                        .append(activity.getString(R.string.vip_check_tip_part2))
                        .append(activity.getString(R.string.user_agreement))
                        .setClickSpan(
                            R.color.text_link.appColor,
                            false
                        ) { openUserAgreementPage(activity) }
                        .create()
                )
                .setRightButton(getStringById(R.string.continue_text)) {
                    // The tick is kept after consent, so the next click pays without asking again.
                    getCheckBox().isChecked = true
                    startPay(productItem)
                }
                .show()
        }
    }

    /**
     * The tracker gets showPrice divided by 100.0 as CNY, for example 1800 becomes 18.0, while
     * Reporter receives the raw value. A failure shows the SDK message as HTML in a one-button
     * dialog and does not call onEnd.
     */
    private fun startPay(sku: Sku) {
        PaySdk.pay(
            activity, sku,
            paySuccess = {
                Reporter.reportPayment(sku.showPrice)
                showToast(R.string.pay_sdk_pay_success)
                XHReportSdk.getInstance().trackPayment("sub_suc", sku.showPrice / 100.0, XHReportSdk.PaymentCurrency.CNY, null)
                onPaySuccess(sku)
                onEnd.invoke()
            },
            payFail = { _, _, message ->
                XHReportSdk.getInstance().trackPayment("sub_fail", sku.showPrice / 100.0, XHReportSdk.PaymentCurrency.CNY, null)
                Tip2Dialog(activity)
                    .setHtmlContent(message)
                    .setSingleButton(getStringById(R.string.ok))
                    .show()
            }
        )
    }
}
