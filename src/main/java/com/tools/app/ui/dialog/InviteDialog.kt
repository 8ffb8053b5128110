/*
 * Full-screen invite dialog that shows a cash amount from AppConfig and a one-day VIP reward, then
 * hands the user on to the invite flow. The end callback runs when the user leaves this flow. That
 * happens on the close button, on a cancel by back press or outside tap, or when the dialog
 * returned by showInviteDialog is dismissed after the main button. The rule button opens
 * InviteRuleDialog on top without closing this one. A native feed ad is requested every time the
 * dialog is shown.
 */
package com.tools.app.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.tools.app.R
import com.tools.app.base.CommonDialog
import com.tools.app.common.AdHelper
import com.tools.app.common.startBreathing
import com.tools.app.common.fenToYuanString
import com.tools.app.common.appColor
import com.tools.app.common.getStringById
import com.tools.app.common.showInviteDialog
import com.tools.app.databinding.DialogInviteBinding
import com.tools.app.mvi.AppConfig
import com.tools.app.utils.SpanUtils

class InviteDialog(val activity: FragmentActivity, end: () -> Unit) : CommonDialog(activity) {
    init {
        val binding = DialogInviteBinding.inflate(layoutInflater)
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
            // end is tied to the follow-up dialog's dismissal, so the caller continues only after
            // the invite dialog closes, not when this one does.
            showInviteDialog(activity).setOnDismissListener { end.invoke() }
        }
        // The amount is AppConfig.totalDuration passed through fenToYuanString, followed by the
        // currency unit string.
        binding.cash.text = SpanUtils().append(AppConfig.totalDuration.fenToYuanString()).append(getStringById(R.string.yuan))
            .setFontSize(19).setBold().setForegroundColor(R.color.text.appColor).create()
        binding.vipDays.text = SpanUtils().append("1").append("天VIP")
            .setFontSize(19).setBold().setForegroundColor(R.color.text.appColor).create()
        binding.btn.startBreathing()
        // A cancel does not go through the close button's handler, so it must call end itself.
        // Without this, back or an outside tap would leave the caller waiting.
        setOnCancelListener {
            end.invoke()
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.run {
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.CENTER)
            // -1 is MATCH_PARENT in both directions, so the window fills the screen.
            setLayout(-1, -1)
        }
        setOnShowListener {
            // Only the first ad returned is shown. A null or empty result leaves adContainer
            // empty. The tag records which page the ad belongs to.
            AdHelper.loadFeedAd2(activity, activity.getString(R.string.native_sid)) { ads ->
                ads?.removeFirstOrNull()?.let { ad ->
                    binding.adContainer.setTag(R.id.ad_tag_page, "邀请领现金弹窗")
                    AdHelper.showNativeAd(binding.adContainer, ad)
                }
            }
        }
    }
}
