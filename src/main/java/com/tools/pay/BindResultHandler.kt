/*
 * Handles the result of a card-binding step. On success it shows a loading indicator on the
 * current activity if that activity is still alive, waits one second on the main handler, and then
 * starts the same pay request again in the request activity's lifecycle scope. On failure it
 * reports an event and fails the callback with -1.
 */
package com.tools.pay

import api.AnalyticsReporter
import api.isActivityAlive
import api.MainHandler
import kotlinx.coroutines.launch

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
                ?.takeIf { it.isActivityAlive() }
                ?.let(PaySdk::showLoading)
            val retryRequest = request
            val retryCallback = callback
            // The retry goes through the companion method, so the handler posts a lambda that only
            // holds the request and callback.
            MainHandler.handler.postDelayed({
                retryPayAfterBind(retryRequest, retryCallback)
            }, 1000L)
        } else {
            AnalyticsReporter.trackEvent("pay_kq_bind_error")
            callback.onFail(-1, null)
        }
    }

    companion object {
        /** 绑卡成功后重新发起一次下单逻辑 */
        private fun retryPayAfterBind(request: PayRequest, callback: PayCallback) {
            // Runs the new pay call in the lifecycle scope of the request's activity.
            ScopeProvider.getLifecycleScope(request.activity).launch {
                QuickPayChannel.pay(request, callback)
            }
        }
    }
}
