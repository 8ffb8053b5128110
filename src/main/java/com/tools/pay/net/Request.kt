/*
 * Wraps the pay backend's HTTP endpoints as one OkHttp-based singleton that holds two lazily built
 * clients and a base URL read from the SDK config on every access. logout and login are blocking
 * calls for worker threads and report only success or failure. The suspend calls build a request,
 * enqueue it, and park the coroutine until a matching Callback parses the JSON with Gson and
 * resumes it. Those callbacks resume with null when the network fails, the status is not 2xx or
 * parsing fails. Whenever they parse a body, they record the server time through PayPreferences.
 */
package com.tools.pay.net

import app.api.ApiResponse
import app.login.model.AlipayAuthInfo
import app.login.model.OrderInfo
import app.login.model.PaymentOrderStatus
import app.login.model.SubscribeInfo
import app.login.model.UserInfo
import api.CommonHeaderInterceptor
import api.LoggingInterceptor
import api.RegisterInterceptor
import api.SandboxEnvironment
import api.toJsonBody
import androidx.annotation.WorkerThread
import com.google.gson.reflect.TypeToken
import com.tools.pay.GsonHolder
import com.tools.pay.PayPreferences
import com.tools.pay.PaySdk
import com.tools.pay.ScopeProvider
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Request.Builder
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.TlsVersion
import org.json.JSONObject

/**
 * Stateless apart from the two lazy clients, so every method can be called from any thread without
 * setup beyond PaySdk having a pay config.
 */
internal object Request {

    /**
     * Zero-length body so login can send a POST with no payload.
     */
    val EMPTY_BODY = ByteArray(0).toRequestBody()
    /**
     * Built on first use by the factory object; the default lazy mode is synchronized, so
     * concurrent first calls still create a single client.
     */
    private val longTimeoutClient by lazy(LongTimeoutClientFactory)

    /**
     * Every suspend call and login go through this long-timeout client.
     */
    val client: OkHttpClient
        get() = longTimeoutClient

    /**
     * Only logout uses this client, so it has the shorter timeouts and no RegisterInterceptor.
     */
    private val shortTimeoutClient by lazy(ShortTimeoutClientFactory)

    /**
     * Recomputed on each access, so a config change takes effect on the next request without
     * rebuilding the clients.
     */
    val baseUrl: String
        get() {
            val config = PaySdk.getPayConfig()
            return when {
                config.environment == SandboxEnvironment -> "https://sandbox.pay-service.example"
                config.baseUrl.isNullOrEmpty() -> "https://api.pay-service.example"
                else -> config.baseUrl?.removeSuffix("/").orEmpty()
            }
        }

    /**
     * Blocks the calling thread, hence the WorkerThread annotation; returns true only when the
     * body's message.code is 200.
     */
    @WorkerThread
    fun logout(): Boolean {
        val url = "$baseUrl/api/v1/user/logout"
        val request = Builder()
            .url(url)
            .get()
            .build()
        return try {
            val response = shortTimeoutClient.newCall(request).execute()
            // use closes the response on every path; a non-2xx status yields "", which org.json
            // rejects with a JSONException, so it ends in the catch as false.
            val result = response.use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
            // If the message object is missing, code is null and the comparison below is false; if
            // only code is missing, optInt gives 0, which is also false.
            val code = JSONObject(result).optJSONObject("message")?.optInt("code")
            code == 200
        } catch (ignored: Exception) {
            // Any failure, whether I/O, timeout or malformed JSON, becomes false and is not
            // rethrown.
            false
        }
    }

