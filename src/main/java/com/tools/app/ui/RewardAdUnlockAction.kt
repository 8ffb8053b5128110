/*
 * Plays a reward ad for epNo when one is ready and loaded, then checks whether the ad unlocked the
 * episode. Otherwise it calls fallbackUnlock.
 */
package com.tools.app.ui

import com.tools.app.common.AdHelper

class RewardAdUnlockAction(
    private val activity: DramaDetailActivity,
    private val epNo: Int
) : () -> Unit {

    override fun invoke() {
        if (AdHelper.isRewardAdReady() && activity.rewardAd != null) {
            activity.playRewardAd(epNo, AdUnlockedCheck(activity, epNo))
        } else {
            activity.fallbackUnlock()
        }
    }
}
