/*
 * Loads subscription details for SubInfoActivity by querying its order ids, then fills in the next
 * pay date, amount, channel and cancel button, falling back to a no-info string for missing
 * values.
 */
package com.tools.pay

import android.widget.TextView
import app.login.model.SubscribeInfo
import com.tools.pay.ui.SubInfoActivity
import java.text.SimpleDateFormat
import java.util.Locale

class SubInfoLoader(private val activity: SubInfoActivity) {

    suspend fun load() {
        var info: SubscribeInfo? = null

        // 依次查询，直到拿到带支付渠道的订阅信息
        for (orderId in activity.orderIds.value) {
            // Once an order returns info with a pay channel, later ids are skipped; otherwise the
            // next id's result replaces it, even when that result is null.
            if (info == null || info?.payChannel == null) {
                info = PaySdk.queryOrder(orderId)
            }
        }

        if (info == null) {
            // 产生默认的订阅信息
            info = SubscribeInfo()
        }

        // -1 is stored when no channel is known.
        activity.payChannel = info.payChannel ?: -1
        activity.subId = info.subId

        activity.findViewById<TextView>(R.id.next_pay_date).text =
            when {
                info.nextTime == null -> activity.getString(R.string.pay_sdk_no_sub_info)
                (info.nextTime ?: 0) > 0 -> {
                    try {
                        val simpleDateFormat = SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss", Locale.getDefault()
                        )
                        simpleDateFormat.format(info.nextTime ?: 0)
                    } catch (ex: Exception) {
                        ""
                    }
                }

                else -> activity.getString(R.string.pay_sdk_no_sub_info)
            }

        activity.findViewById<TextView>(R.id.next_pay_amount).text =
            when {
                info.amount == null -> activity.getString(R.string.pay_sdk_no_sub_info)
                (info.amount ?: 0) > 0 -> "${(info.amount ?: 0) / 100f}元"
                else -> activity.getString(R.string.pay_sdk_no_sub_info)
            }

        activity.findViewById<TextView>(R.id.pay_channel).text = (info.payChannel?.let {
            PaySdk.getChannelName(it)
        } ?: activity.getString(R.string.pay_sdk_no_sub_info))

        // 允许取消自动续费
        activity.findViewById<TextView>(R.id.cancel_sub).isEnabled =
            (info.renewalStatus == 1)
    }
}
