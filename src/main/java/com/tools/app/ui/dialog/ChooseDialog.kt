/*
 * A bottom-anchored episode picker that draws one cell per episode, up to drama.total, in a
 * six-column grid. The owner updates it through setDrama and setCurrentEpisode, which each store
 * the value and redraw every cell. Lock state is not stored. isLocked is asked again each time a
 * cell is bound, so redraws pick up changes. A tap dismisses the sheet first and then calls
 * onSelect.
 */
package com.tools.app.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.R
import com.tools.app.base.CommonDialog
import com.tools.app.common.dpToPxInt
import com.tools.app.databinding.DialogChooseBinding
import com.tools.app.db.Drama

/**
 * Bottom sheet of a drama's episodes: the current one is marked, locked ones carry a lock, and a
 * tap closes the sheet and hands the 1-based episode number to onSelect.
 */
class ChooseDialog(
    activity: Activity,
    private var drama: Drama,
    private val isLocked: (Int) -> Boolean,
    private val onSelect: (Int) -> Unit,
) : CommonDialog(activity) {

    private val binding = DialogChooseBinding.inflate(layoutInflater)
    /**
     * Episode number, 1-based to match the cell labels. It starts at the first episode until
     * setCurrentEpisode is called.
     */
    private var currentEpisode = 1
    private val adapter = EpisodeAdapter()

    init {
        setContentView(binding.root)
        binding.close.setOnClickListener { dismiss() }
        binding.title.text = drama.title
        binding.recyclerView.layoutManager = GridLayoutManager(context, 6)
        binding.recyclerView.adapter = adapter
        window?.apply {
            // A ColorDrawable with no color is transparent, which removes the window's default
            // background behind the sheet's own layout.
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setWindowAnimations(R.style.BottomInAndOutStyle)
        }
    }

    /**
     * The cell count follows the new drama's total, so the whole grid is redrawn.
     */
    fun setDrama(drama: Drama) {
        this.drama = drama
        binding.title.text = drama.title
        adapter.notifyDataSetChanged()
    }

    fun setCurrentEpisode(episode: Int) {
        currentEpisode = episode
        adapter.notifyDataSetChanged()
    }

    private inner class EpisodeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * A total of 0 gives an empty grid.
         */
        override fun getItemCount(): Int = drama.total

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 44.dpToPxInt())
                    .apply { setMargins(4.dpToPxInt(), 4.dpToPxInt(), 4.dpToPxInt(), 4.dpToPxInt()) }
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Position 0 is episode 1; position 9 is episode 10.
            val episode = position + 1
            val view = holder.itemView as TextView
            view.text = episode.toString()
            val current = episode == currentEpisode
            view.setTextColor(if (current) Color.WHITE else Color.parseColor("#333333"))
            view.setBackgroundColor(Color.parseColor(if (current) "#FF4D4F" else "#F2F2F2"))
            // The lock goes in the right-hand drawable slot. Passing 0 clears a lock left on a
            // recycled cell.
            view.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (isLocked(episode)) android.R.drawable.ic_lock_lock else 0, 0
            )
            view.setOnClickListener {
                // Dismissing happens before onSelect, so the selection handler runs with the sheet
                // already closing.
                dismiss()
                onSelect(episode)
            }
        }
    }
}
