/*
 * Runnable that hides the activity's icp view and frees its layout space.
 */
package com.tools.app.ui

import android.view.View

class IcpHideRunnable(private val activity: DramaDetailActivity) : Runnable {
    override fun run() {
        activity.binding.icp.visibility = View.GONE
    }
}
