/*
 * Resumes a suspended coroutine from an OkHttp callback with the list parsed from a successful
 * response, or with null on failure, a non-success status, an empty body or bad JSON. A parsed
 * response also updates Api.serverTime.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import com.tools.app.common.gson
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

class RecommendListCallback(private val continuation: CancellableContinuation<Any?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        var result: Any? = null
        val json = try {
            response.use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
        if (json.isNotEmpty()) {
            try {
                // Gson builds the elements as Drama2 because it follows the RecommendListType
                // token, not the declared List<Any>.
                val type = gson().fromJson<ApiResponse<List<Any>>>(json, RecommendListType().type)
                // An empty list still passes this check and is returned as is.
                if (type?.result is List<*>) {
                    result = type.result
                }
                Api.serverTime = type?.getServerTime() ?: System.currentTimeMillis()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        continuation.resume(result)
    }
}
