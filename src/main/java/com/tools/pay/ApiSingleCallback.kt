/*
 * Suspends a coroutine on an OkHttp call until a single UserInfo arrives, resuming it from
 * onFailure or onResponse. Any failure, error status, empty body or parse error yields null. A
 * parsed envelope also records its server time, or the device time if it has none.
 */
package com.tools.pay

import app.login.model.UserInfo
import com.google.gson.reflect.TypeToken
import app.api.ApiResponse
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

/**
 * OkHttp 回调（转换为协程 suspend）
 */
class ApiSingleCallback(
    private val continuation: CancellableContinuation<UserInfo?>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val body = try {
            response.use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
        // Stays null unless parsing succeeds, so a malformed envelope and a missing result look
        // the same to the caller.
        var data: UserInfo? = null
        if (body.isNotEmpty()) {
            try {
                val type = object : TypeToken<ApiResponse<UserInfo>>() {}.type
                val raw: ApiResponse<UserInfo>? = GsonHolder.gson.fromJson(body, type)
                data = raw?.result
                val st = raw?.getServerTime() ?: System.currentTimeMillis()
                PayPreferences.setRecentlyServerTime(st)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Skipped once the coroutine is cancelled or already resumed, so the parsed value is then
        // dropped.
        if (continuation.isActive) {
            continuation.resume(data)
        }
    }
}
