/*
 * Bridges an OkHttp call into a suspended coroutine: the response body is parsed as an ApiResponse
 * of QrCodeResult, the server time is recorded, and the continuation resumes with the result or
 * with null.
 */
package com.tools.pay

import app.login.model.QrCodeResult
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import app.api.ApiResponse
import java.io.IOException
import kotlin.coroutines.resume

class PayInfoCallback(
    private val continuation: CancellableContinuation<QrCodeResult?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        // The isActive check avoids resuming a continuation that is already cancelled or
        // completed.
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val body = if (response.isSuccessful) {
            try {
                response.body?.string() ?: ""
            } catch (ex: IOException) {
                ex.printStackTrace()
                ""
            }
        } else {
            // An unsuccessful response is closed here and yields an empty body, so parsing is
            // skipped and null is returned.
            response.close()
            ""
        }
        var mobileResp: ApiResponse<QrCodeResult>? = null
        if (body.isNotEmpty()) {
            try {
                mobileResp = GsonHolder.gson.fromJson(
                    body, PayInfoTypeToken().type
                )
                // Falls back to the device clock when the parsed response or its server time is
                // null.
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

    class PayInfoTypeToken : TypeToken<ApiResponse<QrCodeResult>>()
}
