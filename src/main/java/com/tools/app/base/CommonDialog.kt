/*
 * A Dialog base that sends every dismiss through one internal handler, which calls each registered
 * listener and then cancels the coroutine jobs started by launch. Jobs run in the host activity's
 * lifecycleScope when one is found, else in a new MainScope. Setting content reapplies dim and
 * animations, and show and dismiss swallow their window exceptions.
 */
package com.tools.app.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.DialogInterface.OnDismissListener
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.lifecycle.lifecycleScope
import com.tools.app.common.dpToPxInt
import com.tools.app.common.findFragmentActivity
import com.tools.app.common.navigationBarHeight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

open class CommonDialog(context: Context) : Dialog(context) {

    /**
     * Eighty percent of the screen width, so a 1080 px wide screen gives 864.
     */
    val width = (context.resources.displayMetrics.widthPixels * 0.8f).toInt()

    init {
        // Calls super directly because the override below only collects listeners; without this,
        // none would fire.
        super.setOnDismissListener(OnDismissListener { dispatchDismiss(it) })
    }

    private val dismissListeners = mutableSetOf<OnDismissListener>()
    private val jobs = mutableSetOf<Job>()

    private fun dispatchDismiss(dialog: DialogInterface?) {
        dismissListeners.forEach { it.onDismiss(dialog) }
        jobs.forEach { it.cancel() }
    }

    fun addDismissListener(onDismiss: OnDismissListener) = apply {
        dismissListeners.add(onDismiss)
    }

    /**
     * Adds instead of replacing, so two calls keep both listeners; null is ignored.
     */
    override fun setOnDismissListener(onDismiss: OnDismissListener?) {
        onDismiss?.let {
            dismissListeners.add(it)
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
        }
    }

    fun getScope(): CoroutineScope {
        // A MainScope fallback is not tied to any lifecycle, so only dismissal cancels jobs
        // started in it.
        return findFragmentActivity(context)?.lifecycleScope ?: MainScope()
    }

    fun launch(block: suspend CoroutineScope.() -> Unit) {
        jobs.add(getScope().launch(block = block))
    }

    fun applyNavigationBarPadding(container: View) {
        // Adds to the current bottom padding, so repeated calls stack the inset.
        container.setPadding(
            container.paddingLeft,
            container.paddingTop,
            container.paddingRight,
            container.paddingBottom + (
                findFragmentActivity(context)?.navigationBarHeight ?: 0
            )
        )
    }

    fun offsetY(y: Int = -50.dpToPxInt()) {
        window?.attributes?.let {
            it.y = y
            // Assigning the attributes back is what makes the window apply the new y.
            window?.attributes = it
        }
    }

    fun applyNavigationBarColor(@ColorInt color: Int) {
        window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            val flag = decorView.systemUiVisibility
            // Lay content out behind the navigation bar
            this.decorView.systemUiVisibility = flag or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            navigationBarColor = color
        }
    }

    fun display() = apply {
        show()
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        configureWindow()
    }

    /**
     * Dims what is behind the dialog and sets the dialog animations; a subclass that changed
     * its window after setContentView calls this again.
     */
    fun configureWindow() {
        window?.setDimAmount(0.7f)
        window?.setWindowAnimations(R.style.CommonDialogAnimation)
    }

    override fun show() {
        val context = findFragmentActivity(context)
        if (context != null) {
            // Showing on a finishing or destroyed activity fails, so it returns quietly; without
            // an activity it still tries.
            if (context.isFinishing || context.isDestroyed) return
        }
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
        }
    }
}
