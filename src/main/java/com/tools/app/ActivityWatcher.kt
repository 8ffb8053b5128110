package com.tools.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tools.app.utils.LogUtils

/**
 * Registered by App once the startup gate lets the app start: logs each activity as it is
 * created, shown and destroyed.
 */
object ActivityWatcher : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LogUtils.log("activity created", activity.javaClass.simpleName)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        LogUtils.log("activity resumed", activity.javaClass.simpleName)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        LogUtils.log("activity destroyed", activity.javaClass.simpleName)
    }
}
