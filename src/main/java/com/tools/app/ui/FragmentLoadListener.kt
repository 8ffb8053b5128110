/*
 * Hides the home screen's tabs and search icon while a refresh runs, then restores them.
 */
package com.tools.app.ui

class FragmentLoadListener(private val fragment: HomeDrawFragment) : DrawApiFragment.RefreshListener {
    override fun onFinish() {
        fragment.setControlsVisible(true)
    }

    override fun onStart() {
        fragment.setControlsVisible(false)
    }
}
