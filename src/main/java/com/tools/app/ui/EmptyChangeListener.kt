/*
 * Callback that forwards each boolean emptiness flag to the fragment's updateEmptyState.
 */
package com.tools.app.ui

internal class EmptyChangeListener(private val fragment: ListFragment) : (Boolean) -> Unit {
    override fun invoke(empty: Boolean) {
        fragment.updateEmptyState(empty)
    }
}
