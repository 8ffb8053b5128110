/*
 * Dialog result callback. A non-empty unlock type starts an API unlock of the current episode, and
 * an empty one just clears unlockDialog.
 */
package com.tools.app.ui

class UnlockTypeListener(private val activity: DramaDetailActivity) : (String, List<String>) -> Unit {

    override fun invoke(unlockType: String, unlockApiEpisodeIds: List<String>) {
        if (unlockType.length > 0) {
            activity.startApiUnlock(activity.currentEpisodeNo, unlockType, unlockApiEpisodeIds)
        } else {
            activity.unlockDialog = null
        }
    }
}
