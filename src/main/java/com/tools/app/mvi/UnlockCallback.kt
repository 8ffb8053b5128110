/*
 * Adapts an OkHttp callback to a suspended coroutine for an unlock request. The coroutine resumes
 * with the parsed Coin, or with null on network failure, a non-success status, an empty body or a
 * parse error. On each successful parse, the shared Api.serverTime is refreshed.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.login.model.Coin
import com.tools.app.common.gson
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class UnlockCallback(private val continuation: CancellableContinuation<Any?>) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        // Each path resumes the continuation exactly once, with null standing for any failure.
        continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        val result = if (response.isSuccessful) {
            try {
                val json = response.body?.string() ?: ""
                if (json.isNotEmpty()) {
                    // UnlockTypeToken keeps the generic Coin type that Gson would otherwise lose.
                    gson().fromJson<ApiResponse<Coin>?>(json, UnlockTypeToken().type).also {
                        // Api.serverTime takes the response's serverTime, or the local clock when that
                        // is absent.
                        Api.serverTime = it?.getServerTime() ?: System.currentTimeMillis()
                    }?.result as? Coin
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
        continuation.resume(result)
    }
}
