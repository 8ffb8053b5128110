/*
 * Reward click handler. Only a granted reward (true) clears the flag, closes the pending dialog
 * and then plays an api drama or starts an AD unlock. A null or false flag requests the share-task
 * reward.
 */
package com.tools.app.ui

import com.tools.app.mvi.TaskCenter

class RewardClickAction(private val activity: DramaDetailActivity) : () -> Unit {

    override fun invoke() {
        if (activity.rewardGranted == true) {
            activity.rewardGranted = null
            activity.pendingDialog?.dismiss()
            if (activity.drama.source == "api") {
                activity.playApiDrama()
            } else {
                activity.startUnlock(activity.currentEpisodeNo, "AD")
            }
        } else {
            TaskCenter.getShareTaskReward(activity)
        }
    }
}
