/*
 * Fetches Alipay auth parameters through Request, may append a half-screen flag, and passes the
 * final string to PayCoordinator.authorize. If no parameters come back, the callback gets code -99
 * and the flow stops.
 */
package com.tools.pay

import android.app.Activity
import api.LoginCallback2
import com.tools.pay.net.Request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 拉取支付宝授权参数并发起授权（协程版）
 */
class PayAuthUrlCoroutine(
    private val callback: LoginCallback2?,
    private val authOptions: LoginRequest,
    private val activity: Activity
) {
    /**
     * 执行拉取授权参数并发起支付宝授权
     */
    suspend fun run() {
        //获取支付宝授权参数
        var authInfo = Request.fetchAliAuthParam()?.authInfo ?: ""
        // Reached when the response, its authInfo, or the string itself is missing; a null
        // callback means nothing is reported.
        if (authInfo.isEmpty()) {
            callback?.onError(-99, "", PaySdk.getContext().getString(R.string.pay_sdk_alipay_param_fail))
            return
        }
        // The safe cast means a null or non-Boolean value leaves the string unchanged.
        if (authOptions.halfScreenAuth as? Boolean == true) {
            authInfo = "$authInfo&halfScreenAuth=true"
        }
        // Pure OAuth strings are authorized on the caller's dispatcher; every other string goes
        // through Dispatchers.IO.
        if (authInfo.contains("auth_type=PURE_OAUTH_SDK")) {
            PayCoordinator.authorize(activity, authInfo, callback)
        } else {
            //支付宝其它授权登录
            withContext(Dispatchers.IO) {
                PayCoordinator.authorize(activity, authInfo, callback)
            }
        }
    }
}
