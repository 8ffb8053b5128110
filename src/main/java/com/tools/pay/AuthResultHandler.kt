/*
 * Turns an Alipay authorization result into a callback outcome. A successful authorization either
 * logs in through PayAuth or hands the auth code to a binding listener. Every other result reaches
 * callback.onError with a localized message, and a null callback makes these failure branches
 * silent.
 */
package com.tools.pay

import api.LoginCallback
import api.LoginCallback2
import api.RegisterListener
import app.login.model.AuthResult

/**
 * 处理支付宝授权结果
 */
internal class AuthResultHandler(private val authResult: AuthResult,
        private val callback: LoginCallback2?
) {

    /**
     * Only status "9000" with resultCode "200" and a non-empty authCode counts as success. On that
     * path nothing happens when callback is null or is neither a LoginCallback nor a
     * RegisterListener. A non-numeric code falls back to -1.
     */
    suspend fun run() {
        val authCode: String
        val status = authResult.resultStatus
        when (status) {
            "9000" -> {
                authCode = authResult.authCode ?: ""
                if (authResult.resultCode == "200" && authCode.isNotEmpty()) { // 用户授权成功
                    when (callback) {
                        is LoginCallback -> { // 授权
                            PayAuth.login(1, authCode, null, callback)
                        }
                        is RegisterListener -> {  // 绑定
                            callback.onSuccess(authCode)
                        }
                    }
                } else {
                    callback?.onError(authResult.resultCode.toIntOrNull() ?: -1, "", PaySdk.getContext().getString(R.string.pay_sdk_alipay_auth_fail))
                }
            }
            "6001" -> {
                callback?.onError(-2, "", PaySdk.getContext().getString(R.string.pay_sdk_alipay_auth_cancel))
            }
            else -> {
                callback?.onError(status.toIntOrNull() ?: -1, "", PaySdk.getContext().getString(R.string.pay_sdk_alipay_auth_fail))
            }
        }
    }

}
