/*
 * Shows ranked API drama records with a position badge, cover, name, actors, up to three category
 * names, a description, a tag and a heat or search-count label. The searchRank flag, fixed at
 * construction, decides whether the secondary label shows search totals with a search icon or heat
 * with a hot icon. Taps read the holder's current adapter position and map that record for
 * DramaDetailActivity.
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
import com.tools.app.databinding.ItemRankBinding
import com.tools.app.db.DramaMapper

class RankAdapter(private val searchRank: Boolean = false) : BaseAdapter<ItemRankBinding, Drama2>() {
    
    private fun onItemClick(
        holder: BaseViewHolderWithBinding<ItemRankBinding>,
        adapter: RankAdapter,
        view: View
    ) {
        // Skips taps while the holder has no valid adapter position (-1).
        holder.bindingAdapterPosition.takeIf { it > -1 }?.let { index ->
            DramaDetailActivity.start(holder.itemView.context, DramaMapper.fromApiDrama(adapter.items[index]))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemRankBinding>, position: Int) {
        val item = items[position]
        holder.binding.apply {
            cover.loadImage(item.getCoverOrThumb())
            title.text = item.name
            if (item.heatValue > 0L) {
                hotLabel.visibility = View.VISIBLE
                hotLabel.text = item.getHotValueText()
            } else {
                hotLabel.visibility = View.GONE
            }

            // In heat mode, hotLabel and hot both show the heat value. In search mode, hot shows
            // totalSearch with the search icon, and each label hides itself when its own count is
            // zero or less.
            if (searchRank) {
                if (item.totalSearch > 0L) {
                    hot.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search2, 0, 0, 0)
                    hot.visibility = View.VISIBLE
                    hot.text = item.getSearchValueText()
                } else {
                    hot.visibility = View.GONE
                }
            } else {
                if (item.heatValue > 0L) {
                    hot.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hot2, 0, 0, 0)
                    hot.visibility = View.VISIBLE
                    hot.text = item.getHotValueText()
                } else {
                    hot.visibility = View.GONE
                }
            }

            item.actorNameList.orEmpty().apply {
                if (isNotEmpty()) {
                    actors.visibility = View.VISIBLE
                    actors.text = AppContext.context.resources.getString(
                        R.string.actors_value, joinToString(" "))
                } else {
                    actors.visibility = View.GONE
                }
            }
            // A null categoryList leaves the text null, so the view shows nothing. Only the first
            // three categories appear: five categories give three names joined by spaces.
            category.text = item.categoryList?.take(3)?.joinToString(" ") {
                it.categoryName.orEmpty()
            }
            desc.apply {
                // The description gets three lines when the actors row is hidden and two when
                // actors are shown.
                maxLines = if (item.actorNameList.isNullOrEmpty()) 3 else 2
                text = item.description
            }

            applyTag(item.labelCode ?: "", this.tag)

            // position is zero-based, so position 0 shows as "1" with the first-place background;
            // positions 3 and above share bg_rank_n.
            rank.text = item.position.plus(1).toString()
            rank.setBackgroundResource(when (item.position) {
                0 -> R.drawable.bg_rank_1
                1 -> R.drawable.bg_rank_2
                2 -> R.drawable.bg_rank_3
                else -> R.drawable.bg_rank_n
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemRankBinding> {
        return BaseViewHolderWithBinding(
            ItemRankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ).apply {
            itemView.setOnClickListener { onItemClick(this, this@RankAdapter, it) }
        }
    }
}
