/*
 * Full-screen VIP invite dialog with the same flow as InviteDialog, minus the reward text. Close
 * and cancel call end directly. The main button dismisses this dialog and calls end only when the
 * dialog from showInviteDialog is dismissed. The rule button stacks InviteRuleDialog on top. A
 * native feed ad is requested on every show.
 */
package com.tools.app.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.tools.app.R
import com.tools.app.base.CommonDialog
import com.tools.app.common.AdHelper
import com.tools.app.common.startBreathing
import com.tools.app.common.showInviteDialog
import com.tools.app.databinding.DialogInviteVipBinding

class InviteVipDialog(
    val activity: FragmentActivity,
    end: () -> Unit
) : CommonDialog(activity) {
    init {
        val binding = DialogInviteVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.close.setOnClickListener {
            this.dismiss()
            end.invoke()
        }
        binding.qa.setOnClickListener {
            InviteRuleDialog(activity).show()
        }
        binding.btn.setOnClickListener {
            this.dismiss()
            // end waits for the follow-up dialog's dismissal rather than this one's.
            showInviteDialog(activity).setOnDismissListener { end.invoke() }
        }
        binding.btn.startBreathing()
        // Needed because cancelling bypasses the close button's handler.
        setOnCancelListener {
            end.invoke()
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.run {
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.CENTER)
            setLayout(-1, -1)
        }
        setOnShowListener {
            // Only the first ad is used. Null or empty results leave adContainer blank.
            AdHelper.loadFeedAd2(activity, activity.getString(R.string.native_sid)) { ads ->
                ads?.removeFirstOrNull()?.let { ad ->
                    binding.adContainer.setTag(R.id.ad_tag_page, "邀请VIP弹窗")
                    AdHelper.showNativeAd(binding.adContainer, ad)
                }
            }
        }
    }
}
