/*
 * Waits for the pending WeChat order's sign result, then clears the platform's observer, pending
 * callback and caller activity.
 */
package com.tools.pay

import com.tools.pay.platform.WeChatPlatform

class ResetPlatformTask() {
    suspend fun run() {
        val orderId = WeChatPlatform.pendingOrderId!!
        WeChatPlatform.loopForSignResult(orderId)
        WeChatPlatform.lifecycleObserver = null
        WeChatPlatform.pendingCallback = null
        WeChatPlatform.callerActivity = null
    }
}
