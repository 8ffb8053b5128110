package com.tools.pay

import api.AnalyticsReporter
import api.CommonUtils
import api.MainHandler
import model.PayCallback
import model.PayRequest
import kotlinx.coroutines.launch
import util.Logger

/**
 * 快钱绑卡结果回调处理
 */
internal class BindResultHandler(
    private val callback: PayCallback,
    private val request: PayRequest,
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            Logger.log("bind success, retry pay after 1s")
            AnalyticsReporter.trackEvent("")
            (QuickPayChannel.currentActivity?.get())
                ?.takeIf(CommonUtils::isActivityAlive)
                ?.let(PaySdk.instance::showLoading)
            val retryRequest = request
            val retryCallback = callback
            MainHandler.handler.postDelayed({
                retryPayAfterBind(retryRequest, retryCallback)
            }, 1000L)
        } else {
            AnalyticsReporter.trackEvent("pay_kq_bind_error")
            callback.onError(-1)
        }
    }

    companion object {
        /** 绑卡成功后重新发起一次下单逻辑 */
        private fun retryPayAfterBind(request: PayRequest, callback: PayCallback) {
            AccountManager.instance.getLifecycleScope(request.activity).launch {
                QuickPayChannel.payOrder(request, callback)
            }
        }
    }
}
