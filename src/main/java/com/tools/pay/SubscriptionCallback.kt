/*
 * Resumes a suspended coroutine with the whole ApiResponse of OrderInfo from an OkHttp call, not
 * just its result, recording the server time after parsing; failures and non-2xx statuses resume
 * with null.
 */
package com.tools.pay

import app.login.model.OrderInfo
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import app.api.ApiResponse
import java.io.IOException
import kotlin.coroutines.resume

internal class SubscriptionCallback(
    private val continuation: CancellableContinuation<ApiResponse<OrderInfo>?>
) : Callback {

    /**
     * The IOException is dropped; the caller only sees null.
     */
    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            var mobileResp: ApiResponse<OrderInfo>? = null
            try {
                // Read or parse errors are caught below, so the continuation is still resumed,
                // with null.
                mobileResp = GsonHolder.gson.fromJson(
                    response.body?.string() ?: "",
                    SubscriptionTypeToken().type
                )
                PayPreferences.recentlyServerTime = mobileResp?.getServerTime()
                    ?: System.currentTimeMillis()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            if (continuation.isActive) {
                continuation.resume(mobileResp)
            }
        } else {
            response.close()
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }
    }

    class SubscriptionTypeToken : TypeToken<ApiResponse<OrderInfo>>()
}
