/*
 * Decides whether a promotional link may be shown, opens it and shows a local dialog for it. setup
 * stores the host type and optional predicate providers, then starts an asynchronous config fetch
 * whose ConfigCallback fills enabled, url, price and originalPrice from the JSON object keyed by
 * hostAppType. canShow combines the device maker, those fields and the providers (or PayTool
 * fallbacks); shouldShow and openUrl build on it and share flags kept in SharedPreferences.
 * showDialog picks a dialog by scene string and passes its dismissal on to the caller's callback.
 */
package com.tools.link

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.util.Log

import com.tools.pay.PaySdk
import com.tools.pay.net.ServerBaseInterceptor
import com.tools.pay.utils.PayTool

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.TlsVersion

import org.json.JSONObject

import dialog.CommonDialog
import dialog.LinkDialog

object Link {

    // region 基本参数
    // 元数据
    private var enabled: Boolean = false
    /**
     * Set only after a response body is parsed, so a failed request, null body or bad JSON leaves
     * it false and the next loadConfigIfNeeded fetches again.
     */
    private var configLoaded: Boolean = false
    private var url = ""
    /**
     * The defaults 10 and 990 hold until config arrives and are reused when the JSON omits those
     * keys.
     */
    var price = 10
        private set
    var originalPrice: Int = 990
        private set
    private var hostAppType: String = "data" // 根据宿主选择应用类型

    private var ibuProvider: (() -> Boolean)? = null
    private var newUserProvider: (() -> Boolean)? = null
    private var blackAreaProvider: (() -> Boolean)? = null

    fun setup(
        hostAppType: String,
        isIbuProvider: () -> Boolean,
        isNewUserProvider: (() -> Boolean)?,
        isBlackAreaProvider: (() -> Boolean)?
    ) {
        this.hostAppType = hostAppType
        this.ibuProvider = isIbuProvider
        this.newUserProvider = isNewUserProvider
        this.blackAreaProvider = isBlackAreaProvider
        // Runs after the providers are assigned, so the blackAreaProvider null check sees the
        // value just passed in.
        loadConfigIfNeeded()
    }

    private val httpClient: OkHttpClient by lazy {
        // These specs allow TLS 1.0 to 1.2 and plain-text connections, and fetchConfig requests an
        // http URL.
        val spec1 = ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
            .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
            .allEnabledCipherSuites()
            .build()
        val spec2 = ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT)
            .build()
        OkHttpClient.Builder() // 启用 TLS 1.0/1.1 及明文连接
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .connectionSpecs(listOf(spec1, spec2))
            .addInterceptor(ServerBaseInterceptor())
            .build()
    }

    private fun fetchConfig() = httpClient.newCall(
        Request.Builder()
            .url("http://page.example/config/link.json")
            .get()
            .build()
    ).enqueue(ConfigCallback())
    // endregion

    // region 基础条件判断
    /**
     * 用户是否点击过 Link 按钮的标记
     */
    private val BUTTON_CLICKED_FLAG = "link_click"

    // 本地存放数据，保存活动是否已经点击，
    val prefs: SharedPreferences by lazy {
        PaySdk.getContext().getSharedPreferences("link_sp", Context.MODE_PRIVATE)
    }

    fun canShow(): Boolean {
        return try {
            val isHuawei = Build.MANUFACTURER.equals("huawei", ignoreCase = true)

            // Before setup, ibuProvider is null, so this is false and canShow returns false.
            val isIbuFree =
                ibuProvider?.invoke() == true

            val isNewUser =
                newUserProvider?.invoke() ?: PayTool.isNewUser()

            // With a provider its result is inverted; otherwise only an explicit false from
            // PayTool.isBlackArea() passes.
            val isNotBlackArea =
                blackAreaProvider?.let { !it() }
                    ?: (PayTool.isBlackArea() == false)

            // Every condition must hold, e.g. enabled with a blank url still gives false; any
            // exception from a provider or PayTool gives false via the catch.
            isHuawei &&
                    enabled &&
                    url.isNotBlank() &&
                    isIbuFree &&
                    isNewUser &&
                    isNotBlackArea
        } catch (_: Throwable) {
            false
        }
    }

    fun shouldShow(style: String): Boolean {
        if (!canShow()) return false

        // 检查用户是否已点击按钮
        if (prefs.getBoolean(BUTTON_CLICKED_FLAG, false)) {
            // 用户已点击按钮，不再显示 Link
            return false
        }
        // 检查是否已显示过（通过样式作为键）
        val shownKey = style
        // The style string itself is the preference key, so each style has its own shown flag,
        // checked only after the global click flag.
        return !prefs.getBoolean(shownKey, false)
    }

    fun openUrl(): Boolean {
        if (!canShow()) return false
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            PaySdk.getContext().startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        // 标记用户已点击按钮
        prefs.edit().apply {
            putBoolean(BUTTON_CLICKED_FLAG, true)
            // commit writes synchronously, so a later shouldShow reads the click flag as set.
            commit()
        }
        return true
    }
    // endregion

    // region 从服务器接口上读取参数，从json中读取宿主类型对应的配置
    internal class ConfigCallback : Callback {
        override fun onFailure(call: Call, e: IOException) {
            Log.i("Link", "config load fail.")
        }

        override fun onResponse(call: Call, response: Response) {
            runCatching {
                val text = response.body?.string() ?: return@runCatching
                Log.i("Link", text)

                val configJson = JSONObject(text)

                // hostAppType is read when the response arrives, so the value from setup applies;
                // a missing object keeps the earlier values but still marks config loaded.
                val cfg = configJson.optJSONObject(hostAppType) // 使用宿主类型（如 "data"）
                if (cfg != null) {
                    enabled = cfg.optBoolean("enable", false)
                    url = cfg.optString("url", "")
                    price = cfg.optInt("price", 10)
                    originalPrice = cfg.optInt("original_price", 990)
                }
                configLoaded = true
            }
        }
    }
    // endregion

    // region 加载配置
    fun loadConfigIfNeeded() {
        if (!configLoaded) {
            fetchConfig()
        }
        // PayTool's black-area check is started only when no provider exists, matching canShow's
        // fallback to PayTool.isBlackArea().
        if (blackAreaProvider == null) {
            PayTool.checkBlackArea()
        }
    }
    // endregion

    // region 显示本地画的弹框
    fun showDialog(
        activity: Activity,
        scene: String = "STYLE_COMMON",
        onDismiss: (() -> Unit)? = null,
    ) {
        // Any scene other than "STYLE_COUNT_DOWN" gets a CommonDialog.
        val dialog: LinkDialog = if (scene == "STYLE_COUNT_DOWN") CountDownDialog(activity) else CommonDialog(activity)
        // Both branches call onDismiss at most once, and only if it is non-null; di is passed
        // along but not read.
        dialog.setOnDismissListener { di ->
            if (scene == "STYLE_COUNT_DOWN") {
                callDismissCountDown(onDismiss, di)
                return@setOnDismissListener
            }
            callDismissCommon(onDismiss, di)
        }
        dialog.show()
    }

    private fun callDismissCountDown(
        onDismiss: (() -> Unit)?,
        di: DialogInterface,
    ) {
        onDismiss?.invoke()
    }

    private fun callDismissCommon(
        onDismiss: (() -> Unit)?,
        di: DialogInterface,
    ) {
        onDismiss?.invoke()
    }
    // endregion

}
