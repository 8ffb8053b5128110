/*
 * Updates the home task badge from a VIP flag and a signed-day count.
 */
package com.tools.app.ui

import androidx.core.view.isVisible
import com.tools.app.mvi.TaskCenter
import kotlinx.coroutines.flow.FlowCollector

internal class TaskCountCollector(
    private val fragment: HomeFragment
) : FlowCollector<Pair<Boolean, Int>> {

    override suspend fun emit(value: Pair<Boolean, Int>) {
        val (isVip, signedDays) = value
        val reward = if (isVip) {
            // signedDays indexes signInRewards directly, and an out-of-range or negative index
            // gives 0; for example, signedDays 3 shows the fourth entry.
            TaskCenter.signInRewards.getOrElse(signedDays) { 0L }
        } else {
            0L
        }
        // The badge shows only for a positive reward, as text such as "+50", so non-VIP users
        // always see it hidden.
        if (reward > 0) {
            fragment.binding.taskCount.isVisible = true
            fragment.binding.taskCount.text = "+$reward"
        } else {
            fragment.binding.taskCount.isVisible = false
        }
    }
}
