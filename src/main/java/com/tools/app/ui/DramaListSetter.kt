/*
 * Hands each emitted drama list to the home screen's text flipper, which renders it through a new
 * DramaTextAdapter.
 */
package com.tools.app.ui

import com.tools.app.db.Drama

internal class DramaListSetter(
    private val fragment: HomeFragment
) : suspend (List<Drama>) -> Unit {

    override suspend fun invoke(list: List<Drama>) {
        fragment.binding.textFlipper.setData(
            list,
            DramaTextAdapter(fragment)
        )
    }
}
