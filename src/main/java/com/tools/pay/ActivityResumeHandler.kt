/*
 * Acts as a resume listener for one activity. When that activity resumes, it stops listening and
 * then checks the payment result in a coroutine, with loading shown around the check.
 */
package com.tools.pay

import android.app.Activity
import kotlinx.coroutines.launch

/**
 * 当指定的Activity再次onResume时触发：注销生命周期监听，并启动协程检查支付结果。
 */
class ActivityResumeHandler(private val activity: Activity) : (Activity) -> Unit {
    /**
     * 每当有Activity的onResume触发时被调用
     * @param it resume的Activity
     */
    override fun invoke(it: Activity) {
        // Resumes of any other activity are ignored.
        if (activity == it) {
            // 停止监听后续回调
            DouGongPay.unregisterLifecycleCallbacks(it)
            // 启动协程检查支付结果
            AccountManager.scope.launch {
                // 显示loading
                PaySdk.instance.showLoading(it)
                // 检查支付结果
                DouGongPay.instance.checkPayResult()
                // 关闭loading
                PaySdk.instance.dismissLoading(it)
            }
        }
    }
}
