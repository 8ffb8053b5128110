/*
 * Logs activity lifecycle events through Logger, naming each activity's class, and passes every
 * resumed activity to the onResume function given to the constructor. Stopped and
 * save-instance-state events are neither logged nor forwarded. As an
 * Application.ActivityLifecycleCallbacks, it only sees events once registered with the
 * Application.
 */
package api

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tools.pay.Logger

class ActivityLifecycleLogger(@JvmField val onResume: (Activity) -> Unit) :
    Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        Logger.log("onActivityCreated ${activity.javaClass.name}")
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.log("onActivityStarted ${activity.javaClass.name}")
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.log("onActivityResumed ${activity.javaClass.name}")
        // The resume is logged before the callback runs, and any exception from onResume
        // propagates out of this lifecycle callback.
        onResume(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.log("onActivityPaused ${activity.javaClass.name}")
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {
        Logger.log("onActivityDestroyed ${activity.javaClass.name}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
