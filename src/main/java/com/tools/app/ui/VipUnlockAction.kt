/*
 * Callback that starts a VIP unlock of the episode current at call time.
 */
package com.tools.app.ui

class VipUnlockAction(private val activity: DramaDetailActivity) : () -> Unit {

    override fun invoke() {
        activity.startUnlock(activity.currentEpisodeNo, "VIP")
    }
}
