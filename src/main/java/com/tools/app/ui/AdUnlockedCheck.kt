/*
 * Callback that unlocks episode epNo only if the play fragment's detail has isAdUnlock true.
 */
package com.tools.app.ui

class AdUnlockedCheck(
    private val activity: DramaDetailActivity,
    private val epNo: Int
) : () -> Unit {

    override fun invoke() {
        activity.playFragment?.shortPlayDetail?.let {
            // A null isAdUnlock counts as not unlocked.
            if (it.isAdUnlock == true) {
                activity.unlockEpisode(epNo)
            }
        }
    }
}
