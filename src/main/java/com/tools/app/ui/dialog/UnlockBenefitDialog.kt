/*
 * Offers three ways out for a locked episode: sharing, watching a rewarded video when allowed, or
 * leaving without unlocking. All wiring happens in init: labels and button handlers are set, a
 * native ad is loaded each time the dialog is shown, and back presses and outside taps are
 * disabled. The callback receives an empty key and list when the user leaves, and "AD" with an
 * empty list after a verified reward for sources other than "api". For "api" sources,
 * unlockApiEpisodes runs with the callback after the follow-up dialog's action. The share path
 * only calls onShareClick.
 */
package com.tools.app.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup.LayoutParams

import app.api.DramaDetail

import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.base.CommonDialog
import com.tools.app.common.AdHelper
import com.tools.app.common.DramaReportHelper
import com.tools.app.common.showToast
import com.tools.app.common.appColor
import com.tools.app.common.getStringById
import com.tools.app.databinding.DialogUnlockBenefitBinding
import com.tools.app.db.Drama
import com.tools.app.mvi.AppConfig
import com.tools.app.utils.SpanUtils

import kotlinx.coroutines.launch

class UnlockBenefitDialog(
    private val context: BaseActivity,
    private val drama: Drama,
    private val epNo: Int,
    private val shortPlayDetail: DramaDetail?,
    onShareClick: () -> Unit,
    callback: (ak: String, idx: List<String>) -> Unit
) : CommonDialog(context) {
    init {
        val binding: DialogUnlockBenefitBinding = DialogUnlockBenefitBinding.inflate(getLayoutInflater())
        this.setContentView(binding.getRoot())
        // Closing reports an empty key and an empty list, the same result as the no-ad button
        // below.
        binding.close.setOnClickListener {
            dismiss()
            callback("", emptyList())
        }

        // Joins the share label with free_unlock_n formatted with AppConfig.planType; the red
        // color call follows the second append.
        binding.unlockEpisode.setText(
            SpanUtils()
                .append(
                    getStringById(
                        R.string.share
                    )
                )
                .append(
                    context.getString(
                        R.string.free_unlock_n,
                        AppConfig.planType
                    )
                )
                .setForegroundColor(R.color.red.appColor)
                .create()
        )

        // Sharing dismisses without invoking callback; any result is left to onShareClick.
        binding.shareButton.setOnClickListener {
            onShareClick()
            dismiss()
        }

        // && binds tighter than ||, so the ad path is offered when the detail exists and allows ad
        // unlock, or whenever the source is "csj", whatever the detail holds.
        if (shortPlayDetail != null && shortPlayDetail.adUnlock || drama.source == "csj") {
            // 显示看广告解锁
            binding.adButton.setIconResource(R.drawable.watch_ad)
            binding.adButton.setText(
                context.getString(
                    R.string.only_watch_ad_unlock,
                    AppConfig.planType
                )
            )
            binding.adButton.setOnClickListener {
                // Load errors reported as "LOAD_ERROR" show a toast; other error values show
                // nothing.
                AdHelper.showRewardVideo(
                    context,
                    "看视频解锁",
                    onClose = {
                        if (it.isRewardVerified())
                        {
                            DramaReportHelper.reportEvent("unlock_ad_suc")
                            dismiss()
                            NextAdDialog(
                                context,
                                0L,
                                1,
                                actionCallback = {
                                    if (drama.source == "api") {
                                        // For "api" sources the unlock runs as a coroutine in the
                                        // dialog's scope, given the detail, the episode number and
                                        // the callback; other sources report "AD" with an empty
                                        // list directly.
                                        getScope().launch {
                                            unlockApiEpisodes(
                                                shortPlayDetail,
                                                epNo,
                                                callback
                                            )
                                        }
                                    } else
                                        callback("AD", emptyList())
                                }
                            ).show()
                        }
                        else
                            showToast(R.string.unlock_fail)
                    },
                    onError = {
                        if (it == "LOAD_ERROR")
                            showToast(R.string.ad_load_error)
                    }
                )
            }
        } else {
            // Resource id 0 clears the icon, and the button then behaves like close.
            binding.adButton.setIconResource(0)
            binding.adButton.setText(getStringById(R.string.no_need))
            binding.adButton.setOnClickListener {
                dismiss()
                callback("", emptyList())
            }
        }

        setOnShowListener { dialog: DialogInterface ->
            AdHelper.loadFeedAd2(
                context,
                context.getString(R.string.native_sid)
            ) { list ->
                if (list != null) {
                    val ad = list.removeFirstOrNull()

                    if (ad != null) {
                        // The container is tagged with the same label passed to showRewardVideo
                        // before the ad is rendered into it.
                        binding.adContainer.setTag(
                            R.id.ad_tag_page,
                            "看视频解锁"
                        )
                        AdHelper.showNativeAd(
                            binding.adContainer,
                            ad
                        )
                    }
                }
            }
        }

        // With back presses and outside taps unable to dismiss, the dialog closes only through
        // close, share, the no-ad button or a verified reward.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val window = this.getWindow()
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.CENTER)
            window.setLayout(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }
    }
}
