/*
 * Shows a full-screen dialog that offers a rewarded video to unlock episodes and reports the
 * outcome through a callback. Closing or cancelling reports an empty result. A verified reward
 * dismisses the dialog and shows NextAdDialog. When NextAdDialog calls back, the dialog either
 * unlocks API episodes in a coroutine or reports "AD" with no ids. A native ad is loaded into the
 * dialog each time it is shown.
 */
package com.tools.app.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.api.DramaDetail
import com.tools.app.AppContext
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.base.CommonDialog
import com.tools.app.common.AdHelper
import com.tools.app.common.DramaReportHelper
import com.tools.app.common.showToast
import com.tools.app.databinding.DialogUnlockAdBinding
import com.tools.app.db.Drama
import com.tools.app.mvi.AppConfig
import kotlinx.coroutines.launch

/**
 * The callback gets "" and an empty list when nothing is unlocked. Otherwise it gets "AD" with the
 * unlocked episode ids, and the list is empty for non-api dramas.
 */
class AdUnlockDialog(
    private val activity: BaseActivity,
    private val drama: Drama,
    private val epNo: Int,
    private val shortPlayDetail: DramaDetail?,
    callback: (
        result: String,
        unlocked: List<String>
    ) -> Unit
) : CommonDialog(activity) {

    private val binding = DialogUnlockAdBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(binding.root)

        binding.close.setOnClickListener {
            dismiss()
            callback("", listOf())
        }
        val str = activity.getString(R.string.watch_ad_full_to_unlock_n, AppConfig.planType)
        val spannable = SpannableString(str)
        // 1. 仅计算 n 的位置
        val start = str.lastIndexOf(AppConfig.planType.toString())
        val end = start + AppConfig.planType.toString().length
        // 2. 修改颜色
        val color = ContextCompat.getColor(AppContext.get(), R.color.colorPrimary)
        spannable.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // Uses the same start and end as the colour span, so both styles cover exactly the count.
        spannable.setSpan(
            AbsoluteSizeSpan(20, true), // true 表示这个值是以 SP 为单位
            start,
            end,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // 5. 设置回 TextView
        binding.desc.setText(spannable)

        binding.ok.setOnClickListener {
            DramaReportHelper.reportEvent("unlock_ad_click")
            // Only a verified reward goes on to unlocking. An unverified close keeps this dialog
            // open and shows a failure toast.
            AdHelper.showRewardVideo(activity, "广告解锁弹窗", onClose = {
                if (it.isRewardVerified()) {
                    DramaReportHelper.reportEvent("unlock_ad_suc")
                    dismiss()
                    NextAdDialog(activity, 0L, 1) {
                        // 解锁视频
                        if (drama.source == "api") {
                            // unlockApiEpisodes suspends, so it runs in the dialog's scope and
                            // reports through the same callback.
                            getScope().launch {
                                unlockApiEpisodes(shortPlayDetail, epNo, callback)
                            }
                        } else {
                            callback("AD", listOf())
                        }
                    }.show()
                } else {
                    showToast(R.string.unlock_fail)
                }
            }, onError = {
                if (it == "LOAD_ERROR") {
                    showToast(R.string.ad_load_error)
                }
            })
        }

        setOnCancelListener {
            callback("", listOf())
        }

        setOnShowListener {
            DramaReportHelper.reportEvent("unlock_ad_show")
            // Only the first ad of the returned list is displayed. A null or empty list leaves the
            // container untouched.
            AdHelper.loadFeedAd2(activity, activity.getString(R.string.native_sid)) { ads ->
                ads?.removeFirstOrNull()?.let {
                    binding.adContainer.setTag(R.id.ad_tag_page, "广告解锁弹窗")
                    AdHelper.showNativeAd(binding.adContainer, it)
                }
            }
        }

        window?.apply {
            // An empty ColorDrawable makes the window background transparent, and MATCH_PARENT on
            // both axes makes the dialog cover the screen.
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.CENTER)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }
}
