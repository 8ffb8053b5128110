package com.tools.app.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log

/**
 * App log at three levels; the arguments of one call are joined with spaces.
 */
object LogUtils {
    private const val TAG = "LogUtils"
    private var enabled = true

    /**
     * From here on only a debuggable build logs.
     */
    @JvmStatic
    fun setup(context: Context) {
        enabled = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    @JvmStatic
    fun log(vararg msg: Any?) {
        if (enabled) Log.d(TAG, msg.joinToString(" "))
    }

    @JvmStatic
    fun info(vararg msg: Any?) {
        if (enabled) Log.i(TAG, msg.joinToString(" "))
    }

    @JvmStatic
    fun e(vararg msg: Any?) {
        if (enabled) Log.e(TAG, msg.joinToString(" "))
    }
}
