/*
 * Cancels the user's subscription from SubInfoActivity while a loading indicator is shown, then
 * reports the outcome in a MessageDialog. The cancel goes by agreement id when subId parses to a
 * positive number, and by payChannel otherwise. A success or the "H4041" message closes the page
 * once its dialog is dismissed. Other failures get a dialog chosen by payChannel, and that dialog
 * leaves the page open.
 */
package com.tools.pay

import android.app.Activity
import api.MessageDialog
import com.tools.pay.ui.SubInfoActivity

suspend fun SubInfoActivity.cancelSubscription() {
    PaySdk.showLoading(this)
    // A missing, non-numeric or non-positive id becomes 0. That routes the call to cancelling by
    // payChannel instead of by agreement id.
    val id = subId?.toLongOrNull() ?: 0L
    // Both branches give a nullable response, and a null response is handled as a failure below.
    val response = if (id > 0) {
        PaySdk.unsubscribeAgreement(id)
    } else {
        PaySdk.unsubscribe(payChannel)
    }
    // The loading indicator is dismissed before any dialog appears, whatever the outcome.
    PaySdk.dismissLoading(this)
    // Success needs both a successful message and a result of true; either one alone falls through
    // to the failure handling.
    if (response?.message?.isSuccess == true && response?.result == true) {
        MessageDialog(this)
            .setMessage(getString(R.string.pay_sdk_cancel_sub_suc))
            .setPositiveButton(getString(R.string.ok), null)
            .apply {
                setOnDismissListener {
                    SubInfoActivity.closePage(this@cancelSubscription)
                }
            }.show()
    } else {
        if (response?.message?.messageInfo == "H4041") {
            MessageDialog(this)
                .setMessage(getString(R.string.pay_sdk_cancel_sub_doing))
                .setPositiveButton(getString(R.string.ok), null)
                .apply {
                    setOnDismissListener {
                        SubInfoActivity.closePage(this@cancelSubscription)
                    }
                }.show()
        } else {
            // The when yields one dialog, which the trailing run shows. The buttons for channels 1
            // and 5 lead to Alipay or the Huawei subscription page instead of closing anything.
            when (payChannel) {
                1 -> {
                    MessageDialog(this)
                        .setMessage(getString(R.string.pay_sdk_cancel_alipay_sub_fail))
                        .setPositiveButton(getString(R.string.pay_sdk_open_alipay)) {
                            PaySdk.openAlipay()
                        }
                }
                5 -> {
                    MessageDialog(this)
                        .setMessage(getString(R.string.pay_sdk_cancel_huawei_sub_fail))
                        .setPositiveButton(getString(R.string.pay_sdk_open_huawei)) {
                            runCatching {
                                val channelObj = Class.forName("com.tools.pay.platform.Huawei")
                                channelObj.getField("INSTANCE")
                                    .get(null)
                                    .run {
                                        // Inside run, this is the INSTANCE object, so
                                        // openSubscriptionPage is called on it with the activity
                                        // and a null String; runCatching prints and swallows any
                                        // lookup or call failure.
                                        channelObj.getDeclaredMethod(
                                            "openSubscriptionPage",
                                            Activity::class.java,
                                            String::class.java
                                        ).invoke(this, this@cancelSubscription, null)
                                    }
                            }.exceptionOrNull()?.printStackTrace()
                        }
                }
                else -> MessageDialog(this)
                    .setMessage(getString(R.string.pay_sdk_cancel_sub_fail_toast))
                    .setPositiveButton(getString(R.string.ok), null)
            }.run {
                show()
            }
        }
    }
}
