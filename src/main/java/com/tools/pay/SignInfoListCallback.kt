/*
 * Converts an OkHttp callback into the result of a suspended coroutine awaiting a list of SignInfo
 * records. Failures, error statuses, empty bodies and JSON errors all resume with null. A parsed
 * envelope yields its result and updates the recent server time.
 */
package com.tools.pay

import app.login.model.SignInfo
import com.google.gson.reflect.TypeToken
import app.api.ApiResponse
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

/**
 * OkHttp 回调（转换为协程 suspend）
 */
class SignInfoListCallback(
    private val continuation: CancellableContinuation<List<SignInfo>?>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val body = try {
            // An error status becomes an empty string inside use, so the response is closed before
            // parsing and no parse is tried.
            response.use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
        var data: List<SignInfo>? = null
        if (body.isNotEmpty()) {
            try {
                val type = object : TypeToken<ApiResponse<List<SignInfo>>>() {}.type
                val raw: ApiResponse<List<SignInfo>>? = GsonHolder.gson.fromJson(body, type)
                data = raw?.result
                val st = raw?.getServerTime() ?: System.currentTimeMillis()
                PayPreferences.setRecentlyServerTime(st)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Skips a coroutine that is already cancelled or resumed.
        if (continuation.isActive) {
            continuation.resume(data)
        }
    }
}
