package com.tools.app.utils

import android.app.Application
import android.content.Context

object StartupGate {

    /**
     * True in the app's main process only: other processes (a WebView's, an SDK's) start nothing.
     * [processName] null means the current process.
     */
    fun shouldInit(context: Context, processName: String?): Boolean {
        val name = processName ?: Application.getProcessName()
        return name.isNullOrEmpty() || name == context.packageName
    }
}
