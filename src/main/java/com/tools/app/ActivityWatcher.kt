package com.tools.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Registered by App once the startup gate lets the app start; App's own callbacks beside it log
 * each activity's steps, so this one does nothing of its own.
 */
object ActivityWatcher : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
