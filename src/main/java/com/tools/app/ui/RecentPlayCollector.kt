/*
 * Shows a recent-play banner on the home screen for each emitted drama. Emissions are ignored once
 * pendingFlag is set, and csj dramas are skipped while the DJX SDK has not started. Otherwise the
 * RecentPlayView is created lazily, added to the root layout and given the drama.
 */
package com.tools.app.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bytedance.sdk.djx.DJXSdk
import com.tools.app.common.dpToPxInt
import com.tools.app.db.Drama
import com.tools.app.ui.view.RecentPlayView

internal class RecentPlayCollector(
    private val fragment: HomeFragment
) : suspend (Drama?) -> Unit {
    override suspend fun invoke(drama: Drama?) {
        // Once the setData callback reports true, pendingFlag stays set and blocks every later
        // emission.
        if (fragment.pendingFlag == true) {
            return
        }
        if (drama?.source == "csj" && !DJXSdk.isStartSuccess()) {
            return
        }
        // A view is created only when none is held, so repeated emissions reuse it.
        if (fragment.recentPlayView == null) {
            fragment.recentPlayView = RecentPlayView(fragment.requireActivity())
            fragment.binding.root.addView(
                fragment.recentPlayView!!,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The width is MATCH_CONSTRAINT between the parent's start and end, so the
                    // banner spans the screen minus 13dp on each side and sits 8dp above the
                    // bottom.
                    leftMargin = 13.dpToPxInt()
                    rightMargin = 13.dpToPxInt()
                    bottomMargin = 8.dpToPxInt()
                    bottomToBottom = ConstraintSet.PARENT_ID
                    startToStart = ConstraintSet.PARENT_ID
                    endToEnd = ConstraintSet.PARENT_ID
                }
            )
        }
        fragment.recentPlayView?.setData(drama) {
            // The callback drops the fragment's reference, so the next emission that gets this far
            // builds a new view.
            fragment.recentPlayView = null
            if (it) {
                fragment.pendingFlag = true
            }
        }
    }
}
