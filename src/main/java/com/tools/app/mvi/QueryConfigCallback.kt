/*
 * Resumes a coroutine with the AppConfig2 parsed from an ApiResponse envelope, using
 * QueryConfigTypeToken for the generic type. Api.serverTime is refreshed from the parsed envelope.
 * Any failure resumes with null instead of an exception.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.AppConfig2
import com.tools.app.common.gson
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class QueryConfigCallback(
    private val continuation: CancellableContinuation<AppConfig2?>
) : Callback {



    override fun onResponse(call: Call, response: Response) {
        var result:AppConfig2? = null
        val body = try {
            response.use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        if (body.isNotEmpty()) {
            try {
                val gson = gson()
                val type = QueryConfigTypeToken().type
                val g = gson.fromJson<ApiResponse<AppConfig2>>(body, type)

                // A missing or null result fails this check and gives null, while the server time
                // below is still stored.
                result = if (g?.result is AppConfig2) {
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
        // Resumes with null, the same value the caller gets for an unparsable or unsuccessful
        // reply.
        continuation.resumeWith(Result.success(null))
    }
}
