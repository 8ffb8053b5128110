/*
 * Restyles a tab's custom view according to its selection state; a null tab, custom view or child
 * view is skipped without error.
 */
package com.tools.app.ui

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import com.tools.app.R
import com.tools.app.base.AppStorage

internal object TabStyleUpdater {
    fun updateTabStyle(
        tab: TabLayout.Tab?,
        selected: Boolean
    ) {
        if (selected) {
            // Selecting any tab turns off the stored new-channel red-dot flag, hides that tab's
            // dot and enlarges its title to 18sp.
            AppStorage.hasNewChannelRedDotEnable = false
            tab?.customView?.findViewById<View?>(R.id.dot)?.isVisible = false
            val tv = tab?.customView?.findViewById<TextView?>(R.id.tab_name)
            tv?.textSize = 18f
        } else {
            // An unselected title returns to 16sp.
            val tv = tab?.customView?.findViewById<TextView?>(R.id.tab_name)
            tv?.textSize = 16f
        }
    }
}
