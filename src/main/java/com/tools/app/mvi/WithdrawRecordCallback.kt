/*
 * Adapts an OkHttp callback to a suspended coroutine for withdrawal records. The coroutine resumes
 * with the response's result as a List<*>, or with null when the request fails, the status is not
 * successful, the body is empty or parsing throws. Each successful parse also updates the shared
 * Api.serverTime.
 */
package com.tools.app.mvi

import app.api.ApiResponse
import app.api.WithdrawRecord
import com.tools.app.common.gson
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

// 提现记录回调
class WithdrawRecordCallback(private val continuation: CancellableContinuation<Any?>) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        // A null result here looks the same to the caller as an empty or failed reply.
        continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        val result = if (response.isSuccessful) {
            try {
                // string() consumes the body, so it can be read only once per response.
                val json = response.body?.string() ?: ""
                if (json.isNotEmpty()) {
                    // The token supplies the record element type. After the cast to List<*>,
                    // callers still need to cast the elements.
                    gson().fromJson<ApiResponse<List<WithdrawRecord>?>?>(json, WithdrawRecordTypeToken().type).also {
                        // Api.serverTime takes the response's serverTime, or the local clock when that
                        // is absent.
                        Api.serverTime = it?.getServerTime() ?: System.currentTimeMillis()
                    }?.result as? List<*>
                } else null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            // Closed here because the body is never read on this path.
            response.close()
            null
        }
        continuation.resume(result)
    }
}
