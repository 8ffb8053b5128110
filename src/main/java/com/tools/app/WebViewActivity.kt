/*
 * Opens a URL in a WebView stacked under a title bar, with both taken from the intent extras that
 * start puts in. Back goes through the page's history before closing the screen, and the WebView
 * is destroyed with the activity.
 */
package com.tools.app

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.tools.app.base.BaseActivity
import com.tools.app.common.addNewTaskFlag
import com.tools.app.view.TitleBar

/**
 * An in-app web page under a title bar.
 */
class WebViewActivity : BaseActivity() {

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_URL = "url"

        fun start(context: Context, title: String, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_URL, url)
            intent.addNewTaskFlag(context)
            context.startActivity(intent)
        }
    }

    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleBar = TitleBar(this)
        titleBar.setTitle(intent.getStringExtra(KEY_TITLE).orEmpty())
        val web = WebView(this)
        web.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps clicked links loading inside this WebView instead of handing
        // them to another app.
        web.webViewClient = WebViewClient()
        webView = web
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // Height 0 with weight 1 lets the page fill whatever height the title bar leaves.
            addView(web, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        web.loadUrl(intent.getStringExtra(KEY_URL).orEmpty())
    }

    override fun onBackPressed() {
        val web = webView
        // When the page has no history, or the view was never created, back falls through to the
        // default close.
        if (web != null && web.canGoBack()) web.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // Clearing the field after destroy keeps onBackPressed from touching a destroyed WebView.
        webView?.destroy()
        webView = null
        super.onDestroy()
    }
}
