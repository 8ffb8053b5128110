/*
 * Shows a WebView that POSTs the given form data to a URL, and closes itself once the page
 * navigates to a URL starting with returnUrl. The caller sets the static finishHandler before
 * open. onDestroy calls it with whether that navigation happened and then clears it, so a handler
 * hears at most one close.
 */
package com.tools.pay.platform

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * A pay web page (the bank's card binding), opened with POST data. When the page leads to the
 * return URL the binding is done; finishHandler hears on close whether that happened.
 */
class PayWebActivity : AppCompatActivity() {

    private var redirected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        val returnUrl = intent.getStringExtra("returnUrl").orEmpty()
        val webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Other URLs keep loading in the WebView. Without the empty check, every URL would
                // match an empty returnUrl.
                if (returnUrl.isEmpty() || !request.url.toString().startsWith(returnUrl)) return false
                redirected = true
                finish()
                return true
            }
        }
        // The POST body is the UTF-8 bytes of the postData string.
        webView.postUrl(intent.getStringExtra("url").orEmpty(), intent.getStringExtra("postData").orEmpty().toByteArray())
    }

    override fun onDestroy() {
        finishHandler?.invoke(redirected)
        finishHandler = null
        super.onDestroy()
    }

    companion object {
        var finishHandler: ((Boolean) -> Unit)? = null

        fun open(context: Context, title: String, url: String?, postData: String, returnUrl: String) {
            val intent = Intent(context, PayWebActivity::class.java)
                .putExtra("title", title)
                .putExtra("url", url)
                .putExtra("postData", postData)
                .putExtra("returnUrl", returnUrl)
            // Starting an activity from a non-Activity context requires a new task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
