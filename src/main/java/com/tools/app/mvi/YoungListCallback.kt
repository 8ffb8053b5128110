/*
 * Adapts an OkHttp callback to a suspended coroutine for a Drama2 list. The coroutine resumes with
 * the response's result as a List<*>, or with null on a network error, a non-success status, an
 * empty body or a parse exception. Every successful parse refreshes the shared Api.serverTime from
 * the reply or from the local clock.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.Drama2
import com.tools.app.common.gson
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class YoungListCallback(private val continuation: CancellableContinuation<Any?>) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        // A network error is turned into a null result rather than an exception in the coroutine.
        continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        val result = if (response.isSuccessful) {
            try {
                val json = response.body?.string() ?: ""
                if (json.isNotEmpty()) {
                    // YoungListTypeToken gives Gson the Drama2 element type. A null or non-list
                    // result becomes null through the safe cast.
                    gson().fromJson<ApiResponse<List<Drama2>?>?>(json, YoungListTypeToken().type).also {
                        // Api.serverTime takes the response's serverTime, or the local clock when that
                        // is absent.
                        Api.serverTime = it?.getServerTime() ?: System.currentTimeMillis()
                    }?.result as? List<*>
                } else null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            // Closed here because the body is never read on this path.
            response.close()
            null
        }
        // The continuation is resumed only once, after any parsing has finished.
        continuation.resume(result)
    }

}
