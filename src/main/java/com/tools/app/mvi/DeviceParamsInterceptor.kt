/*
 * Adds a fixed set of device, app, locale and network query parameters, plus a timestamp and a
 * hashed check value, to every outgoing OkHttp request URL. Values that don't change are read once
 * in the init block and cached in fields. The oaid arrives later through a callback and is empty
 * until then. On each call, intercept reads those fields, rebuilds the request with the extended
 * URL and passes it on.
 */
package com.tools.app.mvi

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import token.TokenProvider
import com.tools.app.App
import com.tools.app.utils.NetworkUtils
import com.xhroi.report.sdk.XHReportSdk
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale
import device.DeviceUtil

/**
 * 通用请求参数拦截器
 */
class DeviceParamsInterceptor : Interceptor {

    private val signSalt = "YOUR_SIGN_SALT"
    private val app = App.instance

    /** 版本号 */
    private val versionCode = 30033

    /** 版本名 */
    private val versionName = "3.3.3"

    /** 渠道 */
    private var channel = ""

    /** 屏幕宽度 */
    private var screenWidth = 0

    /** 屏幕高度 */
    private var screenHeight = 0

    /** 设备密度 */
    private var densityDpi = 0

    /** 网络运营商 */
    private var operator = ""

    /** 设备匿名id */
    private var oaid: String = ""

    /** 唯一id */
    private var token: String = ""

    init {
        // A failure at any step is swallowed, and every later step is skipped, so for example a
        // missing metaData bundle leaves channel, operator, screen values, token and oaid at their
        // defaults.
        try {
            /** 渠道 */
            channel = app.packageManager.getApplicationInfo(
                app.packageName, PackageManager.GET_META_DATA
            ).metaData.getString("app.build.channel", "")

            operator = readNetworkOperator(app)

            /** 屏幕参数 */
            app.resources.displayMetrics.apply {
                screenWidth = widthPixels
                screenHeight = heightPixels
                densityDpi = this.densityDpi
            }

            // The token is read only once here, so later changes to it are not seen by requests
            // from this instance.
            token = TokenProvider.getTK(app)

            // 获取匿名设备标识符
            DeviceUtil.getOaid(app) { updateOaid(it) }
        } catch (_: Throwable) {
        }
    }

    private fun readNetworkOperator(context: Context): String {
        return try {
            // The safe cast yields null if the service isn't a TelephonyManager, and orEmpty then
            // turns a null operator into an empty string.
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            telephonyManager?.networkOperator.orEmpty()
        } catch (_: Throwable) {
            ""
        }
    }

    /**
     * This may run after some requests have already been sent, and those requests carry an empty
     * oaid; null is stored as an empty string so the parameter is never null.
     */
    private fun updateOaid(oaid: String?) {
        this.oaid = oaid ?: ""
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.url.newBuilder()

        val packageName = app.packageName
        // The timestamp is taken once per request so the same value goes into both ts and the vc
        // hash input.
        val timestamp = System.currentTimeMillis().toString()
        val language = Locale.getDefault().language

        // addQueryParameter appends and does not replace, so a URL that already has a parameter
        // with one of these names ends up with two values for it.
        builder.addQueryParameter("tk", token)
        builder.addQueryParameter("oaid", oaid)
        builder.addQueryParameter("w", "$screenWidth")
        builder.addQueryParameter("h", "$screenHeight")
        builder.addQueryParameter("model", Build.MODEL)
        builder.addQueryParameter("vendor", Build.MANUFACTURER)
        builder.addQueryParameter("brand", Build.BRAND)
        builder.addQueryParameter("sdk", Build.VERSION.SDK_INT.toString())
        builder.addQueryParameter("dpi", "$densityDpi")
        builder.addQueryParameter("pkg", packageName)
        builder.addQueryParameter("v", versionCode.toString())
        builder.addQueryParameter("vn", versionName)
        builder.addQueryParameter("lang", language)
        builder.addQueryParameter("os", "android")
        builder.addQueryParameter("op", operator)
        builder.addQueryParameter("locale", Locale.getDefault().country)
        builder.addQueryParameter("ntt", NetworkUtils.getNetworkType(app))
        builder.addQueryParameter("ts", timestamp)
        // The hash input concatenates token, package name, version name, language, timestamp and
        // salt in this order, with no separators, so changing any part or the order changes vc.
        builder.addQueryParameter(
            "vc", DeviceUtil.hash(
                token + packageName + versionName + language + timestamp + signSalt
            )
        )
        builder.addQueryParameter("anid", DeviceUtil.getAndroidId(app))
        builder.addQueryParameter("channel", channel)
        builder.addQueryParameter("ibu", XHReportSdk.getInstance().isSubscribed().toString())
        // Only the URL is replaced; the method, headers and body of the original request are
        // carried over by newBuilder.
        return chain.proceed(request.newBuilder().url(builder.build()).build())
    }
}
