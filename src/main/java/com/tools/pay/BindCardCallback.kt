/*
 * Adapts an OkHttp callback to a suspended coroutine. A successful response body is parsed with
 * Gson into ApiResponse<Any>, its server time is stored in PayPreferences, and the parsed value
 * resumes the continuation. Network failures, error statuses or parse errors resume it with null
 * instead.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import app.api.ApiResponse
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

internal class BindCardCallback(
    private val continuation: CancellableContinuation<ApiResponse<Any>?>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // Resume only if the waiting coroutine was not cancelled.
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            var result: ApiResponse<Any>? = null
            try {
                val string = response.body?.string()
                val apiResponse = GsonHolder.gson.fromJson<ApiResponse<Any>>(
                    string ?: "",
                    BindCardResponseType().type
                )
                result = apiResponse
                // A null parse, such as from an empty body, records the local clock instead.
                PayPreferences.setRecentlyServerTime(apiResponse?.getServerTime() ?: System.currentTimeMillis())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (continuation.isActive) {
                continuation.resume(result)
            }
        } else {
            response.close()
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }
    }

    private class BindCardResponseType : TypeToken<ApiResponse<Any>>()
}
