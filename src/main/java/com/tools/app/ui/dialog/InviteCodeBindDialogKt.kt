/*
 * Binds an invite code through the API in the activity's lifecycle scope and routes the outcome to
 * one of three responses. On success it runs the optional callback and then shows a share result
 * dialog. An already-bound account gets a tip dialog that links to the invite screen, and anything
 * else shows a toast.
 */
package com.tools.app.ui.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.tools.app.ui.InviteActivity
import com.tools.app.common.showToast
import com.tools.app.mvi.Api
import kotlinx.coroutines.launch

fun bindInviteCode(activity: FragmentActivity, code: String, onBindSuccess : (() -> Unit)? = null) {
    activity.lifecycleScope.launch {
        val resp = Api.bindInviteCode(code)
        // A null response or result falls into the last branch, where a null message code yields
        // the generic failure text.
        val result = resp?.result
        if (result?.success == true) {
            onBindSuccess?.invoke()
            ShareResultDialog(activity).show()
        } else if (result?.hasBind == true) {
            Tip2Dialog(activity)
                .setTitleText("未成功获得畅看VIP")
                .setHtmlContent("您已被成功邀请过，试试去邀请其他好友~")
                .setSingleButton("邀请好友领福利") {
                    InviteActivity.start(activity)
                }
                .show()
        } else {
            val msgCode = resp?.message?.messageInfo
            val tips = when (msgCode) {
                "H4005" -> "邀请码不存在，请检查后重试"
                "H4006" -> "已经绑定过邀请码"
                else -> "绑定失败，请检查后重试"
            }
            showToast(tips)
        }
    }
}
