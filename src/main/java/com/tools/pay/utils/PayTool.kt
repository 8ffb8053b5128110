package com.tools.pay.utils

import api.UrlBuilder
import com.tools.pay.PayOrderCallback
import com.tools.pay.PayPreferences
import com.tools.pay.ScopeProvider
import com.tools.pay.net.Request
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object PayTool {

    private var blackArea: Boolean? = null

    /**
     * The server's "yyyy-MM-dd HH:mm:ss" time in milliseconds, or null when it cannot be read.
     */
    fun parseTime(time: String?): Long? {
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time ?: return null)?.time
        } catch (e: Exception) {
            null
        }
    }

    /**
     * True once the pay SDK has a user.
     */
    fun isReady(): Boolean = ScopeProvider.userFlow.value != null

    fun isNewUser(): Boolean = PayPreferences.isNewUser

    /**
     * Null until checkBlackArea has had an answer.
     */
    fun isBlackArea(): Boolean? = blackArea

    fun checkBlackArea() {
        ScopeProvider.scope.launch {
            val status = suspendCancellableCoroutine { continuation ->
                val url = UrlBuilder.build(Request, StringBuilder(), "/api/v1/user/black/status")
                val request = okhttp3.Request.Builder().url(url).get().build()
                Request.client.newCall(request).enqueue(PayOrderCallback(continuation))
            }
            blackArea = status?.isBlack ?: blackArea
        }
    }
}
