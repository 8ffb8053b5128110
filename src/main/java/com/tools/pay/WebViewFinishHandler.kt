/*
 * Logs the web view's finish with its redirect flag, then forwards the flag unchanged to
 * onFinished.
 */
package com.tools.pay

class WebViewFinishHandler(
    private val onFinished: (Boolean) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(isRedirect: Boolean) {
        Logger.log("webView finish. isRedirect=$isRedirect")
        onFinished(isRedirect)
    }
}
