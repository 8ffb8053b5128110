/*
 * Reloads the owner fragment's data as a refresh, ignoring its Boolean argument.
 */
package com.tools.app.ui

internal class ListRecommendEmptyRetry(
    private val owner: ListRecommendFragment,
) : (Boolean) -> Unit {

    override fun invoke(ignored: Boolean) {
        owner.loadData(true)
    }
}
