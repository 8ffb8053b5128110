/*
 * Handles the app's invite and share flows. autoBindInviteCode first tries a server-suggested
 * invite code and then a code taken from the clipboard. It shows a result dialog only if the last
 * bind attempt succeeded, and otherwise calls onEnd at once. For share returns,
 * registerShareListener must be called before the app leaves the foreground. A one-shot visibility
 * listener then removes itself on the next foreground event and posts to FlowBus only while
 * shareTriggered is true.
 */
package com.tools.app.mvi

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.tools.app.FlowBusTopics
import com.tools.app.common.Utils
import com.tools.app.flowbus.FlowBus
import com.tools.app.ui.dialog.ShareResultDialog
import com.xhroi.report.sdk.XHReportSdk
import kotlinx.coroutines.launch
import visibility.VisibilityListener

object ShareHelper {

    fun autoBindInviteCode(activity: FragmentActivity, onEnd: (() -> Unit)?) {
        // 自动绑定邀请码
        activity.lifecycleScope.launch {
            var isSuccess = false // 是否成功
            // 查询自动绑定的邀请码
            val autoInvite = Api.queryAutoInviteCode()
            if (autoInvite != null && !autoInvite.hasBind) {
                // 绑定邀请码
                val response = Api.bindInviteCode(autoInvite.inviterInviteCode ?: "")
                // A null inviter code is sent as an empty string rather than skipping the bind.
                isSuccess = response?.result?.success == true
            }
            // 尝试从剪切板中获取邀请码
            val clipboardText = Utils.readClipboardText().orEmpty()
            // The clipboard code is tried only if it is at least 8 characters and alphanumeric, so
            // "AB12CD34" qualifies while "AB12-CD3" does not.
            if (clipboardText.length >= 8 && Utils.isAlphanumeric(clipboardText)) {
                val response = Api.bindInviteCode(clipboardText)
                // 以剪切板邀请码的绑定结果为准
                isSuccess = response?.result?.success == true
            }
            if (isSuccess) {
                // 绑定成功，弹窗
                showShareResultDialog(activity, onEnd)
            } else {
                // 未成功，直接回调
                onEnd?.invoke()
            }
        }
    }

    fun showShareResultDialog(activity: FragmentActivity, onEnd: (() -> Unit)? = null) {
        // Triggers the watch-card time query before the dialog opens. onEnd runs only when the
        // dialog is dismissed.
        Data.queryWatchCardTime()
        ShareResultDialog(activity).apply {
            setOnDismissListener { onEnd?.invoke() }
        }.show()
    }

    fun afterShare(activity: ComponentActivity, actionAfterShare: (() -> Unit)? = null) {
        TaskCenter.markAppOpened()
        // A null action selects the default share-task reward. Either way, the app is marked as
        // opened first.
        if (actionAfterShare == null) {
            TaskCenter.getShareTaskReward(activity)
        } else {
            actionAfterShare()
        }
    }

    fun registerShareListener() {
        // The flag is set before the listener is added, so the first foreground event already sees
        // a pending share.
        shareTriggered = true
        XHReportSdk.getInstance().addListener(visibilityListener)
    }

    /**
     * Null and false both mean no share is pending; only true leads to a post.
     */
    private var shareTriggered: Boolean? = null

    private var visibilityListener: VisibilityListener = object : VisibilityListener {
        override fun onVisibilityChanged(isVisible: Boolean) {
            // 只监听从后台切换到前台的事件
            if (isVisible) {
                // 切换到前台时移除监听器
                XHReportSdk.getInstance().removeListener(this)
                // 触发分享回调
                if (shareTriggered == true) {
                    // The flag is cleared before posting, so a later foreground event does not
                    // post again.
                    shareTriggered = null
                    FlowBus.post(FlowBusTopics)
                }
            }
        }
    }
}
