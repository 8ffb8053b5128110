/*
 * Base activity that styles the status bar in onCreate and offers a shared loading dialog.
 * Subclasses pick the look by overriding isTransparentStatusBar and useLightStatusBar. onCreate
 * applies either transparency or a white bar first, and only then the light flag. The order
 * matters because setTransparentStatusBar replaces every systemUiVisibility flag and would
 * otherwise clear the light flag.
 */
package com.tools.app.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.loading.LoadingDialog

/**
 * Activity基类
 */
open class BaseActivity : AppCompatActivity() {

    open fun useLightStatusBar(): Boolean = true

    /**
     * ORing sets the light-status-bar flag, which gives dark icons, and ANDing with its inverse
     * clears it; all other flags are kept.
     */
    protected fun setLightStatusBar(useLightStatusBar: Boolean) {
        val decorView = window.decorView
        if (useLightStatusBar) {
            decorView.systemUiVisibility =
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility =
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isTransparentStatusBar()) {
            setTransparentStatusBar()
        } else {
            window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        }
        setLightStatusBar(useLightStatusBar())
    }

    /**
     * Built on the first call to showLoading or dismissLoading, so dismissLoading alone also
     * creates the dialog.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    fun showLoading(loadingText: String? = null) {
        dismissLoading()
        loadingDialog.apply {
            setStyle(1)
            setLoadingText(loadingText)
            show()
        }
    }

    fun dismissLoading() {
        loadingDialog.dismiss()
    }

    override fun onDestroy() {
        ActivityCleaner.clean(this)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super so that the entry super has just written under this key is dropped
        // before the state is kept.
        outState.remove("android:support:fragments")
    }

    /**
     * 设置透明状态栏
     */
    @Suppress("DEPRECATION")
    protected fun setTransparentStatusBar() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }

    open fun isTransparentStatusBar(): Boolean = false
}
