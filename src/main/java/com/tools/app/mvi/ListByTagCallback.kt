/*
 * Resumes a coroutine with the Drama2 list from an ApiResponse envelope, using ListByTagTypeToken
 * for the generic type. Api.serverTime is updated only after a body has been parsed. Every failure
 * resumes with null.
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

class ListByTagCallback(
    private val continuation: CancellableContinuation<List<Drama2>?>
) : Callback {



    override fun onResponse(call: Call, response: Response) {
        var result:List<Drama2>? = null
        // An unsuccessful status gives an empty string, and use closes the response either way.
        val body = try {
            response.use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
        if (body.isNotEmpty()) {
            try {
                val gson = gson()
                val type = ListByTagTypeToken().type
                val g = gson.fromJson<ApiResponse<List<Drama2>>>(body, type)

                // Only the List type is checked at runtime; element types are erased, so the
                // Drama2 typing rests on the token.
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
        // A network failure resumes with null, which callers see the same way as an empty reply.
        continuation.resumeWith(Result.success(null))
    }
}