    /**
     * 用户登录
     */
    @WorkerThread
    fun login(): Boolean {
        // Sends an empty POST with the header Register set to "true" through the long-timeout
        // client; the result depends only on ApiResponse.isSuccess.
        val url = "$baseUrl/api/v2/user/login"
        val request = Builder()
            .url(url)
            .header("Register", "true")
            .post(EMPTY_BODY)
            .build()
        return try {
            val response = client.newCall(request).execute()
            val result = response.use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
            // Gson returns null for an empty body, so a non-2xx status reaches the else branch
            // through the null-safe isSuccess check.
            val apiResponse =
                GsonHolder.gson.fromJson<ApiResponse<UserInfo>>(result, LoginTypeToken().type)
            return if (apiResponse?.isSuccess == true) {
                val userInfo = apiResponse.result
                // The new-user flag is computed with the server's time when the response carries
                // it, otherwise with the device clock.
                userInfo?.isNewUser = ScopeProvider.isNewUser(userInfo, apiResponse.getServerTime() ?: System.currentTimeMillis())
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 支付
     */
    suspend fun pay(skuId: String, customData: Map<String, Any>?, userName: String?): OrderInfo? =
        suspendCancellableCoroutine { continuation ->
            val url = "$baseUrl/api/v1/sku/payment/pay"
            // Keys are added only for non-null arguments, so absent optional values are left out
            // of the JSON body instead of being sent as null.
            val payMap = mutableMapOf<String, Any>()
            payMap["skuId"] = skuId
            payMap["payType"] = 1
            if (customData != null) {
                // customData is serialized to a JSON string and sent as one string field, not as a
                // nested object.
                payMap["customData"] = GsonHolder.gson.toJson(customData)
            }
            if (userName != null) {
                payMap["userName"] = userName
            }
            val request = Builder()
                .url(url)
                .post(payMap.toJsonBody())
                .build()
            // Runs asynchronously; the coroutine stays suspended until PayCallback resumes it with
            // an OrderInfo or null.
            client.newCall(request).enqueue(PayCallback(continuation))
        }

    /**
     * 查询订单支付状态
     */
    suspend fun getSkuPayment(skuId: String): PaymentOrderStatus? =
        suspendCancellableCoroutine { continuation ->
            val url = "$baseUrl/api/v1/sku/payment/$skuId"
            val request = Builder()
                .url(url)
                .get()
                .build()

            // skuId is placed into the path as given; the result is null on any failure.
            client.newCall(request).enqueue(SkuPaymentCallback(continuation))
        }

    /**
     * 获取支付宝授权参数
     */
    suspend fun fetchAliAuthParam(): AlipayAuthInfo? =
        suspendCancellableCoroutine { continuation ->
            val url = "$baseUrl/api/v1/user/ali/auth/param"
            val request = Builder()
                .url(url)
                .get()
                .build()
            client.newCall(request).enqueue(AliAuthParamCallback(continuation))
        }

    suspend fun fetchSubscribeInfo(payChannel: Int?): SubscribeInfo? =
        suspendCancellableCoroutine { continuation ->
            val urlHeader = "$baseUrl/api/v1/user/subscribe/info"
            // The payChannel query parameter is added only when a channel is given; with 2 the URL
            // ends in "?payChannel=2".
            val url = if (payChannel != null) {
                "$urlHeader?payChannel=$payChannel"
            } else {
                urlHeader
            }
            val request = Builder()
                .url(url)
                .get()
                .build()
            client.newCall(request).enqueue(SubscribeInfoCallback(continuation))
        }

    /**
     * Suspends for the raw ApiResponse, then reduces it to message.isSuccess; a null response from
     * a network failure, a non-2xx status or an unparsable body gives false.
     */
    suspend fun verifyHuaweiPurchase(
        purchaseData: String,
        signature: String,
        customData: Map<String, Any>?,
    ): Boolean
        = suspendCancellableCoroutine<ApiResponse<*>?> { continuation ->
            val url = "$baseUrl/api/v1/payment/huawei/verify"
            // The purchase JSON and its signature go under the keys originalJson and
            // dataSignature, and customData is serialized to a string as in pay.
            val payMap = mutableMapOf<String, Any>()
            payMap["originalJson"] = purchaseData
            payMap["dataSignature"] = signature
            if (customData != null) {
                payMap["customData"] = GsonHolder.gson.toJson(customData)
            }

            val request = Builder()
                .url(url)
                .post(payMap.toJsonBody())
                .build()
            client.newCall(request).enqueue(HuaweiVerifyCallback(continuation))
        }?.message?.isSuccess ?: false

    /**
     * Same flow as verifyHuaweiPurchase, but only the purchase token and optional customData are
     * posted, and the result is checked by HonorVerifyCallback.
     */
    suspend fun verifyHonorPurchase(purchaseToken: String, customData: Map<String, Any>?): Boolean
            = suspendCancellableCoroutine<ApiResponse<*>?> { continuation ->
        val url = "$baseUrl/api/v1/payment/honor/verify"
        val payMap = mutableMapOf<String, Any>()
        payMap["purchaseToken"] = purchaseToken
        if (customData != null) {
            payMap["customData"] = GsonHolder.gson.toJson(customData)
        }

        val request = Builder()
            .url(url)
            .post(payMap.toJsonBody())
            .build()
        client.newCall(request).enqueue(HonorVerifyCallback(continuation))
    }?.message?.isSuccess ?: false

    suspend fun auditVip(name: String, pwd: String): Boolean
            = suspendCancellableCoroutine<ApiResponse<*>?> { continuation ->
        val url = "$baseUrl/api/v1/vip/audit"
        // Sends the two fields as a JSON body; the Boolean result is message.isSuccess, or false
        // when there is no parsed response.
        val payMap = mapOf("name" to name, "pwd" to pwd)
        val request = Builder()
            .url(url)
            .post(payMap.toJsonBody())
            .build()
        client.newCall(request).enqueue(AuditCallback(continuation))
    }?.message?.isSuccess ?: false

    /**
     * Resumes the pay coroutine exactly once; the isActive checks skip resuming when the coroutine
     * was already cancelled or resumed.
     */
    private class PayCallback(
        private val continuation: CancellableContinuation<OrderInfo?>,
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
            if (continuation.isActive) continuation.resume(null)
        }

        override fun onResponse(call: Call, response: Response) {
            // string() reads the whole body and closes it; a read error degrades to "" and so to a
            // null result.
            val result: String = if (response.isSuccessful) {
                try {
                    response.body?.string() ?: ""
                } catch (e: IOException) {
                    e.printStackTrace()
                    ""
                }
            } else {
                // The body of an unsuccessful response is never read, so it is closed here to
                // release the connection.
                response.close()
                ""
            }
            var orderInfo: OrderInfo? = null
            if (result.isNotEmpty()) {
                try {
                    val apiResponse: ApiResponse<*>? =
                        GsonHolder.gson.fromJson<ApiResponse<OrderInfo>>(result, PayTypeToken().type)
                    // The type check leaves orderInfo null when the result is absent or Gson
                    // produced another type, so the cast cannot throw.
                    if (apiResponse?.result is OrderInfo) {
                        orderInfo = apiResponse?.result as OrderInfo?
                    }
                    // 记录服务器时间
                    PayPreferences.setRecentlyServerTime(apiResponse?.getServerTime() ?: System.currentTimeMillis())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The server time above is saved only when the body was non-empty and parsed without
            // throwing; an empty body resumes with null and records nothing.
            if (continuation.isActive) continuation.resume(orderInfo)
        }

        /**
         * The subclass keeps the generic type at runtime so Gson can build OrderInfo instead of a
         * plain map.
         */
        private class PayTypeToken : TypeToken<ApiResponse<OrderInfo?>>()
    }

    /**
     * Same read, parse, record-time and resume flow as PayCallback, typed for PaymentOrderStatus.
     */
    private class SkuPaymentCallback(
        private val continuation: CancellableContinuation<PaymentOrderStatus?>,
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
            if (continuation.isActive) continuation.resume(null)
        }

        override fun onResponse(call: Call, response: Response) {
            val result: String = if (response.isSuccessful) {
                try {
                    response.body?.string() ?: ""
                } catch (e: IOException) {
                    e.printStackTrace()
                    ""
                }
            } else {
                response.close()
                ""
            }
            var paymentOrderStatus: PaymentOrderStatus? = null
            if (result.isNotEmpty()) {
                try {
                    val apiResponse: ApiResponse<*>? = GsonHolder.gson.fromJson<ApiResponse<PaymentOrderStatus?>>(result, SkuPaymentTypeToken().type)
                    if (apiResponse?.result is PaymentOrderStatus) {
                        paymentOrderStatus = apiResponse?.result as PaymentOrderStatus?
                    }
                    // 记录服务器时间
                    PayPreferences.setRecentlyServerTime(apiResponse?.getServerTime() ?: System.currentTimeMillis())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (continuation.isActive) continuation.resume(paymentOrderStatus)
        }

        private class SkuPaymentTypeToken : TypeToken<ApiResponse<PaymentOrderStatus?>>()
    }

    /**
     * Same flow as PayCallback, typed for AlipayAuthInfo; any failure resumes with null.
     */
    private class AliAuthParamCallback(
        private val continuation: CancellableContinuation<AlipayAuthInfo?>,
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
            if (continuation.isActive) continuation.resume(null)
        }

        override fun onResponse(call: Call, response: Response) {
            val result: String = if (response.isSuccessful) {
                try {
                    response.body?.string() ?: ""
                } catch (e: IOException) {
                    e.printStackTrace()
                    ""
                }
            } else {
                response.close()
                ""
            }
            var alipayAuthInfo: AlipayAuthInfo? = null
            if (result.isNotEmpty()) {
                try {
                    val apiResponse: ApiResponse<*>? = GsonHolder.gson.fromJson<ApiResponse<AlipayAuthInfo?>>(result, AliAuthParamTypeToken().type)
                    if (apiResponse?.result is AlipayAuthInfo) {
                        alipayAuthInfo = apiResponse?.result as AlipayAuthInfo?
                    }
                    // 记录服务器时间
                    PayPreferences.setRecentlyServerTime(apiResponse?.getServerTime() ?: System.currentTimeMillis())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (continuation.isActive) continuation.resume(alipayAuthInfo)
        }

        private class AliAuthParamTypeToken : TypeToken<ApiResponse<AlipayAuthInfo?>>()
    }

    /**
     * Same flow as PayCallback, typed for SubscribeInfo.
     */
    private class SubscribeInfoCallback(
        private val continuation: CancellableContinuation<SubscribeInfo?>,
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
            if (continuation.isActive) continuation.resume(null)
        }

        override fun onResponse(call: Call, response: Response) {
            val result: String = if (response.isSuccessful) {
                try {
                    response.body?.string() ?: ""
                } catch (e: IOException) {
                    e.printStackTrace()
                    ""
                }
            } else {
                response.close()
                ""
            }
            var subscribeInfo: SubscribeInfo? = null
            if (result.isNotEmpty()) {
                try {
                    val apiResponse: ApiResponse<*>? = GsonHolder.gson.fromJson<ApiResponse<SubscribeInfo?>>(result, SubscribeInfoTypeToken().type)
                    if (apiResponse?.result is SubscribeInfo) {
                        subscribeInfo = apiResponse?.result as SubscribeInfo?
                    }
                    // 记录服务器时间
                    PayPreferences.setRecentlyServerTime(apiResponse?.getServerTime() ?: System.currentTimeMillis())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (continuation.isActive) continuation.resume(subscribeInfo)
        }

        private class SubscribeInfoTypeToken : TypeToken<ApiResponse<SubscribeInfo?>>()
    }

    /**
     * Left non-private because login, outside the callbacks, needs its Type.
     */
    class LoginTypeToken : TypeToken<ApiResponse<UserInfo?>>()

    /**
     * Passed to lazy as the initializer, so this runs at most once for longTimeoutClient.
     */
    private object LongTimeoutClientFactory : () -> OkHttpClient {
        override fun invoke(): OkHttpClient {
            // Permits TLS 1.0 to 1.2 with all enabled cipher suites, plus a cleartext spec so a
            // configured http base URL still connects.
            val specs = arrayOf(
                ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                    .allEnabledCipherSuites()
                    .build(),
                ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT)
                    .build()
            )
            // Application interceptors run in the order added: RegisterInterceptor and
            // CommonHeaderInterceptor see the request first, and ServerBaseInterceptor, added
            // last, sits nearest the network.
            val clientBuilder = OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .connectionSpecs(specs.toList())
                .addInterceptor(RegisterInterceptor())
                .addInterceptor(CommonHeaderInterceptor())
            // isDebug is read only when the client is built, so toggling it later does not add or
            // remove logging.
            if (PaySdk.getPayConfig().isDebug) {
                clientBuilder.addInterceptor(LoggingInterceptor())
            }
            // Added after the optional logger, so it keeps its last position whether or not
            // logging is on.
            clientBuilder.addInterceptor(ServerBaseInterceptor())
            return clientBuilder.build()
        }
    }

    /**
     * Same connection specs and interceptor order as the long client, but with 10-second timeouts
     * and without RegisterInterceptor.
     */
    private object ShortTimeoutClientFactory : () -> OkHttpClient {
        override fun invoke(): OkHttpClient {
            val specs = arrayOf(
                ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                    .allEnabledCipherSuites()
                    .build(),
                ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT)
                    .build()
            )
            val clientBuilder = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .connectionSpecs(specs.toList())
                .addInterceptor(CommonHeaderInterceptor())
            if (PaySdk.getPayConfig().isDebug) {
                clientBuilder.addInterceptor(LoggingInterceptor())
            }
            clientBuilder.addInterceptor(ServerBaseInterceptor())
            return clientBuilder.build()
        }
    }

    // 华为支付验证的回调
    private class HuaweiVerifyCallback(private val continuation: CancellableContinuation<ApiResponse<*>?>) : Callback {
        /**
         * Unlike the typed callbacks, the failure is not logged; it resumes with null, which
         * verifyHuaweiPurchase turns into false.
         */
        override fun onFailure(call: Call, e: IOException) {
            if (continuation.isActive) continuation.resume(null)
        }

        override fun onResponse(call: Call, response: Response) {
            var apiResponse: ApiResponse<*>? = null
            if (response.isSuccessful) {
                val result: String = try {
                    response.body?.string() ?: ""
                } catch (e: IOException) {
                    e.printStackTrace()
                    ""
                }
                // Runs even when the body is empty: Gson then returns null, and the device clock
                // is recorded as the server time.
                try {
                    apiResponse = GsonHolder.gson.fromJson<ApiResponse<*>>(result, HuaweiVerifyTypeToken().type)
                    PayPreferences.setRecentlyServerTime(apiResponse?.getServerTime() ?: System.currentTimeMillis())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (continuation.isActive) continuation.resume(apiResponse)
            } else {
                response.close()
                if (continuation.isActive) continuation.resume(null)
            }
        }

        private class HuaweiVerifyTypeToken : TypeToken<ApiResponse<Any>>()
    }

    // 荣耀支付验证的回调
    private class HonorVerifyCallback(private val continuation: CancellableContinuation<ApiResponse<*>?>) : Callback {
        /**
         * Same as HuaweiVerifyCallback: a network failure resumes with null, which
         * verifyHonorPurchase turns into false.
         */
        override fun onFailure(call: Call, e: IOException) {
            if (continuation.isActive) continuation.resume(null)
        }

        override fun onResponse(call: Call, response: Response) {
            var apiResponse: ApiResponse<*>? = null
            if (response.isSuccessful) {
                val result: String = try {
                    response.body?.string() ?: ""
                } catch (e: IOException) {
                    e.printStackTrace()
                    ""
                }
                try {
                    apiResponse = GsonHolder.gson.fromJson<ApiResponse<*>>(result, HonorVerifyTypeToken().type)
                    PayPreferences.setRecentlyServerTime(apiResponse?.getServerTime() ?: System.currentTimeMillis())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (continuation.isActive) continuation.resume(apiResponse)
            } else {
                response.close()
                if (continuation.isActive) continuation.resume(null)
            }
        }

        private class HonorVerifyTypeToken : TypeToken<ApiResponse<Any>>()
    }

    // VIP 审核的回调
    private class AuditCallback(private val continuation: CancellableContinuation<ApiResponse<*>?>) : Callback {
        /**
         * A network failure resumes with null, so auditVip returns false.
         */
        override fun onFailure(call: Call, e: IOException) {
            if (continuation.isActive) continuation.resume(null)
        }

        override fun onResponse(call: Call, response: Response) {
            var apiResponse: ApiResponse<*>? = null
            if (response.isSuccessful) {
                val result: String = try {
                    response.body?.string() ?: ""
                } catch (e: IOException) {
                    e.printStackTrace()
                    ""
                }
                try {
                    apiResponse = GsonHolder.gson.fromJson<ApiResponse<*>>(result, AuditTypeToken().type)
                    PayPreferences.setRecentlyServerTime(apiResponse?.getServerTime() ?: System.currentTimeMillis())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (continuation.isActive) continuation.resume(apiResponse)
            } else {
                response.close()
                if (continuation.isActive) continuation.resume(null)
            }
        }

        /**
         * The result stays untyped as Any because auditVip reads only message.isSuccess.
         */
        private class AuditTypeToken : TypeToken<ApiResponse<Any>>()
    }
}
