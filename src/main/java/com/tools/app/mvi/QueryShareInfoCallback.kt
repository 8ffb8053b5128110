/*
 * Resumes a suspended coroutine from an OkHttp callback with the ShareInfo parsed from a
 * successful response. Network failure, a non-success status, an empty body and parse errors each
 * resume with null. Every parsed response sets Api.serverTime.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.ShareInfo
import com.tools.app.common.gson
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

class QueryShareInfoCallback(private val continuation: CancellableContinuation<Any?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        var result: Any? = null
        val json = try {
            // use closes the response either way; an error while reading the body is caught
            // outside it, so json becomes empty.
            response.use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
        if (json.isNotEmpty()) {
            try {
                val type = gson().fromJson<ApiResponse<ShareInfo>>(json, QueryShareInfoType().type)
                if (type?.result is ShareInfo) {
                    result = type.result
                }
                // A null parse result falls back to the device clock.
                Api.serverTime = type?.getServerTime() ?: System.currentTimeMillis()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        continuation.resume(result)
    }
}
