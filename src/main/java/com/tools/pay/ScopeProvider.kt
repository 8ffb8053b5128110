/*
 * Talks to the pay backend for the SDK. It registers or fetches the current user, loads the SKU
 * catalog, cancels the account and resolves the app version and device token. User results go
 * through one path: the emitted value goes into userFlow, and the same data is copied into
 * PayPreferences. The login coroutine runs in the shared scope and handles its steps in order: a
 * first-open logout, then a one-time registration, then a user-info query when registration gives
 * no user. Only after that does it call back on the main thread.
 */
package com.tools.pay

import android.app.Activity
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import api.AppInfoUtil
import api.ProviderRegistry
import api.UrlBuilder
import api.UserCallback
import app.login.model.Sku
import app.login.model.UserInfo
import app.api.ApiResponse
import device.DeviceUtil
import token.TokenProvider
import com.tools.pay.net.Request
import com.tools.pay.utils.PayTool
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.HttpUrl.Companion.toHttpUrl

object ScopeProvider {

    /**
     * This process-wide scope is never cancelled inside this object, so coroutines launched by
     * login outlive any screen.
     */
    val scope = MainScope()
    private var appKey: String? = null

    /**
     * Holds the latest user, or null before any load and after a failed fetchUserInfo. A
     * MutableStateFlow's tryEmit always succeeds, so the emit calls below cannot drop values.
     */
    val userFlow = MutableStateFlow<UserInfo?>(null)

    fun setAppKey(appKey: String?) {
        this.appKey = appKey
    }

    suspend fun querySkuList(context: String?, defaultPage: Boolean?, refresh: Boolean): List<Sku>? {
        val params = mutableMapOf<String, Any>().apply {
            context?.let { put("page", it) }
            defaultPage?.let { put("getDefaultPage", it) }
        }

        // Query values are stringified, so a defaultPage of true becomes getDefaultPage=true. A
        // null argument leaves its parameter out entirely.
        val url = Request.baseUrl.toHttpUrl().newBuilder().apply {
            addEncodedPathSegments("api/v1/sku/skuAll")
            params.forEach { (k, v) -> addQueryParameter(k, v.toString()) }
        }.build().toString()

        // Suspends until ApiListCallback resumes the continuation. Registered providers are told
        // only about a non-empty list.
        return suspendCancellableCoroutine<List<Sku>?> { cont ->
            val request = okhttp3.Request.Builder().url(url).get().build()
            Request.client.newCall(request).enqueue(ApiListCallback(cont))
        }.also { skus ->
            if (!skus.isNullOrEmpty()) {
                // Notify every registered listener of the loaded SKU list
                ProviderRegistry.providers.values.filterNotNull().forEach { it.onSkuListLoaded(refresh, skus) }
            }
        }
    }

    /**
     * Runs the logout on IO and refreshes the user through PaySdk only if the logout reports
     * success.
     */
    suspend fun checkFirstOpen(): Boolean {
        var success = false
        withContext(Dispatchers.IO) {
            success = Request.logout()
        }
        if (success) {
            PaySdk.refreshUser()
        }
        return success
    }

    fun getAppVersion(): String {
        val config = PaySdk.getPayConfig().appVersionName
        return if (config.isNullOrBlank()) AppInfoUtil.getAppVersionName(PaySdk.getContext())
        else config
    }

    fun getLifecycleScope(context: Activity?): CoroutineScope {
        // A null or non-ComponentActivity argument gets a new MainScope that no lifecycle cancels,
        // so the caller must cancel it.
        return if (context is ComponentActivity) context.lifecycleScope else MainScope()
    }

