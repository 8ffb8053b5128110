/*
 * Bridges an OkHttp call to a suspended coroutine, resuming it with a parsed ApiResponse<Boolean>
 * or null. Network failure and non-2xx statuses resume with null. A successful reply is parsed by
 * Gson and its server time is saved to PayPreferences.
 */
package com.tools.pay

import app.api.ApiResponse
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * CallbackAlt版本：将okhttp请求结果解析为ApiResponse<Boolean>并通过协程返回。
 */
class UnsubscribeAgreementCallback(private val continuation: CancellableContinuation<ApiResponse<Boolean>?>) : Callback {

    /** 网络请求失败时的处理 */
    override fun onFailure(call: Call, e: IOException) {
        // 回调结果为null，表示请求失败
        if (continuation.isActive) continuation.resumeWith(Result.success(null))
    }

    /** 网络请求成功时的处理 */
    override fun onResponse(call: Call, response: Response) {
        // 判断请求是否成功
        if (response.isSuccessful) {
            var result: ApiResponse<Boolean>? = null
            // 获取响应体字符串
            val body = try {
                response.body?.string() ?: ""
            } catch (e: IOException) {
                // A read failure does not return early: parsing goes on with an empty string, and
                // the continuation is still resumed once below.
                e.printStackTrace()
                ""
            }
            try {
                // 使用Gson解析为ApiResponse<Boolean>
                result = GsonHolder.gson.fromJson(body, object : TypeToken<ApiResponse<Boolean>>() {}.type)
                // 保存服务器时间，没有则使用当前系统时间
                PayPreferences.setRecentlyServerTime(result?.getServerTime() ?: System.currentTimeMillis())
            } catch (e: Exception) {
                // 解析异常处理
                e.printStackTrace()
            }
            // 回调结果
            if (continuation.isActive) continuation.resumeWith(Result.success(result))
        } else {
            // 请求失败（非2xx状态码）
            response.close()
            // The response is closed just above because its body is never read on this path.
            if (continuation.isActive) continuation.resumeWith(Result.success(null))
        }
    }
}
