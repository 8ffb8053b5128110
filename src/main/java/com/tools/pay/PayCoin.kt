/*
 * Keeps the user's coin balance in a state flow and syncs it with a coin server. addCoin, subCoin
 * and fetchUserCoin each send one request on the shared Request.client and turn its async callback
 * into a suspend call. Each parses the reply as ApiResponse<Coin> with Gson, stores a server time
 * in PayPreferences, and on success copies totalCoin into the flow. Any network, HTTP-status or
 * parse failure resolves to null and leaves the balance unchanged. The base URL depends on the
 * sandbox setting and can be replaced with setBaseUrl.
 */
package com.tools.pay

import api.SandboxEnvironment
import api.toFormBody
import com.google.gson.reflect.TypeToken
import com.tools.pay.net.Request
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.login.model.Coin
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import app.api.ApiResponse

object PayCoin {

    /**
     * Picked once when the object is first initialised, so PaySdk's config must already be set up.
     * A later environment change has no effect unless setBaseUrl is called.
     */
    private var baseUrl = if(PaySdk.getPayConfig().environment == SandboxEnvironment) "http://203.0.113.16:8883" else "https://api.example"

    /**
     * Starts at 0 until a request succeeds or setCoinBalance runs, so 0 does not by itself mean
     * the server reported zero coins.
     */
    private val coinBalance = MutableStateFlow(0L)

    /**
     * Returns true only when the reply parsed to a non-null Coin. The new balance is the server's
     * totalCoin, not a local sum: with a cached 100, adding 20 and a reply of totalCoin 120 sets
     * 120 and returns true.
     */
    suspend fun addCoin(coinAmount: Long, extra: String): Boolean {
        val url = "$baseUrl/api/v1/coin/add"
        // Sent as form fields, with extra under the key code.
        val params = mapOf(
            "amount" to coinAmount,
            "code" to extra
        )
        // Suspends until the enqueued call reports back. Cancelling the coroutine does not cancel
        // the OkHttp call; its late result is dropped by the isActive checks.
        val coin = suspendCancellableCoroutine<Coin?> { continuation ->
            val request = okhttp3.Request.Builder()
                .url(url)
                .post(params.toFormBody())
                .build()
            Request.client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    // Network errors resume with null instead of throwing, so the caller only sees
                    // false.
                    if (continuation.isActive) continuation.resumeWith(Result.success(null))
                }

                override fun onResponse(call: Call, response: Response) {
                    // A non-2xx status is treated as an empty body, so it ends in a null coin.
                    val responseBody = if (response.isSuccessful) {
                        try {
                            // string() consumes the body; a missing body becomes empty, which
                            // skips parsing below.
                            response.body?.string() ?: ""
                        } catch (e: IOException) {
                            e.printStackTrace()
                            ""
                        }
                    } else {
                        // The body is never read on this path, so the response is closed here to
                        // release the connection.
                        response.close()
                        ""
                    }
                    var coin: Coin? = null
                    if (responseBody.isNotEmpty()) {
                        try {
                            val responseType =
                                object : TypeToken<ApiResponse<Coin>>() {}.type
                            // Malformed JSON throws into the catch below and leaves coin null.
                            val result: ApiResponse<Coin>? = GsonHolder.gson.fromJson(responseBody, responseType)
                            coin = result?.result
                            // Falls back to the device clock when the parsed response is null or
                            // gives no server time. A time is stored even when the coin field is
                            // null.
                            val serverTime = result?.getServerTime() ?: System.currentTimeMillis()
                            PayPreferences.setRecentlyServerTime(serverTime)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Resumes at most once, and never after cancellation.
                    if (continuation.isActive) continuation.resumeWith(Result.success(coin))
                }
            })
        }
        // Only a successful reply overwrites the cached balance.
        if (coin != null) {
            coinBalance.value = coin.totalCoin
        }
        return coin != null
    }

    /**
     * Same request and parse steps as addCoin, against the sub endpoint. True means only that a
     * Coin came back; its totalCoin replaces the cache.
     */
    suspend fun subCoin(coinAmount: Long, extra: String): Boolean {
        val url = "$baseUrl/api/v1/coin/sub"
        val params = mapOf(
            "amount" to coinAmount,
            "code" to extra
        )
        val coin = suspendCancellableCoroutine<Coin?> { continuation ->
            val request = okhttp3.Request.Builder()
                .url(url)
                .post(params.toFormBody())
                .build()
            Request.client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    if (continuation.isActive) continuation.resumeWith(Result.success(null))
                }

                override fun onResponse(call: Call, response: Response) {
                    val responseBody = if (response.isSuccessful) {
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
                    var coin: Coin? = null
                    if (responseBody.isNotEmpty()) {
                        try {
                            val responseType =
                                object : TypeToken<ApiResponse<Coin>>() {}.type
                            val result: ApiResponse<Coin>? = GsonHolder.gson.fromJson(responseBody, responseType)
                            coin = result?.result
                            val serverTime = result?.getServerTime() ?: System.currentTimeMillis()
                            PayPreferences.setRecentlyServerTime(serverTime)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (continuation.isActive) continuation.resumeWith(Result.success(coin))
                }
            })
        }
        if (coin != null) {
            coinBalance.value = coin.totalCoin
        }
        return coin != null
    }

    /**
     * Returns the cached value without contacting the server.
     */
    fun getCoinBalance(): Long {
        return coinBalance.value
    }

    /**
     * Hands out the mutable flow itself, so collectors see every update and callers can also write
     * to it.
     */
    fun getCoinBalanceFlow(): MutableStateFlow<Long> {
        return coinBalance
    }

    /**
     * Refreshes the cache with a GET and no parameters. Failures are silent and keep the previous
     * value.
     */
    suspend fun fetchUserCoin() {
        val url = "$baseUrl/api/v1/coin/getUserCoin"
        val coin = suspendCancellableCoroutine<Coin?> { continuation ->
            val request = okhttp3.Request.Builder()
                .url(url)
                .get()
                .build()
            Request.client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    if (continuation.isActive) continuation.resumeWith(Result.success(null))
                }

                override fun onResponse(call: Call, response: Response) {
                    val responseBody = if (response.isSuccessful) {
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
                    var coin: Coin? = null
                    if (responseBody.isNotEmpty()) {
                        try {
                            val responseType =
                                object : TypeToken<ApiResponse<Coin>>() {}.type
                            val result: ApiResponse<Coin>? = GsonHolder.gson.fromJson(responseBody, responseType)
                            coin = result?.result
                            val serverTime = result?.getServerTime() ?: System.currentTimeMillis()
                            PayPreferences.setRecentlyServerTime(serverTime)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (continuation.isActive) continuation.resumeWith(Result.success(coin))
                }
            })
        }
        if (coin != null) {
            coinBalance.value = coin.totalCoin
        }
    }

    /**
     * Applies to every later request. Paths are appended after a slash, so the host should include
     * its scheme and have no trailing slash.
     */
    fun setBaseUrl(host: String) {
        this.baseUrl = host
    }

    /**
     * Changes only the local cache; the next successful request overwrites it.
     */
    fun setCoinBalance(totalCoin: Long) {
        this.coinBalance.value = totalCoin
    }
}
