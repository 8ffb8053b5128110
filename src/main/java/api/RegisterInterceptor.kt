/*
 * OkHttp interceptor that registers the device before a request goes out and registers again when
 * the server answers with H3015. Requests that carry a Register header skip both steps.
 * Registration runs while holding the lock on this interceptor and rechecks the flag, so
 * concurrent requests cause one login. The response body is read in full and then rebuilt, so it
 * can be inspected and still returned.
 */
package api

import app.api.ApiResponse
import com.tools.pay.GsonHolder
import com.tools.pay.Logger
import com.tools.pay.PayPreferences
import com.tools.pay.net.Request
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class RegisterInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // 获取请求头
        val header = original.header("Register") != null

        // 原Header
        val headerBuilder = original.headers.newBuilder()

        if (!header && !PayPreferences.getHasRegister2()) {
            //当前未注册
            Logger.log("waiting for register.")
            synchronized(this@RegisterInterceptor) {
                if (!PayPreferences.getHasRegister2()) {
                    //双次检查锁
                    Logger.log("waiting for register. double check")
                    val hasRegister = Request.login()
                    Logger.log("register finish. hasRegister=$hasRegister")
                    // A failed login stores false, so the next request without a Register header
                    // tries to register again.
                    PayPreferences.hasRegister = hasRegister
                }
            }
        }

        // 继续请求并返回响应
        val response = chain.proceed(original.newBuilder().headers(headerBuilder.build()).build())
        // string() consumes the body, which is why a new body is built from respStr at the end. A
        // missing body becomes empty text and skips parsing.
        var respStr = response.body?.string() ?: ""
        try {
            if (!header && respStr.isNotEmpty()) {
                val apiResponse = GsonHolder.gson.fromJson(respStr, ApiResponse::class.java)
                // Re-registration happens only when the device counts as registered and the
                // message has code 300 with info H3015. The retried response is returned without
                // parsing, so a second H3015 is not handled.
                if (PayPreferences.getHasRegister2() && apiResponse.message?.code == 300 && apiResponse.message?.messageInfo == "H3015") {
                    PayPreferences.hasRegister = false
                    synchronized(this@RegisterInterceptor) {
                        Logger.log("H3015, register again")
                        val hasRegister = Request.login()
                        PayPreferences.hasRegister = hasRegister
                    }
                    Logger.log("start original request again")
                    return chain.proceed(original.newBuilder().headers(headerBuilder.build()).build())
                }
            }
        } catch (e: IOException) {
            // I/O errors are rethrown. Parse failures and other exceptions are dropped, and the
            // buffered response is returned.
            throw e
        } catch (e: Exception) {

        }
        return response.newBuilder()
            .body(
                respStr.toResponseBody(
                    response.body?.contentType()
                )
            )
            .build()
    }
}
