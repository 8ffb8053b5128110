/*
 * Bridges an OkHttp call to a coroutine that waits for a BlackStatus. The body is read only on a
 * successful status and parsed with Gson as ApiResponse<BlackStatus>. Its server time is saved,
 * and the inner result resumes the continuation.
 */
package com.tools.pay

import app.login.model.BlackStatus
import com.google.gson.reflect.TypeToken
import app.api.ApiResponse
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

internal class PayOrderCallback(
    private val continuation: CancellableContinuation<BlackStatus?>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // Error statuses are closed unread and read failures yield an empty string, so both skip
        // parsing and resume with null.
        val string = if (response.isSuccessful) {
            try {
                response.body?.string() ?: ""
            } catch (e: IOException) {
                e.printStackTrace()
                ""
            }
        } else "".also { response.close() }
        var result: BlackStatus? = null
        if (string.isNotEmpty()) {
            try {
                val transformResult =
                    GsonHolder.gson.fromJson<ApiResponse<BlackStatus>>(
                        string,
                        PayOrderResponseType().type
                    )
                // The as? cast leaves result null when the parsed envelope holds no BlackStatus.
                result = transformResult?.result as? BlackStatus
                PayPreferences.setRecentlyServerTime(transformResult?.getServerTime() ?: System.currentTimeMillis())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Skipping cancelled continuations avoids resuming a coroutine that is no longer waiting.
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }

    private class PayOrderResponseType : TypeToken<ApiResponse<BlackStatus>>()
}
