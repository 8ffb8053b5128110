/*
 * Callback that unlocks the episode number captured at construction.
 */
package com.tools.app.ui

class CsjUnlockSuccess(
    private val activity: DramaDetailActivity,
    private val epNo: Int
) : () -> Unit {

    override fun invoke() {
        activity.unlockEpisode(epNo)
    }
}
