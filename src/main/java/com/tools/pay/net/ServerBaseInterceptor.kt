package com.tools.pay.net

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Points the app at the server stand-in: when the JVM property server.base is set (for example
 * http://127.0.0.1:8700), https://HOST/path?q is sent to <server.base>/HOST/path?q. Unset, nothing
 * changes.
 */
class ServerBaseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val base = System.getProperty("server.base")
        if (base.isNullOrEmpty() || !request.url.isHttps) {
            return chain.proceed(request)
        }
        val url = request.url
        val query = url.encodedQuery?.let { "?$it" } ?: ""
        val target = "${base.removeSuffix("/")}/${url.host}${url.encodedPath}$query".toHttpUrl()
        return chain.proceed(request.newBuilder().url(target).build())
    }
}
