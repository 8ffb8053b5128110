/*
 * Logs in through PayAuth with this code and the pending WeChat login callback, then clears that
 * callback.
 */
package com.tools.pay

import api.LoginCallback
import com.tools.pay.platform.WeChatPlatform

class AuthCodeTask(private val code: String) {
    private val callback: LoginCallback?
        get() = WeChatPlatform.payCallback as? LoginCallback

    suspend fun run() {
        PayAuth.login(0, code, null, callback)
        WeChatPlatform.payCallback = null
    }
}
