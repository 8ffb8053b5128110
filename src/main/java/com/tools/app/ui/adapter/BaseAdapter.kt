/*
 * Base for the binding-based list adapters. It owns the item list, tells RecyclerView about
 * appends or full replacements, and can collapse a row without removing it from the count.
 */
package com.tools.app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.tools.app.base.BaseViewHolderWithBinding

abstract class BaseAdapter<VB : ViewBinding, T> : RecyclerView.Adapter<BaseViewHolderWithBinding<VB>>() {
    val items = mutableListOf<T>()

    private val selectedItems = mutableSetOf<T>()

    fun addItems(list: List<T>) {
        val start = items.size
        items.addAll(list)
        // The inserted range starts at the old size. For example, 3 existing items plus 2 new ones
        // notifies positions 3 and 4.
        notifyItemRangeInserted(start, list.size)
    }

    open fun setItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setHolderVisible(holder: RecyclerView.ViewHolder, isVisible: Boolean) {
        if (isVisible) {
            // The early return keeps the current layout params when the row is already visible,
            // instead of resetting them to MATCH_PARENT by WRAP_CONTENT on every bind.
            if(holder.itemView.visibility == View.VISIBLE) return

            holder.itemView.visibility = View.VISIBLE
            holder.itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        } else {
            holder.itemView.visibility = View.GONE
            // Zero-size layout params are set along with GONE, so the hidden row takes no space in
            // the list.
            holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        }
    }

    override fun getItemCount(): Int = items.size
}
