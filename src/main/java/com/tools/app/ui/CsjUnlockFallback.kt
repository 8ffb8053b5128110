/*
 * Callback that passes control to the activity's fallbackUnlock.
 */
package com.tools.app.ui

class CsjUnlockFallback(private val activity: DramaDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.fallbackUnlock()
    }
}
