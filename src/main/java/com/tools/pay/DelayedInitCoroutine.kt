/*
 * Suspends for half a second, then asks PaySdk to refresh the user.
 */
package com.tools.pay

import kotlinx.coroutines.delay

/**
 * 延迟任务（协程版）：延迟一段时间后再执行用户刷新。
 */
class DelayedInitCoroutine {
    /**
     * 协程执行延迟拉取用户信息
     */
    suspend fun run() {
        // 延迟 500ms
        delay(500)
        PaySdk.refreshUser()
    }
}
