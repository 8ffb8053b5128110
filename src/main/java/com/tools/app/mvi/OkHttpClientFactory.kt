/*
 * Builds a new OkHttp client on each invoke, with 10-second timeouts and two application
 * interceptors.
 */
package com.tools.app.mvi

import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function0
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

internal object OkHttpClientFactory : Function0<OkHttpClient> {
    override fun invoke(): OkHttpClient {


        // TLS is limited to versions 1.3 and 1.2 from the modern cipher set, while CLEARTEXT still
        // allows plain http URLs.
        val specs = arrayOf(

            ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(
                    TlsVersion.TLS_1_3,
                    TlsVersion.TLS_1_2
                )
                .build(),
            ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build()
        )

        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .connectionSpecs(listOf(*specs))
            .addInterceptor(DeviceParamsInterceptor())
            .addInterceptor(Api.AuthInterceptor())
            .build()

    }
}
