/*
 * Acts only when the resumed activity is the one it was built with: it passes that activity to
 * AuthLauncher, then starts authentication with the stored payload in ScopeProvider's scope.
 */
package com.tools.pay

import android.app.Activity
import kotlinx.coroutines.launch

class ResumeActivityListener(
    private val targetActivity: Activity,
    private val payload: String
) : (Activity) -> Unit {

    override fun invoke(resumeActivity: Activity) {
        if (targetActivity != resumeActivity) {
            return
        }
        AuthLauncher.handleResumedActivity(resumeActivity)
        ScopeProvider.scope.launch {
            AuthLauncher.authenticate(payload)
        }
    }
}
