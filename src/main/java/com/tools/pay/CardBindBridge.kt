/*
 * Exposes card listing and unbinding to a WebView's JavaScript. Each bridge method starts a
 * MainScope coroutine and suspends on an OkHttp enqueue until a callback object resumes it. It
 * then calls a global JavaScript function, cardList or unbindCallback, on the WebView held by
 * webViewRef, and the result is dropped if that reference is gone.
 */
package com.tools.pay

import android.webkit.JavascriptInterface
import api.BridgeBase
import api.UrlBuilder
import app.api.ApiResponse
import api.toJsonBody
import com.tools.pay.net.Request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject

class CardBindBridge : BridgeBase() {

    override fun release() { }

    @JavascriptInterface
    fun getCardList() {
        Logger.debug("getCardList call")
        MainScope().launch {
            // Suspends until CardListCallback resumes it. A null result from a network, HTTP or
            // parse failure becomes an empty list, so the page receives a list rather than null.
            val cardList = suspendCancellableCoroutine<List<Any>?>{ cancellableContinuation ->
                val url = UrlBuilder.build(Request, StringBuilder(), "/api/v1/quick/money/bindCards")
                val request = okhttp3.Request.Builder()
                    .url(url)
                    .get()
                    .build()
                Request.client.newCall(request).enqueue(CardListCallback(cancellableContinuation))
            } ?: emptyList()

            withContext(Dispatchers.Main) {
                val cardListJson = GsonHolder.gson.toJson(cardList)
                Logger.debug("cardList = $cardListJson")
                // The list is passed as a JSON string, so an empty result calls cardList("[]").
                val js = "cardList(${GsonHolder.gson.toJson(cardListJson)})"
                webViewRef?.get()?.evaluateJavascript(js, null)
            }
        }
    }

    @JavascriptInterface
    fun unbind(data: String) {
        Logger.debug("unbind call, data=$data")

        val unbindCallback: (Boolean) -> Unit = { success ->
            val response = mapOf(
                "success" to success,
                "message" to if (success) "解绑成功" else "解绑失败"
            )
            val js = "unbindCallback('" + GsonHolder.gson.toJson(response) + "')"
            webViewRef?.get()?.evaluateJavascript(js, null)
        }

        // A malformed payload or a missing recordId yields null here, and the page is then
        // answered with success=false without any network call.
        val recordId = try {
            JSONObject(data).getString("recordId")
        } catch (e: Throwable) {
            null
        }
        if (recordId.isNullOrEmpty()) {
            MainScope().launch(Dispatchers.Main) {
                unbindCallback(false)
            }
            return
        }
        MainScope().launch {
            val success = unbindRequest(recordId)
            withContext(Dispatchers.Main) {
                unbindCallback(success)
            }
        }
    }

    private suspend fun unbindRequest(recordId: String): Boolean {
        val url = UrlBuilder.build(Request, StringBuilder(), "/api/v1/quick/money/unbind")
        val param = mapOf(
            "recordId" to recordId
        )

        // Resumed by ApiObjectCallback; a null response, or one whose success flag is null, is
        // reported as failure.
        val response = suspendCancellableCoroutine<ApiResponse<*>?> { cancellableContinuation ->
            val request = okhttp3.Request.Builder()
                .url(url)
                .post(param.toJsonBody())
                .build()

            Request.client.newCall(request).enqueue(ApiObjectCallback(cancellableContinuation))
        }
        return response?.success ?: false
    }
}
