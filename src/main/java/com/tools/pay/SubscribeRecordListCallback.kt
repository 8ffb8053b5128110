/*
 * Waits on an OkHttp call for a list of SubscribeRecord entries and resumes the suspended
 * coroutine with it. Network errors, error statuses, and empty or malformed bodies give null. Each
 * parsed envelope also saves its server time, or the current device time when the envelope lacks
 * one.
 */
package com.tools.pay

import app.login.model.SubscribeRecord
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
class SubscribeRecordListCallback(
    private val continuation: CancellableContinuation<List<SubscribeRecord>?>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val body = try {
            response.use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
        var data: List<SubscribeRecord>? = null
        if (body.isNotEmpty()) {
            try {
                // TypeToken captures the nested generic type ApiResponse<List<SubscribeRecord>>,
                // so Gson builds typed records despite erasure.
                val type = object : TypeToken<ApiResponse<List<SubscribeRecord>>>() {}.type
                val raw: ApiResponse<List<SubscribeRecord>>? = GsonHolder.gson.fromJson(body, type)
                data = raw?.result
                val st = raw?.getServerTime() ?: System.currentTimeMillis()
                PayPreferences.setRecentlyServerTime(st)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (continuation.isActive) {
            continuation.resume(data)
        }
    }
}
