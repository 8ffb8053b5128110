package com.tools.app.base

import android.app.Activity
import com.tools.app.utils.KeyboardUtils

object ActivityCleaner {

    /**
     * Closes the keyboard and drops the focus of a closing activity, so the input method keeps
     * no view of it.
     */
    fun clean(activity: Activity) {
        val focused = activity.currentFocus ?: return
        KeyboardUtils.hideKeyboard(focused)
        focused.clearFocus()
    }
}
