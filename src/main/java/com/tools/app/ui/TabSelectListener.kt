/*
 * Forwards tab selection changes to TabStyleUpdater. A reselected tab is styled as selected again,
 * which also clears its red dot again.
 */
package com.tools.app.ui

import com.google.android.material.tabs.TabLayout

internal class TabSelectListener : TabLayout.OnTabSelectedListener {
    private val updateSelect = TabStyleUpdater::updateTabStyle

    override fun onTabSelected(tab: TabLayout.Tab?) {
        updateSelect(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        updateSelect(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        updateSelect(tab, true)
    }
}
