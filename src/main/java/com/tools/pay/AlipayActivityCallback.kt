/*
 * Reacts to an activity resume: when the resumed activity is the one captured at construction, it
 * queries the payment result behind a loading indicator.
 */
package com.tools.pay

import android.app.Activity
import kotlinx.coroutines.launch

internal class AlipayActivityCallback(
    private val activity: Activity
) : Function1<Activity, Unit> {

    override fun invoke(resumeActivity: Activity) {
        // Any other activity resuming is ignored.
        if (activity == resumeActivity) {
            EasyPayChannel.unregisterLifecycleCallbacks(resumeActivity)
            // 回到页面后查询支付结果
            ScopeProvider.scope.launch {
                PaySdk.showLoading(resumeActivity)
                EasyPayChannel.checkPayResult()
                PaySdk.dismissLoading(resumeActivity)
            }
        }
    }
}
