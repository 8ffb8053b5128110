/*
 * Resumes a suspended coroutine with the ApiResponse envelope of an OkHttp call, parsed with an
 * untyped result. Transport failures and non-success statuses give null at once. Otherwise the
 * body is parsed and the server time saved, falling back to the device clock.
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
class CancelAccountCallback(
    private val continuation: CancellableContinuation<ApiResponse<Any>?>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        if (!response.isSuccessful) {
            response.close()
            if (continuation.isActive) {
                continuation.resume(null)
            }
            return
        }
        var apiResponse: ApiResponse<Any>? = null
        // Reading the body consumes and closes it; a read error leaves null, which the parse below
        // turns into a null envelope.
        val body = try {
            response.body?.string()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        try {
            val json = body ?: ""
            apiResponse = GsonHolder.gson.fromJson(json, object : TypeToken<ApiResponse<Any>>() {}.type)
            // Runs even when the envelope is null, storing the device time instead.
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
