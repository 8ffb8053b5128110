/*
 * Lists stored drama records from the db package as history rows with a cover, a title and an
 * index text built from the record's rank. Tapping a row opens the detail screen. The record is
 * handed to DramaDetailActivity as it is, with no mapping step.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tools.app.AppContext
import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.loadImage
import com.tools.app.ui.DramaDetailActivity
import com.tools.app.databinding.ItemHistoryBinding
import com.tools.app.db.Drama

class HistoryAdapter : BaseAdapter<ItemHistoryBinding, Drama>() {

    private fun onItemClick(
        holder: BaseViewHolderWithBinding<ItemHistoryBinding>,
        item: Drama,
        view: View
    ) {
        DramaDetailActivity.start(holder.itemView.context, item)
    }

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemHistoryBinding>, position: Int) {
        val historyItem = items[position]
        holder.binding.apply {
            cover.loadImage(historyItem.coverImage)
            title.text = historyItem.title
            desc.text = AppContext.context.getString(R.string.drama_index, historyItem.rank)
            // The listener is set again on every bind and captures this bind's item, so a recycled
            // holder always opens the item it is currently showing.
            holder.itemView.setOnClickListener { onItemClick(holder, historyItem, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemHistoryBinding> {
        return BaseViewHolderWithBinding(
            ItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
