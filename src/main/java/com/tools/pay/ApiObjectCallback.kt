/*
 * Turns an OkHttp callback into the result of a suspended coroutine that awaits a whole
 * ApiResponse envelope with an untyped result. Transport failures and error statuses resume with
 * null. A successful body is parsed, its server time stored, and the envelope handed back.
 */
package com.tools.pay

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
class ApiObjectCallback(
    private val continuation: CancellableContinuation<ApiResponse<Any>?>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        if (!response.isSuccessful) {
            // The body is never read on this path, so the response is closed explicitly to release
            // it.
            response.close()
            if (continuation.isActive) {
                continuation.resume(null)
            }
            return
        }
        var apiResponse: ApiResponse<Any>? = null
        val body = try {
            response.body?.string()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        try {
            // A null body becomes an empty string, for which Gson returns null, so the caller then
            // receives null.
            val json = body ?: ""
            apiResponse = GsonHolder.gson.fromJson(json, object : TypeToken<ApiResponse<Any>>() {}.type)
            val st = apiResponse?.getServerTime() ?: System.currentTimeMillis()
            PayPreferences.setRecentlyServerTime(st)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (continuation.isActive) {
            continuation.resume(apiResponse)
        }
    }
}
