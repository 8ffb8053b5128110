/*
 * Logs a user in with a third-party platform code. It posts the attribute map as JSON to the login
 * endpoint and suspends until ResponseCallback resumes the coroutine with the result. On failure,
 * it sends the listener a status code, the raw message info and a localized message. On success,
 * it clears the sign state and hands the fetched user info to the listener.
 */
package com.tools.pay

import android.net.Uri
import api.LoginCallback
import api.toJsonBody
import com.tools.pay.net.Request
import kotlinx.coroutines.suspendCancellableCoroutine

object PayAuth {

    suspend fun login(type: Int, code: String, attr: Map<String, Any>?, listener: LoginCallback?) {
        // The code is placed in the query string, so it is URL-encoded first.
        val encodeCode = Uri.encode(code)
        // A null attr is posted as an empty map.
        val data = attr ?: emptyMap()
        val url = Request.baseUrl + "/api/v1/user/login?type=$type&thirdPlatformCode=$encodeCode"
        val response = suspendCancellableCoroutine { continuation ->
            val request = okhttp3.Request.Builder()
                .url(url)
                .post(data.toJsonBody())
                .build()
            val call = Request.client.newCall(request)
            call.enqueue(ResponseCallback(continuation))
        }
        val apiResponse = response
        val apiStatus = apiResponse?.message
        // A null response, a missing status or an unsuccessful status all take the failure path.
        if (apiResponse == null || apiStatus == null || !apiStatus.isSuccess) {
            // Only code 300 picks a string by messageInfo. For example, 300 with "H3016" gives
            // pay_sdk_login_conflict, while code 500 gives pay_sdk_login_fail.
            var errorTips = when (apiStatus?.code) {
                300 -> {
                    when (apiStatus?.messageInfo) {
                        "H3016" -> R.string.pay_sdk_login_conflict
                        "H3017" -> R.string.pay_sdk_login_both_vip
                        else -> R.string.pay_sdk_login_fail
                    }
                }
                else -> {
                    R.string.pay_sdk_login_fail
                }
            }
            val errorMsg = PaySdk.getContext().getString(errorTips)
            // When no status came back, the listener gets code -1 and an empty messageInfo.
            listener?.onError(apiStatus?.code ?: -1, apiStatus?.messageInfo ?: "", errorMsg)
            return
        }
        // Sign state is cleared only after a successful login.
        PaySdk.clearSignState()
        // 直接拉取一次用户信息，调用方不用再次获取
        val userInfo = ScopeProvider.fetchUserInfo()
        listener?.onUserLoaded(userInfo)
    }
}
