/*
 * Refreshes the bottom banner whenever user info arrives. For VIP users it removes the float view
 * and cancels its countdown. For non-VIP users it creates one only if none exists, a reward ad is
 * available and the drama is outside the product ids.
 */
package com.tools.app.ui

import app.login.model.UserInfo
import com.tools.app.CountDownManager
import com.tools.app.mvi.AppConfig
import com.tools.app.ui.view.CircleFloatView
import com.tools.pay.PaySdk

// Refreshes the pay state and shows or removes the circle float view
class UserInfoHandler(private val activity: DramaDetailActivity) {

    operator fun invoke(userInfo: UserInfo) {
        activity.updateBottomBanner()
        if (PaySdk.isVip()) {
            activity.floatView?.dismiss2()
            activity.floatView = null
            CountDownManager.cancelCircleCountDown()
        }
        else {
            // The null check keeps repeated calls from stacking views or countdowns.
            if (activity.floatView == null && AppConfig.isRewardAdAvailable() && !AppConfig.isInProductIds(activity.drama.dramaId)) {
                activity.floatView = CircleFloatView(activity)
                CountDownManager.startCircleCountDown(activity)
            }
        }
    }
}
