package api

import com.tools.pay.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each pay request and its HTTP status (debug builds).
 */
class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        Logger.log("${request.method} ${request.url} -> ${response.code}")
        return response
    }
}
