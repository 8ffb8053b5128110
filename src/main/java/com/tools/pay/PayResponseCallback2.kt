/*
 * Connects an OkHttp enqueue callback to a suspended coroutine. The coroutine resumes with the
 * parsed ApiResponse, or with null on network failure, an HTTP error or an unreadable body. The
 * server time from each parsed reply is saved.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import java.io.IOException
import kotlin.coroutines.resume
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import app.api.ApiResponse

class PayResponseCallback2(private val continuation: CancellableContinuation<ApiResponse<Any>?>) : Callback {

    /**
     * This TypeToken subclass keeps the generic type ApiResponse<Any> so Gson can use it.
     */
    class PayResponseType : TypeToken<ApiResponse<Any>>()

    override fun onFailure(call: Call, e: IOException) {
        /**
         * Resuming only while the continuation is active avoids resuming one that was cancelled or
         * already resumed.
         */
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            var apiResponse: ApiResponse<Any>? = null
            val jsonStr = try {
                response.body?.string()
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            try {
                val gson = GsonHolder.gson
                // Gson returns null for empty input, so a missing body gives a null response
                // rather than an exception.
                apiResponse = gson.fromJson(jsonStr ?: "", PayResponseType().type)
                // When the reply has no server time, the device clock is saved instead.
                val serverTime = apiResponse?.getServerTime() ?: System.currentTimeMillis()
                com.tools.pay.PayPreferences.setRecentlyServerTime(serverTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (continuation.isActive) {
                continuation.resume(apiResponse)
            }
        } else {
            // The body is closed here because this path never reads it.
            response.close()
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }
    }
}
