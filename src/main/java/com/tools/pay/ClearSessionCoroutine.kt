/*
 * Calls loopForSignResult with the pending order id, then clears the observer, callback and
 * activity; throws without one.
 */
package com.tools.pay

import com.tools.pay.platform.WeChatPlatform

internal suspend fun clearSessionCoroutine() {
    val pendingOrderId = WeChatPlatform.pendingOrderId!!
    WeChatPlatform.loopForSignResult(pendingOrderId)
    WeChatPlatform.lifecycleObserver = null
    WeChatPlatform.pendingCallback = null
    WeChatPlatform.callerActivity = null
}
