/*
 * Draws a row of watch-time reward steps over a 2dp track, with a highlighted progress segment.
 * setSteps rebuilds everything from a list of (minutes threshold, reward value) pairs and the
 * watched duration in milliseconds. Each step takes one of three states: reached and already
 * claimed (greyed out), reached and unclaimed (tapping it claims the reward through TaskCenter),
 * or not reached. nextStep exposes the first step not yet reached.
 */
package com.tools.app.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tools.app.R
import com.tools.app.common.dpToPxInt
import com.tools.app.common.appColor
import com.tools.app.common.findFragmentActivity
import com.tools.app.common.isFastDoubleClick
import com.tools.app.databinding.LayoutWatchDramaProgressStepBinding
import com.tools.app.mvi.TaskCenter
import com.tools.app.utils.DensityUtils
import com.tools.app.utils.LogUtils
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

class WatchDramaStepView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    /**
     * The first pair in list order whose threshold is above the duration, or null if every step is
     * reached. Only setSteps writes it.
     */
    var nextStep: Pair<Int, Long>? = null
        private set

    fun setSteps(steps: List<Pair<Int, Long>>, duration: Long) {
        // Truncated to whole minutes, so 179999 ms gives 2. The thresholds themselves are compared
        // against the full millisecond value.
        val mins = duration.milliseconds.inWholeMinutes.toInt()
        LogUtils.e("watch drama duration ${mins}m")

        // Clears the old steps and their click listeners, so each call is a full rebuild. The
        // track view added next becomes child 0.
        removeAllViews()
        nextStep = null

        View(context).also {
            it.setBackgroundResource(R.drawable.shape_step_progress_bg)
            addView(
                it, LayoutParams(LayoutParams.MATCH_PARENT, 2.dpToPxInt()).also { params ->
                    params.topMargin = 34.dpToPxInt()
                    params.topToTop = LayoutParams.PARENT_ID
                }
            )
        }
        var progressWidth = 0
        // Before layout the width is 0, so the fallback is the screen width minus 60dp.
        var maxWidth = width - paddingLeft - paddingRight
        if (maxWidth <= 0) {
            maxWidth = DensityUtils.getScreenWidth() - 60.dpToPxInt()
        }
        steps.forEachIndexed { index, pair ->
            val binding = LayoutWatchDramaProgressStepBinding.inflate(LayoutInflater.from(context))
            binding.root.id = View.generateViewId()
            binding.step.text = pair.second.toString()
            binding.time.text = "${pair.first}分钟"

            // A step counts as reached when the duration is at least its threshold; for example,
            // 10 minutes needs 600000 ms.
            if (duration >= pair.first.minutes.inWholeMilliseconds) {
                if (TaskCenter.isDramaStepWatched(pair.first)) {
                    binding.step.setBackgroundResource(R.drawable.watch_step_complete)
                    binding.step.setTextColor(Color.WHITE)
                    binding.step.setDrawable(0, R.drawable.coin2_grey, 14.dpToPxInt(), 14.dpToPxInt())
                    binding.dot.setBackgroundResource(R.drawable.shape_step_complete)

                    binding.time.text = "${pair.first}分钟"
                    binding.time.setBackgroundResource(0)
                    binding.time.setTextColor(R.color.color_66.appColor)

                    binding.root.setOnClickListener(null)
                } else {
                    binding.step.setBackgroundResource(R.drawable.watch_step_sel)
                    binding.step.setTextColor(Color.WHITE)
                    binding.step.setDrawable(0, R.drawable.coin2, 14.dpToPxInt(), 14.dpToPxInt())
                    binding.dot.setBackgroundResource(R.drawable.shape_step_sel)

                    binding.time.setText(R.string.tap_me_to_receive)
                    binding.time.setBackgroundResource(R.drawable.bg_orange_btn)
                    binding.time.setTextColor(Color.WHITE)

                    binding.root.setOnClickListener {
                        // Ignores rapid repeat taps so the same reward is not claimed twice.
                        if (isFastDoubleClick()) {
                            return@setOnClickListener
                        }
                        // The claim runs only if a FragmentActivity can be found from this view's
                        // context.
                        findFragmentActivity(context)?.let {
                            TaskCenter.completeWatchDurationStepReward(
                                it, pair.first, pair.second.toLong()
                            )
                        }
                    }
                }
            } else {
                binding.step.setDrawable(0, R.drawable.coin2, 14.dpToPxInt(), 14.dpToPxInt())
                binding.step.setBackgroundResource(R.drawable.watch_step_not)
                binding.dot.setBackgroundResource(R.drawable.shape_step_not)

                binding.time.text = "${pair.first}分钟"
                binding.time.setBackgroundResource(0)
                binding.time.setTextColor(R.color.color_66.appColor)
                binding.root.setOnClickListener(null)

                // Only the first unreached step is kept; later unreached steps leave nextStep
                // unchanged.
                if (nextStep == null) {
                    nextStep = pair
                }
            }

            val itemWidth = 58.dpToPxInt()
            addView(
                binding.root, LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT).also {
                    it.topToTop = LayoutParams.PARENT_ID
                    it.leftToLeft = LayoutParams.PARENT_ID
                    // Center each step inside its equal share of the available width
                    val pp = maxWidth * 1f / (steps.size * 2)
                    it.leftMargin =
                        (pp * (index * 2 + 1) - itemWidth / 2).roundToInt()
                }
            )
            // When the minutes equal this threshold, the progress segment ends at the center of
            // this step.
            if (mins == pair.first) {
                val params = binding.root.layoutParams as LayoutParams
                progressWidth = params.leftMargin + binding.root.layoutParams.width / 2
            }
            // When the minutes are past this threshold, the segment extends half a slot beyond the
            // step's center, to the slot boundary. Later matching steps overwrite earlier ones.
            // Example: mins 12 with thresholds 5, 10 and 20 ends the segment at 150 + 50 = 200.
            if (mins > pair.first) {
                val params = binding.root.layoutParams as LayoutParams
                val pp = maxWidth * 1f / (steps.size * 2)
                progressWidth =
                    params.leftMargin + binding.root.layoutParams.width / 2 + pp.roundToInt()
            }
        }
        // Stays 0 when the minutes are below every threshold, so no segment is drawn.
        if (progressWidth > 0) {
            val progress = View(context)
            progress.setBackgroundResource(R.drawable.shape_step_progress)
            // Index 1 places the segment just after the track at index 0. It therefore draws over
            // the track but under the step views.
            addView(
                progress,
                1,
                LayoutParams(progressWidth, 2.dpToPxInt()).also {
                    it.topMargin = 34.dpToPxInt()
                    it.leftToLeft = LayoutParams.PARENT_ID
                    it.rightToRight = LayoutParams.PARENT_ID
                    it.topToTop = LayoutParams.PARENT_ID
                    // The bias of 0 with both side constraints pins the fixed-width segment to the
                    // left edge.
                    it.horizontalBias = 0f
                })
        }
    }
}
