/*
 * Shows API drama records as small cards with a cover, name, category and episode line, an
 * optional heat label and a tag, and opens the detail screen when a card is tapped. The click
 * listener is attached once per view holder when the holder is created. So it looks up the
 * holder's current adapter position at tap time instead of keeping a bound item. The record at
 * that position is converted by DramaMapper and then passed to DramaDetailActivity.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.Drama2
import com.tools.app.AppContext
import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.loadImage
import com.tools.app.ui.DramaDetailActivity
import com.tools.app.databinding.ItemDramaSmallBinding
import com.tools.app.db.DramaMapper

class DramaSmallAdapter : BaseAdapter<ItemDramaSmallBinding, Drama2>() {

    private fun onItemClick(
        holder: BaseViewHolderWithBinding<ItemDramaSmallBinding>,
        adapter: DramaSmallAdapter,
        view: View
    ) {
        // bindingAdapterPosition is -1 (RecyclerView.NO_POSITION) while the holder is not bound to
        // an item, so such taps are ignored rather than indexing items with -1.
        holder.bindingAdapterPosition.takeIf { it > -1 }?.let { index ->
            DramaDetailActivity.start(view.context, DramaMapper.fromApiDrama(adapter.items[index]))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemDramaSmallBinding>, position: Int) {
        val item = items[position]
        holder.binding.apply {
            cover.loadImage(item.coverImage)
            title.text = item.name
            desc.text = AppContext.context.getString(R.string.category_and_count, item.categoryName, item.episodes)
            // Visibility is set in both branches because recycled holders keep the previous item's
            // state; GONE also frees the label's space when the heat value is zero or less.
            if (item.heatValue > 0L) {
                hot.visibility = View.VISIBLE
                hot.text = item.getHotValueText()
            } else {
                hot.visibility = View.GONE
            }
            
            // A null labelCode is passed on as an empty string.
            applyTag(item.labelCode ?: "", this.tag)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemDramaSmallBinding> {
        return BaseViewHolderWithBinding(
            ItemDramaSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ).apply {
            itemView.setOnClickListener { onItemClick(this, this@DramaSmallAdapter, it) }
        }
    }
}
