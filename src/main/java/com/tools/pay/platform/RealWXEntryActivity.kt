/*
 * Receives WeChat SDK callbacks for the pay SDK. Each intent goes to WeChatPlatform.wxApi, which
 * calls back onReq or onResp on this activity. onResp closes the activity and routes the response
 * by command type. Mini program and business view responses start session clearing. Business
 * webview responses run the platform reset task. Payment results go to pendingCallback, and auth
 * results go to payCallback. Most paths end by notifying the configured uiBridge.
 */
package com.tools.pay.platform

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tools.pay.AuthCodeTask
import com.tools.pay.Logger
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.ResetPlatformTask
import com.tools.pay.clearSessionCoroutine
import api.AnalyticsReporter
import api.LoginCallback
import api.RegisterListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class RealWXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    /**
     * 将 Bundle 转换为 JSON 字符串，便于在日志中查看复杂的键值对。
     */
    fun bundleToJson(bundle: Bundle?): String {
        if (bundle == null) return "null"
        return try {
            // Nested bundles are converted recursively and numbers, booleans and strings keep
            // their JSON types, while anything else becomes its toString. For example, a bundle
            // with a=1 and b={c=true} gives {"a":1,"b":{"c":true}}.
            val jsonMap = bundle.keySet().associateWith { key ->
                when (val value = bundle.get(key)) {
                    is Bundle -> JSONObject(bundleToJson(value))
                    is Boolean, is Number, is String -> value
                    else -> value.toString()
                }
            }
            // If a nested conversion fails, it returns "" and JSONObject("") then throws, so the
            // whole call collapses to an empty string through the catch below.
            JSONObject(jsonMap).toString()
        } catch (e: Exception) {
            ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // handleIntent dispatches to onReq or onResp with this activity as the handler. If wxApi
        // is null, nothing is dispatched, but uiBridge is still notified.
        if (WeChatPlatform.wxApi != null) {
            WeChatPlatform.wxApi?.handleIntent(intent, this)
        }
        PaySdk.getPayConfig().uiBridge?.onWxEntryHandled()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls see the newest WeChat intent
        // rather than the one that started the activity.
        setIntent(intent)
        if (intent != null) {
            WeChatPlatform.wxApi?.handleIntent(intent, this)
            PaySdk.getPayConfig().uiBridge?.onWxEntryHandled()
        }
    }

    /**
     * 接收到微信请求时回调。
     */
    override fun onReq(req: BaseReq?) {
        // The request is serialized into a bundle only so that its fields can be logged.
        val bundle = Bundle()
        req?.toBundle(bundle)
        Log.e(
            "PaySdk",
            StringBuilder("WXEntryActivity onReq, type=")
                .append(req?.type)
                .append(", bundle=")
                .append(bundleToJson(bundle))
                .toString()
        )
        PaySdk.getPayConfig().uiBridge?.onWxEntryHandled()
    }

    /**
     * 接收到微信返回时回调。
     */
    override fun onResp(resp: BaseResp?) {
        val bundle = Bundle()
        resp?.toBundle(bundle)
        Log.e(
            "PaySdk",
            StringBuilder("WXEntryActivity onResp, type=")
                .append(resp?.type)
                .append(", bundle=")
                // 授权响应中含有登录 code，不写入日志
                .append(if (resp is SendAuth.Resp) "<redacted>" else bundleToJson(bundle))
                .toString()
        )
        // finish only schedules the activity to close, so the dispatch below still runs in this
        // call.
        finish()  // 收到响应后关闭当前 Activity

        if (resp != null) {
            when (resp.type) {
                ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM,
                ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW -> {
                    when (resp) {
                        is WXLaunchMiniProgram.Resp -> Logger.log("WXLaunchMiniProgram resp extMsg=${resp.extMsg}")
                        is WXOpenBusinessView.Resp -> Logger.log(
                            "WXOpenBusinessView resp extMsg=${resp.extMsg}, businessType=${resp.businessType}"
                        )
                    }

                    Logger.log("handleResponse type=${resp.type}, start loopForSignResult")
                    // With a pending order, session clearing runs in a main-scope coroutine.
                    // Without one, the payment callback fails with code -1 and the platform state
                    // is reset.
                    WeChatPlatform.unregisterLifecycleCallbacks()
                    if (WeChatPlatform.pendingOrderId != null) {
                        MainScope().launch { clearSessionCoroutine() }
                    } else {
                        Logger.log("pendingPayOrderId is null, ignore")
                        WeChatPlatform.pendingCallback?.let {
                            it.onFail(-1, null)
                        }
                        WeChatPlatform.reset()
                    }
                }

                ConstantsAPI.COMMAND_OPEN_BUSINESS_WEBVIEW -> {
                    // The safe cast means a response of another class logs a null resultInfo
                    // instead of throwing.
                    val webViewResp = resp as? WXOpenBusinessWebview.Resp
                    Logger.log("WXOpenBusinessWebview resp resultInfo=${webViewResp?.resultInfo}, start loopForSignResult")
                    WeChatPlatform.unregisterLifecycleCallbacks()
                    if (WeChatPlatform.pendingOrderId != null) {
                        // Unlike the branch above, a pending order here runs ResetPlatformTask
                        // rather than clearSessionCoroutine.
                        MainScope().launch { ResetPlatformTask().run() }
                    } else {
                        Logger.log("pendingPayOrderId is null, ignore")
                        WeChatPlatform.pendingCallback?.let {
                            it.onFail(-1, null)
                        }
                        WeChatPlatform.reset()
                    }
                }

                ConstantsAPI.COMMAND_PAY_BY_WX -> {
                    // ERR_OK maps to onSuccess and user cancel maps to onFail(-2). Any other code
                    // maps to onFail(-1), and its analytics event name carries the code, so
                    // errCode -1 gives "pay_wx_fail_-1".
                    when (resp.errCode) {
                        BaseResp.ErrCode.ERR_OK -> {
                            AnalyticsReporter.trackEvent("pay_wx_suc")
                            WeChatPlatform.pendingCallback?.onSuccess()
                        }
                        BaseResp.ErrCode.ERR_USER_CANCEL -> {
                            AnalyticsReporter.trackEvent("pay_wx_cancel")
                            val callback = WeChatPlatform.pendingCallback
                            callback?.onFail(-2, null)
                        }
                        else -> {
                            AnalyticsReporter.trackEvent("pay_wx_fail_" + resp.errCode)
                            WeChatPlatform.pendingCallback?.let {
                                it.onFail(-1, null)
                            }
                        }
                    }
                    // The callback is cleared after every payment result, so a later response
                    // cannot call it again.
                    WeChatPlatform.pendingCallback = null
                }

                ConstantsAPI.COMMAND_SENDAUTH -> {
                    // Responses of this type that are not SendAuth.Resp are ignored and leave
                    // payCallback untouched.
                    when (resp) {
                        is SendAuth.Resp -> when (resp.errCode) {
                            BaseResp.ErrCode.ERR_OK -> {
                                val result = resp.code
                                val callback = WeChatPlatform.payCallback
                                // A LoginCallback is not cleared here because the code is handed
                                // to AuthCodeTask. A RegisterListener receives the code directly
                                // and is cleared. Any other callback type is neither called nor
                                // cleared.
                                if (callback is LoginCallback) {
                                    MainScope().launch { AuthCodeTask(result).run() }
                                } else if (callback is RegisterListener) {
                                    callback.onSuccess(result)
                                    WeChatPlatform.payCallback = null
                                }
                            }
                            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                                // Cancel and other failures both report an empty second argument
                                // with a localized message, and each clears payCallback
                                // afterwards.
                                WeChatPlatform.payCallback?.onError(
                                    BaseResp.ErrCode.ERR_USER_CANCEL, "",
                                    PaySdk.getContext().getString(R.string.pay_sdk_login_cancel)
                                )
                                WeChatPlatform.payCallback = null
                            }
                            else -> {
                                WeChatPlatform.payCallback?.onError(
                                    resp.errCode, "",
                                    PaySdk.getContext().getString(R.string.pay_sdk_login_fail)
                                )
                                WeChatPlatform.payCallback = null
                            }
                        }
                    }
                }
            }
        }
        // This runs for every response, including a null one, after any dispatch above has been
        // started.
        PaySdk.getPayConfig().uiBridge?.onWxEntryHandled()
    }
}