    fun login(callback: UserCallback?) {
        appKey = PaySdk.getPayConfig().appKey
        // When the config has no key, setAppKey is handed to the device loader so the key can be
        // stored once loaded.
        if (appKey.isNullOrEmpty()) {
            DeviceUtil.loadAppKey(PaySdk.getContext(), ::setAppKey)
        }

        scope.launch {
            var userInfo: UserInfo? = null
            // Clears the flag after the logout so that later logins skip this step.
            if (PayPreferences.isFirstOpen) {
                Logger.log("is first open, ensure logout")
                withContext(Dispatchers.IO) { Request.logout() }
                PayPreferences.isFirstOpen = false
            }

            // Registration runs only until one response succeeds, because only that success sets
            // hasRegister to true.
            if (!PayPreferences.hasRegister) {
                Logger.log("register user")
                userInfo = withContext(Dispatchers.IO) {
                    val url = UrlBuilder.build(Request, StringBuilder(), "/api/v2/user/login")
                    val builder = okhttp3.Request.Builder()
                        .url(url)
                        .header("Register", "true")
                        .post(Request.EMPTY_BODY)
                    val request = builder.build()

                    val user = try {
                        Request.client.newCall(request).execute().use { response ->

                        val body = if (response.isSuccessful) response.body?.string() else ""
                        val result: ApiResponse<UserInfo>? = GsonHolder.gson.fromJson(body ?: "", Request.LoginTypeToken().type)
                        if (result != null && result.isSuccess) {
                            PayPreferences.hasRegister = true

                            val data = result.result
                            if (data != null) {
                                val serverTime = result.getServerTime()
                                // Prefers the server's clock and uses the device clock only when
                                // the response carries no server time.
                                data.isNewUser = isNewUser(data, serverTime ?: System.currentTimeMillis())
                            }
                        }

                        result?.result
                        }
                    } catch (e: Exception) {
                        // Any network or parse error yields null, which sends control to the
                        // user-info query below.
                        null
                    }
                    user?.let {
                        userFlow.tryEmit(it)
                        PayPreferences.userId = it.userId
                        PayPreferences.isVip = it.isVip

                        // Counts as logged in only when the account field is non-blank.
                        PayPreferences.isLogin = !it.account.isNullOrBlank()
                    }
                    user
                }
            }

            // Reached when registration was skipped, failed or returned no data.
            if (userInfo == null) {
                Logger.log("query user")
                userInfo = fetchUserInfo()
            }

            withContext(Dispatchers.Main) {
                // hasRegister may still be false here if registration failed, even when the later
                // query returned a user.
                callback?.onResult(PayPreferences.hasRegister, userInfo)
            }
        }
    }

    fun isNewUser(user: UserInfo, serverTime: Long): Boolean {
        val twentyFourHours = 24.hours.inWholeMilliseconds
        val createTime = PayTool.parseTime(user.createTime) ?: 0L
        // For example, a createTime of 1,000,000 and a serverTime of 4,600,000 give a difference
        // of 3,600,000, which is below 86,400,000, so the user is new. An unparseable time becomes
        // 0 and is never new.
        val isNewUser = createTime > 0 && (serverTime - createTime) < twentyFourHours
        Logger.log("user createTime=${user.createTime}, isNewUser=$isNewUser")
        PayPreferences.isNewUser = isNewUser
        return isNewUser
    }

    suspend fun fetchUserInfo(): UserInfo? {
        val user: UserInfo? = suspendCancellableCoroutine { continuation ->
            val url = UrlBuilder.build(Request, StringBuilder(), "/api/v1/user/info")
            val request = okhttp3.Request.Builder().url(url).get().build()
            Request.client.newCall(request).enqueue(ApiSingleCallback(continuation))
        }

        user?.let {
            // Uses the stored recentlyServerTime rather than a time from this response.
            it.isNewUser = isNewUser(it, PayPreferences.recentlyServerTime)
            userFlow.tryEmit(it)
            PayPreferences.userId = it.userId
            PayPreferences.isVip = it.isVip
            PayPreferences.isLogin = !it.account.isNullOrBlank()
        } ?: run {
            userFlow.tryEmit(null)
            PayPreferences.isVip = false
        }
        return user
    }

    /**
     * Checks the config token first, then the cached one, then TokenProvider, then a hash
     * fallback. The result is cached even when null, and null is returned as an empty string.
     */
    fun getToken(): String {
        val config = PaySdk.getPayConfig().deviceToken
        if (!config.isNullOrBlank()) return config

        val cached = PayPreferences.deviceToken
        if (!cached.isNullOrBlank()) return cached

        val token = try {
            TokenProvider.getToken(PaySdk.getContext())
        } catch (e: Throwable) {
            Log.e("PaySdk", "baseLibrary getTK error $e")
            // Fall back to a hash of the device id and package name
            AppInfoUtil.hash(DeviceUtil.getDeviceId(PaySdk.getContext()) + PaySdk.getContext().packageName)
        }
        PayPreferences.deviceToken = token
        return token ?: ""
    }

    suspend fun cancelAccount(): Boolean {
        val response = suspendCancellableCoroutine { continuation ->
            val url = "${Request.baseUrl}/api/v1/user/cancel"
            val params = emptyMap<String, Any>()

            val builder = okhttp3.Request.Builder().url(url)

            builder.get()

            val request = builder.build()
            Request.client.newCall(request).enqueue(CancelAccountCallback(continuation))
        }

        if (response != null && response.isSuccess) {
            // Clearing the flag makes the next login register again.
            PayPreferences.hasRegister = false
            return true
        }
        return false
    }
}
