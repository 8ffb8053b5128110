/*
 * Shows a list that mixes drama rows with native ad rows. Any String entry in items becomes an ad
 * slot, and every other entry is treated as a Drama. In selection mode each drama row shows a
 * checkbox, and the chosen dramaIds are kept in selectedIds. Row taps, selectAll and
 * clearSelection change that set and report it through selectionChangeListener. Ad rows load an ad
 * only when AdHelper's interval check lets the block run.
 */
package com.tools.app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.tools.app.App
import com.tools.app.AppContext
import com.tools.app.R
import com.tools.app.common.AdHelper
import com.tools.app.common.loadImage
import com.tools.app.common.clipRoundRect
import com.tools.app.ui.DramaDetailActivity
import com.tools.app.databinding.ItemDramaAdBinding
import com.tools.app.databinding.ItemDramaBinding
import com.tools.app.db.Drama

class DramaAdapter : RecyclerView.Adapter<DramaAdapter.Holder>() {
    private var longClickListener: ((Drama) -> Unit)? = null

    // 多选
    private var selectionMode = false

    private var selectionChangeListener: ((Set<Long>) -> Unit)? = null

    // 广告
    private val adViewType = 1
    /**
     * Holds Drama objects and String placeholders for ads. The placeholder's text is never read;
     * only its type matters.
     */
    private val items: MutableList<Any> = mutableListOf()
    private val adViews = mutableSetOf<View>()
    private var tagEnabled = true

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (holder) {
            is DramaHolder -> {
                // These casts rely on getItemViewType, which gives a DramaHolder to every entry
                // that isn't a String.
                val item = items[position] as Drama
                val binding = holder.binding as ItemDramaBinding
                binding.cover.loadImage(item.coverImage)
                binding.title.text = item.title
                binding.desc.text =
                    AppContext.get().getString(R.string.category_and_count, item.type, item.total)

                //  多选状态
                binding.checkbox.visibility = if (selectionMode) View.VISIBLE else View.GONE

                // The hot label shows only when duration is positive, with its text taken from
                // getHotValueText.
                if (item.duration > 0) {
                    binding.hot.visibility = View.VISIBLE
                    binding.hot.text = item.getHotValueText()
                } else {
                    binding.hot.visibility = View.GONE
                }

                if (selectionMode) {
                    // The checkbox image is refreshed only in selection mode; outside that mode
                    // the checkbox is GONE anyway.
                    updateCheckbox(binding.checkbox, selectedIds.contains(item.dramaId))
                }

                applyTag(item.tag, binding.tag, tagEnabled)

                // 事件
                holder.itemView.setOnClickListener {
                    if (selectionMode) {
                        val binding = holder.binding as ItemDramaBinding
                        val checkbox = binding.checkbox
                        // Membership is toggled by dramaId, and the checkbox image is updated
                        // directly instead of rebinding the row. The listener receives the live
                        // set.
                        if (selectedIds.contains(item.dramaId)) {
                            selectedIds.remove(item.dramaId)
                            updateCheckbox(checkbox, false)
                        } else {
                            selectedIds.add(item.dramaId)
                            updateCheckbox(checkbox, true)
                        }
                        selectionChangeListener?.invoke(selectedIds)
                    } else {
                        DramaDetailActivity.start(holder.binding.root.context, item)
                    }
                }
                holder.itemView.setOnLongClickListener {
                    longClickListener?.invoke(item)
                    // Returning true consumes the long press, so the click listener does not fire
                    // as well.
                    true
                }
            }

            else -> {
                adViews.add(holder.binding.root)
                // The native ad is requested only if AdHelper runs this block for this view;
                // otherwise the ad container is left as it is.
                AdHelper.runIfIntervalElapsed(holder.binding.root) {
                    AdHelper.showCardNative(
                        (holder.binding as ItemDramaAdBinding).ad,
                        App.instance.getString(R.string.native_vertical_sid)
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // For example, items [dramaA, "ad", dramaB] give view types 0, 1 and 0.
        return when (items[position]) {
            is String -> adViewType
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return when (viewType) {
            adViewType -> {
                val binding = ItemDramaAdBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Rounded clipping is applied once per created ad view, not on every bind.
                binding.ad.clipRoundRect(6f)
                AdHolder(binding)
            }

            else -> {
                val binding = ItemDramaBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                DramaHolder(binding)
            }
        }
    }

    fun addItems(list: List<Any>) {
        val start = items.size
        items.addAll(list)
        // As in the base adapter, the range starts at the old size, so appended rows are inserted
        // without rebinding the existing ones.
        notifyItemRangeInserted(start, list.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setTagEnabled(enable: Boolean) {
        // Only rows bound after this call pick up the change; nothing is notified here.
        tagEnabled = enable
    }

    // 多选 -------------

    private val selectedIds = mutableSetOf<Long>()

    /**
     * Returns the same set the adapter mutates, only typed read-only, so callers see later changes
     * to it.
     */
    fun getSelectedIds(): Set<Long> = selectedIds

    fun clearSelection() {
        selectedIds.clear()
        // The listener is invoked even when the selection was already empty.
        selectionChangeListener?.invoke(selectedIds)
    }

    fun setSelectionMode(value: Boolean) {
        selectionMode = value
        // A full rebind shows or hides the checkbox on every row. selectedIds is kept when the
        // mode is turned off.
        notifyDataSetChanged() // 通知 UI 刷新
    }

    // 设置选择状态变化监听
    fun setSelectionChangeListener(callback: ((Set<Long>) -> Unit)?) {
        selectionChangeListener = callback
    }

    fun updateCheckbox(checkBox: ImageView, isCheck: Boolean) {
        checkBox.setImageResource(if (isCheck) R.drawable.pay_sdk_check_yes else R.drawable.ic_check_no_white)
    }

    // 全选
    fun selectAll(select: Boolean) {
        // Ad placeholders are skipped, so only real dramaIds can be selected.
        val realDramaIds = items.filter { it is Drama }
            .map { (it as Drama).dramaId }

        if (select) {
            // Selecting adds to the existing set, so ids chosen earlier that are no longer in
            // items stay selected.
            selectedIds.addAll(realDramaIds)
        } else {
            // Deselecting clears every id, including ids not present in the current items.
            selectedIds.clear()
        }
        selectionChangeListener?.invoke(selectedIds)
        notifyDataSetChanged()
    }

    // 全选状态判断
    fun isAllSelected(): Boolean {
        // For example, with items [A, "ad", B], a selection of {A, B} returns true and {A} returns
        // false. Extra selected ids that aren't shown don't prevent a true result.
        if (selectedIds.isEmpty()) return false

        // 将 items 中的 Drama 项转换为 dramaId 列表
        val dramaItems = items.mapNotNull { (it as? Drama)?.dramaId }

        // Checks membership: every shown drama id must be in the selection, and there must be
        // at least one drama.
        return dramaItems.isNotEmpty() && selectedIds.containsAll(dramaItems)
    }

    // ------------------

    open class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    inner class DramaHolder(binding: ItemDramaBinding) : Holder(binding)

    inner class AdHolder(binding: ItemDramaAdBinding) : Holder(binding)
}
