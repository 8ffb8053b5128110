/*
 * Adapts an OkHttp callback to a suspended coroutine. It resumes the continuation with the parsed
 * card list, or with null when the request fails, the HTTP status is unsuccessful, the body is
 * empty or unparseable, or result is not a list.
 */
package com.tools.pay

import app.api.ApiResponse
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

class CardListCallback(private val continuation: CancellableContinuation<List<Any>?>) : Callback {
    class CardListTypeToken : TypeToken<ApiResponse<List<Any>>>()

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        /**
         * Skips resuming once the continuation is no longer active, such as after the waiting
         * coroutine was cancelled.
         */
        if (!continuation.isActive) return

        continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        val json = try {
            // use closes the response; a non-2xx status or a missing body gives an empty string,
            // which skips parsing and the server-time update.
            response.use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
        var cardList: List<Any>? = null
        if (json.isNotEmpty()) {
            try {
                val apiResponse = GsonHolder.gson.fromJson<ApiResponse<List<Any>>>(json, CardListTypeToken().type)
                cardList = if (apiResponse?.result is List<*>) apiResponse.result as? List<Any> else null

                // 使用服务端返回的时间，没有时使用本地时间
                val recentlyServerTime = apiResponse?.getServerTime() ?: System.currentTimeMillis()
                PayPreferences.setRecentlyServerTime(recentlyServerTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (!continuation.isActive) return
        continuation.resume(cardList)
    }
}
