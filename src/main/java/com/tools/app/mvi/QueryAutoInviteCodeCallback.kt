/*
 * Resumes a coroutine with the InviteBinding parsed from an ApiResponse envelope, using
 * QueryAutoInviteCodeTypeToken for the generic type. Api.serverTime is refreshed after a body is
 * parsed. Network, status and parse failures all resume with null.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.InviteBinding
import com.tools.app.common.gson
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class QueryAutoInviteCodeCallback(
    private val continuation: CancellableContinuation<InviteBinding?>
) : Callback {



    override fun onResponse(call: Call, response: Response) {
        var result:InviteBinding? = null
        val body = try {
            // A non-2xx status skips reading and yields "", so nothing is parsed and
            // Api.serverTime is not touched.
            if (response.isSuccessful) response.body?.string() ?: "" else ""
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        } finally {
            // The finally block closes the response on every path, including after a read
            // IOException, in place of use.
            response.close()
        }
        if (body.isNotEmpty()) {
            try {
                val gson = gson()
                val type = QueryAutoInviteCodeTypeToken().type
                val g = gson.fromJson<ApiResponse<InviteBinding>>(body, type)

                // A null result gives null. Api.serverTime is still refreshed from the parsed
                // envelope.
                result = if (g?.result is InviteBinding) {
                    g.result
                } else {
                    null
                }
                // Falls back to the local clock when no response could be read
                Api.serverTime = g?.getServerTime() ?: System.currentTimeMillis()
            } catch (e: Exception) {
                // A parse error is caught before Api.serverTime is assigned, so result stays null
                // and the old time is kept.
                e.printStackTrace()
            }
        }
        continuation.resumeWith(Result.success(result))
    }

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        // Resumes with a null success rather than the IOException, so the suspended caller
        // receives null and does not throw.
        continuation.resumeWith(Result.success(null))
    }
}
