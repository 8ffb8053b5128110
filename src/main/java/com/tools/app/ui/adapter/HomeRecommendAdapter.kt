/*
 * Renders one home-screen row that holds three recommended dramas, a change button and an optional
 * recently-watched strip. Callers assign dramas, recentlyDrama and clickListener and must then
 * notify the adapter themselves, because these setters do not. clickListener receives null when
 * the change button is tapped and the recent drama when its strip is tapped. Tapping one of the
 * three cards opens the detail screen directly.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.AppContext
import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.loadImage
import com.tools.app.common.setClickListeners
import com.tools.app.common.setItemVisible
import com.tools.app.ui.DramaDetailActivity
import com.tools.app.databinding.ItemDrama3Binding
import com.tools.app.databinding.ItemRecommendBinding
import com.tools.app.db.Drama

class HomeRecommendAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemRecommendBinding>>() {

    /**
     * Only a list of exactly three is displayed; any other size, including empty, hides the row.
     */
    var dramas = emptyList<Drama>()
    var recentlyDrama: Drama? = null
    
    var clickListener: (Drama?) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemRecommendBinding> {
        return BaseViewHolderWithBinding(
            ItemRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemRecommendBinding>, position: Int) {
        // The block is only shown when exactly three recommendations are present
        holder.setItemVisible(dramas.size == 3)
        if (dramas.size == 3) {
            holder.binding.apply {
                
                // Local extension declared inside the bind so that it can fill one card's binding
                // from a given item; each call also sets that card's click listener to open the
                // item it was given.
                fun ItemDrama3Binding.bindItem(item: Drama) {
                    title.text = item.title
                    desc.text = AppContext.context.getString(R.string.drama_count, item.total)
                    status.text = item.statusText()
                    cover.loadImage(item.coverImage)

                    fun openDrama(it: View) {
                        DramaDetailActivity.start(root.context, item)
                    }
                    root.setOnClickListener { openDrama(it) }
                }
                
                item1.bindItem(dramas[0])
                item2.bindItem(dramas[1])
                item3.bindItem(dramas[2])

                change.setOnClickListener {
                    clickListener.invoke(null)
                    // rotationBy adds a full turn to the current rotation, so every tap spins the
                    // icon again instead of leaving it at a fixed angle.
                    changeIcon.animate().rotationBy(360f).setDuration(500).start()
                }
                
                // Hidden when there is no recent drama, so a strip from an earlier bind does not
                // stay on screen.
                recentlyGroup.visibility = if (recentlyDrama != null) View.VISIBLE else View.GONE
                recentlyDrama?.run {
                    recentlyTitle.text = title
                    recentlyDesc.text = AppContext.context.getString(R.string.drama_count, total) + " | " + statusText()
                    recentlyProgress.text = AppContext.context.getString(R.string.recently_index, rank)
                    // Inside run, this is the recent Drama, so a tap on any of the three views
                    // reports that drama to clickListener.
                    setClickListeners(recentlyTitle, recentlyProgress, recentlyDesc) {
                        clickListener.invoke(this)
                    }
                }
            }
        }
    }

    /**
     * Always one row; the visibility set in onBindViewHolder decides whether the block is actually
     * seen.
     */
    override fun getItemCount(): Int = 1
}
