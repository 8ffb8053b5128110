/*
 * Turns an OkHttp callback into a coroutine result: the body is parsed by Gson as an ApiResponse
 * holding a list of Drama2, and the list goes to the continuation while Api.serverTime is
 * refreshed. Every failure (network, HTTP status, read or parse) resumes with null rather than an
 * exception.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.Drama2
import com.google.gson.reflect.TypeToken
import com.tools.app.common.gson
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class DrawListCallback(
    private val continuation: CancellableContinuation<List<Drama2>?>
) : Callback {



    override fun onResponse(call: Call, response: Response) {
        var result:List<Drama2>? = null
        val body = try {
            // A non-2xx status yields an empty body, so nothing is parsed and Api.serverTime keeps
            // its old value; use closes the response in both cases.
            response.use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
        if (body.isNotEmpty()) {
            try {
                val gson = gson()
                // The anonymous subclass keeps the full generic type, which a plain class literal
                // would lose to erasure.
                val type = object : TypeToken<ApiResponse<List<Drama2>>>(){}.type
                val g = gson.fromJson<ApiResponse<List<Drama2>>>(body, type)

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
        continuation.resumeWith(Result.success(null))
    }
}
