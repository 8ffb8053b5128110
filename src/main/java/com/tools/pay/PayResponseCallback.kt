/*
 * Bridges an OkHttp call to a suspended coroutine that waits for a PkgConfig. A failed request, a
 * non-success response, an unreadable body or a JSON parse error all resume the coroutine with
 * null. A parsed response also stores the server time in the pay preferences.
 */
package com.tools.pay

import app.api.ApiResponse
import app.login.model.PkgConfig
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

/**
 * OkHttp 回调：解析响应中的 PkgConfig 并恢复协程，请求或解析失败时恢复为 null
 */
class PayResponseCallback(private val continuation: CancellableContinuation<PkgConfig?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        // Resuming is guarded by isActive, so a coroutine that was already cancelled or resumed is
        // not resumed a second time.
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        val dataStr = try {
            // The use block closes the response, and the body is only read on a success status, so
            // other responses give an empty string and skip parsing.
            response.use { if (it.isSuccessful) it.body?.string().orEmpty() else "" }
        } catch (ex: IOException) {
            ex.printStackTrace()
            ""
        }
        var pkgConfig: PkgConfig? = null
        if (dataStr.isNotEmpty()) {
            try {
                val res = GsonHolder.gson.fromJson<ApiResponse<PkgConfig?>>(dataStr, object : TypeToken<ApiResponse<PkgConfig?>?>() {}.type)
                pkgConfig = res?.result
                // If the response has no server time, the device clock is stored instead.
                val timestamp = res?.getServerTime() ?: System.currentTimeMillis()
                PayPreferences.setRecentlyServerTime(timestamp)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        if (continuation.isActive) {
            // Resumes with whatever was parsed, or with null if parsing failed.
            continuation.resume(pkgConfig)
        }
    }
}
