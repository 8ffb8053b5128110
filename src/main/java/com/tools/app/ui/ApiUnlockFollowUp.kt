/*
 * Callback that unlocks the episode that is current when it runs, not when it was built.
 */
package com.tools.app.ui

class ApiUnlockFollowUp(private val activity: DramaDetailActivity) : () -> Unit {

    override fun invoke() {
        activity.unlockEpisode(activity.currentEpisodeNo)
    }
}
