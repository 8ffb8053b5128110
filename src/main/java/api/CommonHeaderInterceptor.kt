package api

import com.tools.pay.PaySdk
import com.tools.pay.ScopeProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every pay request carries: the device token (tk), package and app version.
 */
class CommonHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("tk", ScopeProvider.getToken())
            .header("pkg", PaySdk.getContext().packageName)
            .header("vn", ScopeProvider.getAppVersion())
            .build()
        return chain.proceed(request)
    }
}
