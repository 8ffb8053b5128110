/*
 * Watches the caller activity's lifecycle and, when it is destroyed, detaches itself and clears
 * the observer, pending callback and caller activity held in WeChatPlatform.
 */
package com.tools.pay.platform

import android.app.Activity
import androidx.core.app.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.tools.pay.Logger

 class CallerLifecycleObserver(val activity: Activity) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            Logger.log("callerActivity destroyed, release callback")
            (activity as ComponentActivity).lifecycle.removeObserver(this)
            WeChatPlatform.lifecycleObserver = null
            WeChatPlatform.pendingCallback = null
            WeChatPlatform.callerActivity = null
        }
    }
}
