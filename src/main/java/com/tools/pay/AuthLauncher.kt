package com.tools.pay

import api.LoginCallback
import com.tools.pay.net.Request
import kotlinx.coroutines.launch

/**
 * The Alipay channel (1): pays an order through Alipay's PayTask (payWithAliPay reports the result
 * to callback) and logs in through Alipay's auth (PayAuthUrlCoroutine).
 */
object AuthLauncher : PayChannel {
    override val platformType: Int
        get() = 1

    var callback: PayCallback? = null

    override fun pay(request: PayRequest, callback: PayCallback) {
        val activity = request.activity
        if (activity == null) {
            callback.onFail(-99, null)
            return
        }
        ScopeProvider.getLifecycleScope(activity).launch {
            // the order string for Alipay comes signed in the order's sign
            val order = Request.pay(request.sku.skuId, request.customData, request.userName)
            val payParams = order?.sign
            if (payParams.isNullOrEmpty()) {
                callback.onFail(-3, null)
                return@launch
            }
            this@AuthLauncher.callback = callback
            payWithAliPay(activity, payParams)
        }
    }

    override fun login(request: LoginRequest, callback: LoginCallback?) {
        ScopeProvider.getLifecycleScope(request.activity).launch {
            PayAuthUrlCoroutine(callback, request, request.activity).run()
        }
    }
}
