/*
 * Wraps the service's HTTP endpoints as suspend functions over one shared OkHttp client. Each
 * function builds a GET or POST request and enqueues it. It then suspends until callback or
 * responseCallback parses the ApiResponse envelope with Gson, stores the server time in
 * serverTime, and resumes with either the envelope's result or the whole envelope. Before any
 * request without a Register header, AuthInterceptor runs the blocking register call until
 * AppStorage records success. Network and parse errors are thrown to the suspended caller, and an
 * unsuccessful HTTP status comes back as null.
 */
package com.tools.app.mvi

import app.api.ActorInfo
import app.api.ApiResponse
import app.api.AppConfig2
import app.api.BindResult
import app.api.Category
import app.api.Drama2
import app.api.DramaDetail
import app.api.InviteBinding
import app.api.InviteInfo
import app.api.ListData
import app.api.LoginResult
import app.api.ShareInfo
import app.api.UserStatus
import app.api.UserSummary
import app.api.WalletInfo
import app.api.WatchRecord
import app.api.WithdrawRecord
import app.api.WithdrawStatus
import app.login.model.Coin
import com.google.gson.reflect.TypeToken
import com.tools.app.base.AppStorage
import com.tools.app.common.gson
import api.toFormBody
import api.toJsonBody
import com.tools.pay.PayCoin
import com.tools.pay.net.ServerBaseInterceptor
import androidx.annotation.WorkerThread
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.net.URLEncoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object Api {
    // The server time (ms) of the last parsed response; the invite countdown reads it as the clock.
    var serverTime: Long = 0
        /**
         * Only this module writes it, and only from the two callback builders below; other code
         * can only read it.
         */
        internal set

    /**
     * Unlocks the given episodes in one form POST, joining the ids with commas: ["12","15"] is
     * sent as episodeId=12,15. When the result parses to a Coin, its totalCoin becomes the stored
     * balance and the function returns true. An unsuccessful status or an empty result returns
     * false, while a network or parse error is thrown rather than turned into false.
     */
    suspend fun unlock(episodeIds: List<String>): Boolean {
        val map = mapOf("episodeId" to episodeIds.joinToString(","))
        val response = suspendCancellableCoroutine<Coin?> { continuation ->
            getOkHttpClient().newCall(
                Request.Builder()
                    .url("https://service.example/api/v1/user/episode/unlock")
                    .post(map.toFormBody())
                    .build()
            ).enqueue(continuation.callback<Coin>())
        }
        if (response != null) {
            PayCoin.setCoinBalance(response.totalCoin)
            return true
        } else {
            return false
        }
    }

    /**
     * Fetches the dramas tagged banner; the result is null when the status is unsuccessful or the
     * body carries no result.
     */
    suspend fun banners(): List<Drama2>? = suspendCancellableCoroutine { continuation ->
        getOkHttpClient().newCall(
            Request.Builder()
                .url("https://service.example/api/v1/short/play/banner?tagCode=banner")
                .get()
                .build()
        ).enqueue(continuation.callback<List<Drama2>>())
    }

    /**
     * The mediaId query is added only when mediaId is non-empty: "7" gives
     * category/list?mediaId=7, while null or "" gives the bare path.
     */
    suspend fun categories(mediaId: String? = null): List<Category>? =
        suspendCancellableCoroutine { continuation ->
            getOkHttpClient().newCall(
                Request.Builder()
                    .url("https://service.example/api/v1/short/play/category/list${if (mediaId.isNullOrEmpty()) "" else "?mediaId=$mediaId"}")
                    .get()
                    .build()
            ).enqueue(continuation.callback<List<Category>>())
        }

    /**
     * Pages the dramas of one category, appending mediaId only when it is non-empty, as in
     * categories. Unlike search, these query values are inserted without URL encoding.
     */
    suspend fun listByCategory(categoryId: String, pageNum: Int, pageSize: Int, mediaId: String?): List<Drama2>? =
        suspendCancellableCoroutine { continuation ->
            getOkHttpClient().newCall(
                Request.Builder()
                    .url("https://service.example/api/v1/short/play/category/query?" +
                            "categoryId=$categoryId" +
                            "&pageNum=$pageNum" +
                            "&pageSize=$pageSize" +
                            if (mediaId.isNullOrEmpty()) "" else "&mediaId=$mediaId" +
                    "")
                    .get()
                    .build()
            ).enqueue(continuation.callback<List<Drama2>>())
        }

    /**
     * Pages the dramas carrying the given tag code, with tag inserted into the query unencoded.
     */
    suspend fun listByTag(tag: String, pageNum: Int, pageSize: Int): List<Drama2>? =
        suspendCancellableCoroutine { continuation ->
            getOkHttpClient().newCall(
                Request.Builder()
                    .url("https://service.example/api/v1/short/play/tag/query?" +
                            "tagCode=$tag" +
                            "&pageNum=$pageNum" +
                            "&pageSize=$pageSize" +
                            "")
                    .get()
                    .build()
            ).enqueue(continuation.callback<List<Drama2>>())
        }

    /**
     * Loads one drama's detail, with the numeric id used as the last path segment.
     */
    suspend fun detail(id: Long): DramaDetail? = suspendCancellableCoroutine { continuation ->
        getOkHttpClient().newCall(
            Request.Builder()
                .url("https://service.example/api/v1/short/play/id/$id")
                .get()
                .build()
        ).enqueue(continuation.callback<DramaDetail>())
    }

    /**
     * Pages the recommend endpoint; pageNum and pageSize are passed through unchanged.
     */
    suspend fun recommendList(pageNum: Int, pageSize: Int): List<Drama2>? =
        suspendCancellableCoroutine { continuation ->
            getOkHttpClient().newCall(
                Request.Builder()
                    .url("https://service.example/api/v1/short/play/recommend" +
                            "?pageNum=$pageNum" +
                            "&pageSize=$pageSize" +
                            "")
                    .get()
                    .build()
            ).enqueue(continuation.callback<List<Drama2>>())
        }

    /**
     * The keyword is form-encoded as UTF-8 before it goes into the URL, so "a b&c" is sent as
     * inputWord=a+b%26c and cannot split the query.
     */
    suspend fun search(inputWord: String): List<Drama2>? = suspendCancellableCoroutine { continuation ->
        getOkHttpClient().newCall(
                Request.Builder()
                    .url("https://service.example/api/v1/search?inputWord=${URLEncoder.encode(inputWord, "UTF-8")}")
                    .get()
                    .build()
            ).enqueue(continuation.callback<List<Drama2>>())
    }

    /**
     * Uses the same encoding as search, but sends the word under the parameter name keyWord.
     */
    suspend fun searchExtra(inputWord: String): List<Drama2>? = suspendCancellableCoroutine { continuation ->
        getOkHttpClient().newCall(
            Request.Builder()
                .url("https://service.example/api/v1/search/extra?keyWord=${URLEncoder.encode(inputWord, "UTF-8")}")
                .get()
                .build()
        ).enqueue(continuation.callback<List<Drama2>>())
    }

    /**
     * rankType is passed through unchanged as the type parameter, alongside the page values.
     */
    suspend fun rankList(rankType: String, pageNum: Int, pageSize: Int): List<Drama2>? =
        suspendCancellableCoroutine { continuation ->
            getOkHttpClient().newCall(
                Request.Builder()
                    .url(
                        "https://service.example/api/v1/short/play/rank/list" +
                                "?type=$rankType" +
                                "&pageNum=$pageNum" +
                                "&pageSize=$pageSize" +
                                ""
                    )
                    .get()
                    .build()
            ).enqueue(continuation.callback<List<Drama2>>())
        }

    /**
     * Fetches the current user's summary; the identity is whatever the shared client's
     * interceptors attach.
     */
    suspend fun queryUser(): UserSummary? = suspendCancellableCoroutine { continuation ->
        getOkHttpClient().newCall(
            Request.Builder()
                .url("https://service.example/api/v1/user/info")
                .get()
                .build()
        ).enqueue(continuation.callback<UserSummary>())
    }

    /**
     * Fetches the app configuration envelope and resumes with its result.
     */
    suspend fun queryConfig(): AppConfig2? = suspendCancellableCoroutine { continuation ->
        getOkHttpClient().newCall(
            Request.Builder()
                .url("https://service.example/api/v1/config")
                .get()
                .build()
        ).enqueue(continuation.callback<AppConfig2>())
    }

    /**
     * Fetches the InviteBinding from the implicit invite-code endpoint without sending any code.
     */
    suspend fun queryAutoInviteCode(): InviteBinding? = suspendCancellableCoroutine { continuation ->
        getOkHttpClient().newCall(
            Request.Builder()
                .url("https://service.example/api/v1/invite/invitecode/implicit")
                .get()
                .build()
        ).enqueue(continuation.callback<InviteBinding>())
    }

    /**
     * Sends the code in a JSON body. It uses responseCallback rather than callback, so the caller
     * gets the whole ApiResponse envelope, including its success state, and not only BindResult.
     */
    suspend fun bindInviteCode(code: String): ApiResponse<BindResult>? = suspendCancellableCoroutine { continuation ->
        getOkHttpClient().newCall(
            Request.Builder()
                .url("https://service.example/api/v2/invite/bind")
                .post(mapOf("inviteCode" to code).toJsonBody())
                .build()
        ).enqueue(continuation.responseCallback<BindResult>())
    }

    /**
     * Lists all dramas newest first; the sortTime ordering and descending sequence are fixed in
     * the query.
     */
    suspend fun listAll(pageNum: Int, pageSize: Int): List<Drama2>? = suspendCancellableCoroutine { continuation ->
        getOkHttpClient().newCall(
            Request.Builder()
                .url(
                    "https://service.example/api/v1/short/play/list" +
                            "?pageNum=$pageNum" +
                            "&pageSize=$pageSize" +
                            "&orderBy=sortTime&sequence=desc"
                )
                .get()
                .build()
        ).enqueue(continuation.callback<List<Drama2>>())
    }

    /**
     * Fetches the invite detail from the v2 endpoint.
     */
    suspend fun queryInviteDetail(): InviteInfo? = suspendCancellableCoroutine { continuation ->
        getOkHttpClient().newCall(
            Request.Builder()
                .url("https://service.example/api/v2/invite/detail/info")
                .get()
                .build()
        ).enqueue(continuation.callback<InviteInfo>())
    }

    /**
     * Fetches the user's revenue as WalletInfo.
     */
    suspend fun queryRevenue(): WalletInfo? = suspendCancellableCoroutine { continuation ->
        getOkHttpClient().newCall(
            Request.Builder()
                .url("https://service.example/api/v1/user/revenue/info")
                .get()
                .build()
        ).enqueue(continuation.callback<WalletInfo>())
    }

    /**
     * Pages the teen_model list endpoint with the given page values.
     */
    suspend fun youngList(pageNum: Int, pageSize: Int): List<Drama2>? =
        suspendCancellableCoroutine { continuation ->
            getOkHttpClient().newCall(
                Request.Builder()
                    .url(
                        "https://service.example/api/v1/short/play/teen_model/list" +
                                "?pageNum=$pageNum" +
                                "&pageSize=$pageSize" +
                                ""
                    )
                    .get()
                    .build()
            ).enqueue(continuation.callback<List<Drama2>>())
        }

    /**
     * gender is omitted when it is null, empty or "all". So "female" adds &gender=female, while
     * "all" sends no gender filter.
     */
    suspend fun actorList(gender: String?, pageNum: Int, pageSize: Int): List<ActorInfo>? =
        suspendCancellableCoroutine { continuation ->
            val url = "https://service.example/api/v1/short/play/actor" +
                    "?pageNum=$pageNum" +
                    "&pageSize=$pageSize" +
                    (if (gender.isNullOrEmpty() || gender == "all") "" else ("&gender=" + gender))
            getOkHttpClient().newCall(
                Request.Builder()
                    .url(url)
                    .get()
                    .build()
            ).enqueue(continuation.callback<List<ActorInfo>>())
        }

    /**
     * type is always sent, and shortPlayId and shortPlayEpisode are appended only when non-null.
     * For example, type 2 with id 9 and no episode gives ?type=2&shortPlayId=9.
     */
    suspend fun queryShareInfo(type: Int, shortPlayId: Long? = null, shortPlayEpisode: Int? = null): ShareInfo? = suspendCancellableCoroutine { continuation ->
        val url0 = StringBuilder()
        url0.append("https://service.example/api/v2/invite/shareinfo?type=$type")
        if (shortPlayId != null) {
            url0.append("&shortPlayId=$shortPlayId")
        }
        if (shortPlayEpisode != null) {
            url0.append("&shortPlayEpisode=$shortPlayEpisode")
        }
        getOkHttpClient().newCall(
            Request.Builder()
                .url(url0.toString())
                .get()
                .build()
        ).enqueue(continuation.callback<ShareInfo>())
    }

    /**
     * Posts the code as JSON to the wechat bind endpoint and parses the result as a LoginResult.
     */
    suspend fun bindWechat(code: String): LoginResult? =
        suspendCancellableCoroutine { continuation ->
            getOkHttpClient().newCall(
                Request.Builder()
                    .url("https://service.example/api/v1/withdraw/bind/wechat")
                    .post(mapOf("code" to code).toJsonBody())
                    .build()
            ).enqueue(continuation.callback<LoginResult>())
        }

    /**
     * Fetches the watch card record from the coin endpoint.
     */
    suspend fun queryWatchCardTime(): WatchRecord? =
        suspendCancellableCoroutine { continuation ->
            getOkHttpClient().newCall(
                Request.Builder()
                    .url("https://service.example/api/v1/coin/get/watch/card")
                    .get()
                    .build()
            ).enqueue(continuation.callback<WatchRecord>())
        }

    /**
     * The amount and the channel go as JSON numbers. Like bindInviteCode, this returns the whole
     * envelope, so the caller can read a refused withdrawal as well as the WithdrawStatus.
     */
    suspend fun applyWithdraw(cash: Long, payChannel: Int): ApiResponse<WithdrawStatus>? =
        suspendCancellableCoroutine { continuation ->
            getOkHttpClient().newCall(
                Request.Builder()
                    .url("https://service.example/api/v1/withdraw")
                    .post(
                        mapOf(
                            "withdrawCash" to cash,
                            "withdrawChannel" to payChannel,
                        ).toJsonBody()
                    )
                    .build()
            ).enqueue(continuation.responseCallback<WithdrawStatus>())
        }

    /**
     * Only the first page of up to 100 records is requested; any records beyond that are never
     * fetched.
     */
    suspend fun withdrawRecord(): List<WithdrawRecord>? = suspendCancellableCoroutine { continuation ->
        getOkHttpClient().newCall(
            Request.Builder()
                .url("https://service.example/api/v1/withdraw/record?pageNum=1&pageSize=100")
                .get()
                .build()
        ).enqueue(continuation.callback<List<WithdrawRecord>>())
    }

    /**
     * Asks the hot100 random recommend endpoint for pageSize dramas, with no page number.
     */
    suspend fun hotRecommend(pageSize: Int): List<Drama2>? =
        suspendCancellableCoroutine { continuation ->
            getOkHttpClient().newCall(
                Request.Builder()
                    .url("https://service.example/api/v1/short/play/random/recommend/hot100" +
                            "?pageSize=$pageSize")
                    .get()
                    .build()
            ).enqueue(continuation.callback<List<Drama2>>())
        }

    /**
     * The server wraps the list in ListData, and the trailing ?.list unwraps it. Null therefore
     * comes back both for an unsuccessful request and for a missing list.
     */
    suspend fun hotWords(pageSize: Int = 6, tagCode: String? = "search"): List<Drama2>? =
        suspendCancellableCoroutine<ListData?> { continuation ->
            val url = "https://service.example/api/v2/search/hot" +
                    "?tagCode=$tagCode" +
                    "&pageSize=$pageSize"
            getOkHttpClient().newCall(
                Request.Builder()
                    .url(url)
                    .get()
                    .build()
            ).enqueue(continuation.callback<ListData>())
        }?.list

    /**
     * POSTs the page values together with the set of already watched ids, which is serialized as a
     * JSON array in the body.
     */
    suspend fun drawList(
        pageNum: Int,
        pageSize: Int,
        watchedSpIds: Set<Long>,
    ): List<Drama2>? = suspendCancellableCoroutine { continuation ->
        val map = mapOf(
            "pageNum" to pageNum,
            "pageSize" to pageSize,
            "watchedSpIds" to watchedSpIds,
        )
        getOkHttpClient().newCall(
            Request.Builder()
                .url("https://service.example/api/v1/short/play/flow/list")
                .post(map.toJsonBody())
                .build()
        ).enqueue(continuation.callback<List<Drama2>>())
    }

    /**
     * Registers synchronously through execute, so it blocks the calling thread. The Register
     * header makes AuthInterceptor skip its check. Without the header, this call would re-enter
     * intercept, find the flag still false and call register again on the same thread, since the
     * lock is reentrant.
     */
    @WorkerThread
    fun register(): Boolean {
        val call = getOkHttpClient().newCall(
            Request.Builder()
                .url("https://service.example/api/v2/user/login")
                .header("Register", "true")
                .post("{}".toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
        )
        // Any exception, whether from the network or from Gson, makes registration report false,
        // so AuthInterceptor tries again on the next request.
        return try {
            val execute = call.execute()
            val response: ApiResponse<UserStatus>? = gson()
                .fromJson<ApiResponse<UserStatus>>(
                    if (execute.isSuccessful) {
                        execute.body?.string() ?: ""
                    } else {
                        ""
                    },
                    object : TypeToken<ApiResponse<UserStatus>>() {}.type,
                )
            // The response is closed here after reading; when an exception was thrown earlier,
            // this line is not reached.
            execute.close()
            val user: UserStatus? = response?.result
            // These values are written from whatever came back, even when the envelope's isSuccess
            // is false.
            AppStorage.isUserTrack = user?.userTrack == true
            AppStorage.isUserIpBlack = user?.ipIsBlack == true
            AppStorage.apiUserId = user?.id
            response?.isSuccess == true
        } catch (e: Exception) {
            false
        }
    }

    // Resumes with the parsed response's result, or null when the request was unsuccessful.
    private inline fun <reified T : Any> Continuation<T?>.callback(): Callback {
        return object : Callback {
            /**
             * A transport failure is thrown into the suspended caller rather than resumed as null.
             */
            override fun onFailure(call: Call, e: IOException) {
                resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // A non-2xx response is closed and parsed as "", which Gson yields as null. A 2xx
                // body is read fully as a string.
                val parsed = try {
                    val r = if (response.isSuccessful) {
                        response.body?.string()
                    } else {
                        response.close()
                        null
                    }
                    // Because T is reified in this inline function, the TypeToken keeps the real
                    // type, such as ApiResponse<List<Drama2>>. Gson therefore builds Drama2
                    // objects rather than generic maps.
                    gson()
                        .fromJson<ApiResponse<T>>(r ?: "", object : TypeToken<ApiResponse<T>>() {}.type)
                        .also { serverTime = it?.getServerTime() ?: System.currentTimeMillis() }
                } catch (e: Exception) {
                    // Resuming with the error and then returning keeps the continuation from being
                    // resumed a second time below.
                    resumeWithException(e)
                    return
                }
                // Only the result field is passed on; the server time is kept in serverTime, the
                // local clock when nothing was parsed.
                resume(parsed?.result)
            }
        }
    }

    // Resumes with the whole parsed response, or null when the request was unsuccessful.
    private inline fun <reified T : Any> Continuation<ApiResponse<T>?>.responseCallback(): Callback {
        return object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // Parsing and the serverTime update work exactly as in callback; only the value
                // that is resumed differs.
                val parsed = try {
                    val r = if (response.isSuccessful) {
                        response.body?.string()
                    } else {
                        response.close()
                        null
                    }
                    gson()
                        .fromJson<ApiResponse<T>>(r ?: "", object : TypeToken<ApiResponse<T>>() {}.type)
                        .also { serverTime = it?.getServerTime() ?: System.currentTimeMillis() }
                } catch (e: Exception) {
                    resumeWithException(e)
                    return
                }
                // The envelope itself is resumed, so a response the server marks as failed still
                // reaches the caller, while an unsuccessful HTTP status gives null.
                resume(parsed)
            }
        }
    }

    /**
     * Registers the user lazily before ordinary requests; an instance is added as the first
     * interceptor of sharedClient.
     */
    class AuthInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // A request carrying the Register header is register's own call, so it skips the check
            // and goes straight on.
            if (request.header("Register") == null) {
                // 尝试注册
                if (!AppStorage.isVideoApiRegistered) {
                    // Double-checked locking: the flag is read again under the lock, so requests
                    // that waited while another thread registered do not register again. While
                    // register blocks, those requests wait on this interceptor instance.
                    synchronized(this) {
                        if (!AppStorage.isVideoApiRegistered) {
                            // A failed register stores false, so the next request tries again; the
                            // current request proceeds either way.
                            AppStorage.isVideoApiRegistered = register()
                        }
                    }
                }
            }
            return chain.proceed(request)
        }
    }

    /**
     * Built once, on first use. Interceptors run in the order they are added, so AuthInterceptor
     * sees each request before ServerBaseInterceptor does.
     */
    private  val sharedClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor())
            .addInterceptor(ServerBaseInterceptor())
            .build()
    }

    /**
     * Every endpoint, register included, goes through this one client and its interceptors.
     */
    private fun getOkHttpClient(): OkHttpClient {
        return sharedClient
    }
}
