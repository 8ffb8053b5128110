/*
 * Resumes a coroutine with the ListData parsed from an ApiResponse envelope, reading its generic
 * type from HotWordsTypeToken. The body is read only for a successful status. Parse and network
 * failures both resume with null instead of throwing, so the caller only ever sees a value or
 * null.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.ListData
import com.tools.app.common.gson
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class HotWordsCallback(
    private val continuation: CancellableContinuation<ListData?>
) : Callback {



    override fun onResponse(call: Call, response: Response) {
        var result:ListData? = null
        val body = try {
            // For example, an HTTP 404 gives "", which skips parsing and leaves Api.serverTime
            // unchanged.
            response.use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
        if (body.isNotEmpty()) {
            try {
                val gson = gson()
                val type = HotWordsTypeToken().type
                // Gson returns null for input that holds only whitespace, which is why g is used
                // through safe calls.
                val g = gson.fromJson<ApiResponse<ListData>>(body, type)

                // A missing or null result gives null. Api.serverTime is still updated afterwards.
                result = if (g?.result is ListData) {
                    g.result
                } else {
                    null
                }
                // Falls back to the local clock when no response could be read
                Api.serverTime = g?.getServerTime() ?: System.currentTimeMillis()
            } catch (e: Exception) {
                // A parse error lands here before Api.serverTime is assigned, so the old time
                // remains and result stays null.
                e.printStackTrace()
            }
        }
        continuation.resumeWith(Result.success(result))
    }

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        continuation.resumeWith(Result.success(null))
    }
}
