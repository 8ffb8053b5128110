package com.tools.pay

import android.util.Log

/**
 * The pay SDK's log, written only while enabled (PayConfig.logEnable).
 */
object Logger {
    var enabled = false

    fun log(message: String) {
        if (enabled) Log.d("PaySdk", message)
    }
}
