/*
 * Shows six fixed invite reward tiers in a row above a read-only SeekBar, and marks how far an
 * invite count has come. init lays out the tier cells with a Flow helper and overlays the bar.
 * setInviteUserCount then ticks the reached tiers, moves the bar and records the next tier. items
 * and dataList share indices because the cells are built in list order.
 */
package com.tools.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.api.InviteProgress
import com.tools.app.R
import com.tools.app.common.dpToPxInt

class InviteProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val dataList = mutableListOf(
        InviteProgress(1, "1天VIP"),
        InviteProgress(3, "3天VIP"),
        InviteProgress(10, "VIP周卡"),
        InviteProgress(20, "VIP月卡"),
        InviteProgress(30, "VIP季卡"),
        InviteProgress(50, "VIP年卡"),
    )

    private val items = mutableListOf<InviteProgressItemView>()
    private val seekBar: SeekBar

    /**
     * The tier after the highest one reached, or null once the last tier is reached.
     */
    var nextProgress: InviteProgress? = null
        private set

    init {
        //分享等级
        val flow = Flow(context).apply {
            setWrapMode(Flow.WRAP_NONE)
            setHorizontalStyle(Flow.CHAIN_SPREAD_INSIDE)
        }
        addView(flow, LayoutParams(-1, -2))

        //进度条
        seekBar = SeekBar(context).apply {
            progressDrawable = ContextCompat.getDrawable(context, R.drawable.bg_seek)
            thumb = ContextCompat.getDrawable(context, R.drawable.invite_progress_handle)
            setBackgroundResource(0)
            splitTrack = false
            // Each tier sits on an even step and the gap after it on an odd step, so six tiers
            // give a max of 10.
            max = dataList.size * 2 - 2
            isEnabled = false
            setPadding(0, 4.dpToPxInt(), 0, 4.dpToPxInt())
        }
        addView(
            seekBar,
            LayoutParams(0, 16.dpToPxInt()).apply {
                topMargin = 42.dpToPxInt()
                leftMargin = 25.dpToPxInt()
                rightMargin = 25.dpToPxInt()
                startToStart = LayoutParams.PARENT_ID
                topToTop = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
            }
        )

        dataList.forEach {
            val item = InviteProgressItemView(context).apply {
                // Flow references its members by id, so each cell needs one.
                id = View.generateViewId()
                setData(it)
            }
            addView(item, LayoutParams(50.dpToPxInt(), -2))
            flow.addView(item)

            items.add(item)
        }
    }

    fun setInviteUserCount(count: Int) {
        var progress = 0
        var index = -1
        // Example: a count of 15 reaches tiers 1, 3 and 10, so index is 2. Because 15 is past 10,
        // progress is 5 and the next tier is 20. A count of 0 reaches none, leaving progress 0 and
        // the first tier as next.
        dataList.forEachIndexed { i, data ->
            val isComplete = count >= data.needInviteCount
            items[i].setComplete(isComplete)
            if (isComplete) {
                if (count == data.needInviteCount) {
                    index = i
                    progress = i * 2
                } else {
                    index = i
                    progress = i * 2 + 1
                }
            }
        }
        nextProgress = dataList.getOrNull(index + 1)
        // A count above 50 gives 11, which the SeekBar clamps to its max of 10.
        seekBar.progress = progress
    }
}
