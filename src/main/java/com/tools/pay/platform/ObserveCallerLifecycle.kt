/*
 * Waits for the pending order's sign result, then attaches a CallerLifecycleObserver to the caller
 * activity so that its destruction clears the shared WeChatPlatform state.
 */
package com.tools.pay.platform

import androidx.core.app.ComponentActivity
import com.tools.pay.Logger

/**
 * 等待签约结果后，监听调用方 Activity 的生命周期，在其销毁时释放回调。
 */
 suspend fun observeCallerLifecycle() {
    // Throws if no order is pending, so pendingOrderId must be set before this runs.
    val payOrderId = WeChatPlatform.pendingOrderId!!
    WeChatPlatform.loopForSignResult(payOrderId)
    val activity = WeChatPlatform.callerActivity?.get()
    // The null check on lifecycleObserver keeps repeated calls from registering a second observer.
    if (activity != null && activity is ComponentActivity && WeChatPlatform.lifecycleObserver == null) {
        Logger.log("start observe callerActivity lifecycle.")
        WeChatPlatform.lifecycleObserver = CallerLifecycleObserver(activity)
        activity.lifecycle.addObserver(WeChatPlatform.lifecycleObserver!!)
    }
}
