/*
 * Adapts an OkHttp callback to a suspended coroutine that waits for an H5PayResult: the body is
 * read and parsed as an ApiResponse, the server time is stored, and the continuation resumes with
 * the result or with null.
 */
package com.tools.pay

import app.login.model.H5PayResult
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import app.api.ApiResponse
import java.io.IOException
import kotlin.coroutines.resume

class PayStatusCallback(
    private val continuation: CancellableContinuation<H5PayResult?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // use closes the response on every branch, including after a read failure, so no separate
        // close call is needed.
        val body = response.use {
            if (response.isSuccessful) {
                try {
                    response.body?.string() ?: ""
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    ""
                }
            } else {
                ""
            }
        }
        var mobileResp: ApiResponse<H5PayResult>? = null
        // An empty body, from a failed read or a non-2xx status, skips parsing and resumes with
        // null.
        if (body.isNotEmpty()) {
            try {
                mobileResp = GsonHolder.gson.fromJson(
                    body, PayStatusTypeToken().type
                )
                PayPreferences.recentlyServerTime = mobileResp?.getServerTime()
                    ?: System.currentTimeMillis()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        if (continuation.isActive) {
            continuation.resume(mobileResp?.result)
        }
    }

    class PayStatusTypeToken : TypeToken<ApiResponse<H5PayResult>>()
}
