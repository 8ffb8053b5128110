/*
 * Adapts an OkHttp asynchronous call to a suspended coroutine that waits for a list of Sku items.
 * Either callback resumes the continuation, with null on transport failure, error status, empty
 * body or bad JSON. A parsed envelope also stores its server time in PayPreferences.
 */
package com.tools.pay

import app.login.model.Sku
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
class ApiListCallback(
    private val continuation: CancellableContinuation<List<Sku>?>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val body = try {
            // use closes the response on every path; an error status or a missing body yields an
            // empty string, which skips parsing.
            response.use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
        var data: List<Sku>? = null
        if (body.isNotEmpty()) {
            try {
                // The anonymous TypeToken keeps the generic list type through erasure, so Gson
                // builds Sku objects.
                val type = object : TypeToken<ApiResponse<List<Sku>>>() {}.type
                val raw: ApiResponse<List<Sku>>? = GsonHolder.gson.fromJson(body, type)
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
