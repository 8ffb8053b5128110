/*
 * Sets the home VIP, message and red-dot icons from the user's VIP state and message count.
 */
package com.tools.app.ui

import androidx.core.view.isVisible
import app.login.model.UserInfo
import kotlinx.coroutines.flow.FlowCollector

internal class VipStateCollector(
    private val fragment: com.tools.app.ui.HomeFragment
) : FlowCollector<Pair<UserInfo?, Int>> {

    override suspend fun emit(value: Pair<UserInfo?, Int>) {
        val (userInfo, messageCount) = value
        // A null user counts as non-VIP.
        val isVip = userInfo?.isVip == true
        if (isVip) {
            fragment.binding.vipIcon.isVisible = false
            // The message icon appears only when isReportEnabled() is false, and the red dot needs
            // that icon plus a count above zero; for example, a count of 2 with reporting off
            // shows both.
            val showMessage = !com.tools.app.common.isReportEnabled()
            fragment.binding.messageIcon.isVisible = showMessage

            val showBadge =
                showMessage && messageCount > 0
            fragment.binding.redDot.isVisible = showBadge
        } else {
            // Non-VIP users see only the VIP icon.
            fragment.binding.vipIcon.isVisible = true
            fragment.binding.messageIcon.isVisible = false
            fragment.binding.redDot.isVisible = false
        }
    }
}
