/*
 * Suspending unlock step. A COIN unlock with a known episode id calls Api.unlock and then
 * startApiUnlock. Every other case calls startUnlock.
 */
package com.tools.app.ui

import com.tools.app.mvi.Api

class PayUnlockAction(
    private val unlockType: String,
    private val activity: DramaDetailActivity,
    private val epNo: Int
) {

    suspend operator fun invoke() {
        if (unlockType != "COIN") {
            activity.startUnlock(epNo, unlockType)
        } else {
            val episodeId = activity.playFragment?.findEpisode(epNo)?.id
            // If no episode matches epNo, the plain unlock path is used.
            if (episodeId == null) {
                activity.startUnlock(epNo, unlockType)
                return
            }
            // If this throws, startApiUnlock is skipped.
            Api.unlock(listOf(episodeId))
            activity.startApiUnlock(epNo, unlockType, listOf(episodeId))
        }
    }


}
