/*
 * Turns an OkHttp reply into a plain value for a suspended coroutine. The body is read and closed
 * through use, then decoded as ApiResponse<BindCardResult>, and only its inner result field is
 * handed back. Network failure, a non-2xx status, a read error, an empty body or malformed JSON
 * each resume with null. A decoded reply also stores its server time.
 */
package com.tools.pay

import app.login.model.BindCardResult
import app.api.ApiResponse
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * 对象响应回调类（用于Pay内部），实现Okhttp的Callback接口。
 * 主要用于将请求结果通过协程continuation返回。
 *
 * @param continuation 协程的CancellableContinuation，用于回传结果
 */
class ObjectResponseCallback(private val continuation: CancellableContinuation<Any?>) : Callback {

    /**
     * 请求失败时触发
     * @param call 当前请求的Call对象
     * @param e 抛出的异常
     */
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        // 如果continuation还在活动状态，就以null结果恢复协程
        if (continuation.isActive) {
            Result.success(null).also {
                continuation.resumeWith(it)
            }
        }
    }

    /**
     * 请求成功时触发
     * @param call 当前请求的Call对象
     * @param response 响应对象
     */
    override fun onResponse(call: Call, response: Response) {
        // 如果响应成功，则读取响应体字符串，否则返回空字符串
        val bodyStr = try {
            // use closes the response on every path. A non-2xx status maps to an empty string,
            // which the isNotEmpty check below turns into a null result.
            response.use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
        // Typed Any?, so callers must cast it; it stays null unless decoding succeeds and the
        // reply carries a result.
        var result: Any? = null

        // Skipping empty bodies means PayPreferences keeps its previous server time when nothing
        // was read.
        if (bodyStr.isNotEmpty()) {
            try {
                // 用Gson解析响应数据（解析为ApiResponse<BindCardResult>类型）
                val model: ApiResponse<BindCardResult>? = GsonHolder.gson.fromJson(bodyStr,
                    object : TypeToken<ApiResponse<BindCardResult>>() {}.type
                )
                // 如果解析出来的data不为null，则赋值给result
                result = model?.run { this.result }
                // 获取服务器时间，如果没有则用当前系统时间
                val recentlyServerTime = model?.getServerTime() ?: System.currentTimeMillis()
                // 保存最新服务器时间到PayPreferences
                PayPreferences.setRecentlyServerTime(recentlyServerTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 如果continuation还在活动状态，用result恢复协程
        if (continuation.isActive) {
            // Resumes only while still active, so a caller that was cancelled never receives the
            // value.
            Result.success(result).also {
                continuation.resumeWith(it)
            }
        }
    }
}
