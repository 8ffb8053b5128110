/*
 * Resumes a suspended coroutine with the Drama2 list parsed from an ApiResponse envelope, using
 * HotRecommendTypeToken for the generic type. Api.serverTime is refreshed whenever a body was
 * parsed. Any failure resumes with null.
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

class HotRecommendCallback(
    private val continuation: CancellableContinuation<List<Drama2>?>
) : Callback {



    override fun onResponse(call: Call, response: Response) {
        var result:List<Drama2>? = null
        val body = try {
            // Reading the body consumes it; use then closes the response, and a non-success status
            // gives "" so parsing is skipped.
            response.use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
        if (body.isNotEmpty()) {
            try {
                val gson = gson()
                val type = HotRecommendTypeToken().type
                val g = gson.fromJson<ApiResponse<List<Drama2>>>(body, type)

                // The is check sees only List, because element types are erased; the Drama2 typing
                // comes from the token Gson used.
                result = if (g?.result is List<*>) {
                    g.result
                } else {
                    null
                }
                // Falls back to the local clock when no response could be read
                Api.serverTime = g?.getServerTime() ?: System.currentTimeMillis()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        continuation.resumeWith(Result.success(result))
    }

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        // Network failures also resume with null, so callers cannot tell them apart from an
        // unparsable reply.
        continuation.resumeWith(Result.success(null))
    }
}
