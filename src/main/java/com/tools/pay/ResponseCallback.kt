/*
 * Adapts an OkHttp Callback to a suspended coroutine by resuming the continuation with a parsed
 * ApiResponse or with null. A network failure, a non-success status or a parse exception all
 * produce null rather than an exception. When parsing does not throw, the server time is saved to
 * PayPreferences, or the device time if the response has none.
 */
package com.tools.pay

import app.api.ApiResponse
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type
import kotlin.coroutines.resume

/**
 * HTTP 请求结果的协程回调适配器
 */
class ResponseCallback(private val continuation: CancellableContinuation<ApiResponse<Any>?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            val body = try {
                response.body?.string()
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            var result: ApiResponse<Any>? = null
            try {
                val json = body ?: ""
                val type: Type = ResponseTypeToken().type
                result = GsonHolder.gson.fromJson<ApiResponse<Any>>(json, type)
                // This also runs when fromJson returns null, for example on an empty body, and
                // then falls back to System.currentTimeMillis().
                PayPreferences.setRecentlyServerTime(result?.getServerTime() ?: System.currentTimeMillis())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The isActive guard skips resuming once the coroutine has been cancelled.
            if (continuation.isActive) {
                continuation.resume(result)
            }
        } else {
            // The body is never read on this path, so the response is closed here to release it.
            response.close()
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }
    }

    /**
     * Gson 类型令牌，用于解析 ApiResponse<Any>
     */
    class ResponseTypeToken : TypeToken<ApiResponse<Any>>()
}
