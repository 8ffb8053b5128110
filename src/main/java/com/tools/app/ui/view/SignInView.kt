/*
 * Shows a seven-day sign-in strip: on creation it inflates the layout and labels each day cell
 * with its reward from TaskCenter.signInRewards and its day number, and updateSignInDays later
 * restyles every cell from the count of days already signed. Only the cell for the next unsigned
 * day, while today is not yet signed, gets a click listener, which passes the hosting
 * FragmentActivity to TaskCenter.signInToday.
 */
package com.tools.app.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tools.app.R
import com.tools.app.base.AppStorage
import com.tools.app.common.findFragmentActivity
import com.tools.app.common.appColor
import com.tools.app.databinding.LayoutSignInBinding
import com.tools.app.databinding.LayoutSignInItemBinding
import com.tools.app.mvi.TaskCenter

class SignInView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

    private val binding: LayoutSignInBinding
    private val selectColor = Color.WHITE
    private val disableColor = Color.parseColor("#8F8F8F")
    private val dayColor = R.color.color_66.appColor
    private val coinColor = R.color.red.appColor
    private var itemBindings: List<LayoutSignInItemBinding> = emptyList()

    init {
        inflate(context, R.layout.layout_sign_in, this)
        binding = LayoutSignInBinding.bind(this)
        initView()
    }

    private fun initView() {
        // Cell order is day order, so index 0 is day one, and rewards and sign-in counts map onto
        // these positions.
        itemBindings = listOf(
            binding.day1,
            binding.day2,
            binding.day3,
            binding.day4,
            binding.day5,
            binding.day6,
            binding.day7
        )
        val signInRewards = TaskCenter.signInRewards
        for ((index, reward) in signInRewards.withIndex()) {
            val day = index + 1
            // Each reward fills the cell at the same position, so the reward list must not be
            // longer than these seven cells.
            val binding = itemBindings[index]
            binding.value.text = "+$reward"
            binding.day.text = context.getString(R.string.sign_in_day, day)
        }
    }

    fun updateSignInDays(alreadySignDays: Int) {
        for ((index, binding) in itemBindings.withIndex()) {
            val day = index + 1
            // With alreadySignDays 2 and today unsigned, cells 0 and 1 get the grey completed
            // look, cell 2 becomes the clickable today cell and cells 3 to 6 keep the future
            // style; once today is signed, cell 2 falls to the future branch.
            if (alreadySignDays == index && !AppStorage.signFinishToday) {
                binding.root.isSelected = true
                binding.day.setText(R.string.today)
                binding.day.setTextColor(selectColor)
                binding.value.setTextColor(selectColor)
                binding.icon.setImageResource(R.drawable.coin2)
                binding.root.setOnClickListener {
                    findFragmentActivity(context)?.let { fa ->
                        TaskCenter.signInToday(fa)
                    }
                }
            } else {
                binding.root.isSelected = false
                // Clears any listener left from an earlier call, so only the current today cell
                // stays clickable.
                binding.root.setOnClickListener(null)
                if (index >= alreadySignDays) {
                    binding.day.setTextColor(dayColor)
                    binding.day.text = context.getString(R.string.sign_in_day, day)
                    binding.value.setTextColor(coinColor)
                    binding.icon.setImageResource(R.drawable.coin2)
                } else {
                    binding.day.setTextColor(disableColor)
                    binding.day.setText(R.string.sign_in_completed_simple)
                    binding.value.setTextColor(disableColor)
                    binding.icon.setImageResource(R.drawable.coin2_grey)
                }
            }
        }
    }

}
