/*
 * ViewHolder that runs the optional initBlock once, during construction, after the item view is
 * passed to RecyclerView.ViewHolder.
 */
package com.tools.app.base

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 通用ViewHolder
 */
open class BaseViewHolder(
    itemView: View,
    initBlock: (() -> Unit)?
) : RecyclerView.ViewHolder(itemView) {

    private val views: SparseArray<View> = SparseArray()

    init {
        initBlock?.invoke()
    }
}
