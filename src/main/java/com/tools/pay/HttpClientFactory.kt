/*
 * Builds an OkHttpClient with 30-second connect, read and write timeouts, retry on connection
 * failure, and both modern TLS and cleartext connection specs.
 */
package com.tools.pay

import api.LoggingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient

object HttpClientFactory : () -> OkHttpClient {

    override fun invoke(): OkHttpClient {
        val connectionSpecs = listOf(
            ConnectionSpec.MODERN_TLS,
            ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT)  // 支持 HTTP
                .build()
        )
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .connectionSpecs(connectionSpecs)
            .also {
                // The debug flag is read on every invoke, so request logging is added only to
                // clients built while debug mode is on.
                if (PaySdk.getPayConfig().isDebug) {
                    it.addInterceptor(LoggingInterceptor())
                }
            }
            .build()
    }
}
