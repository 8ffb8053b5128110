/*
 * Resumes a coroutine with the Drama2 list from an ApiResponse envelope, using
 * ListByCategoryTypeToken for the generic type. Api.serverTime is refreshed from the envelope when
 * parsing succeeds. Network, status and parse failures all resume with null.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.Drama2
import com.tools.app.common.gson
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ListByCategoryCallback(
    private val continuation: CancellableContinuation<List<Drama2>?>
) : Callback {



    override fun onResponse(call: Call, response: Response) {
        var result:List<Drama2>? = null
        val body = try {
            // use closes the response after the body is read; a non-2xx status returns "" and
            // parsing is skipped.
            response.use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
        if (body.isNotEmpty()) {
            try {
                val gson = gson()
                val type = ListByCategoryTypeToken().type
                val g = gson.fromJson<ApiResponse<List<Drama2>>>(body, type)

                result = if (g?.result is List<*>) {
                    g.result
                } else {
                    null
                }
                // Falls back to the local clock when no response could be read
                Api.serverTime = g?.getServerTime() ?: System.currentTimeMillis()
            } catch (e: Exception) {
                // Malformed JSON lands here, leaving result null and Api.serverTime at its
                // previous value.
                e.printStackTrace()
            }
        }
        continuation.resumeWith(Result.success(result))
    }

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        // Resumes with a null success, not an exception, so the awaiting caller does not throw.
        continuation.resumeWith(Result.success(null))
    }
}
