package com.tools.app.base

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object ActivityCleaner {

    /**
     * Closes the keyboard and drops the focus of a closing activity, so the input method keeps
     * no view of it.
     */
    fun clean(activity: Activity) {
        val focused = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(focused.windowToken, 0)
        focused.clearFocus()
    }
}
