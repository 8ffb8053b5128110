/*
 * Shows a full-screen, non-cancellable new-user gift dialog that grants coins after the user
 * watches a rewarded video. Tapping ok plays the reward ad. On a verified reward, it derives a
 * coin amount from the ad's ecpm, credits it through PayCoin, records the gift as received and
 * opens NextAdDialog; on failure it calls end and shows a toast. A native feed ad is loaded into
 * adContainer each time the dialog appears. The end callback runs on close, on failure, or from
 * NextAdDialog.
 */
package com.tools.app.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.tools.app.R
import com.tools.app.base.AppStorage
import com.tools.app.base.BaseActivity
import com.tools.app.base.CommonDialog
import com.tools.app.common.AdHelper
import com.tools.app.common.DramaReportHelper
import com.tools.app.common.appColor
import com.tools.app.common.getStringById
import com.tools.app.common.startBreathing
import com.tools.app.common.showToast
import com.tools.app.databinding.DialogGiftCoinBinding
import com.tools.pay.PayCoin
import kotlinx.coroutines.launch

class NewUserGiftDialog(context: BaseActivity, end: () -> Unit) : CommonDialog(context) {
    private val binding = DialogGiftCoinBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)

        binding.close.setOnClickListener {
            dismiss()
            end()
        }

        binding.desc.text = SpannableStringBuilder(getStringById(R.string.new_user_gift_desc)).apply {
            // Colors only the characters at indices 4 and 5 of the description, so the string must
            // be at least six characters long or setSpan throws.
            setSpan(ForegroundColorSpan(R.color.red.appColor), 4, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        binding.hand.startBreathing()

        binding.ok.setOnClickListener {
            DramaReportHelper.reportEvent("gift_click")
            // The first callback dismisses this dialog, the second receives the reward result, and
            // the third receives an error code.
            AdHelper.showRewardVideo(
                context, "新用户奖励",
                { dismiss() },
                { reward ->
                    if (reward.isRewardVerified()) {
                        // The crediting runs in the activity's lifecycle scope, so it is cancelled
                        // if the activity is destroyed.
                        context.lifecycleScope.launch {
                            // 获取ecpm 并根据ecpm设置不同的金币数
                            val adEcpm = reward.getEcpmInfo()?.ecpm
                            val ecpm = adEcpm?.toBigDecimalOrNull()?.toInt() ?: 0
                            // Coins equal ecpm divided by 1000, truncated. An ecpm of 30000 gives
                            // 30, while 5000 gives 5 and is raised to the minimum of 10. A missing
                            // or unparseable ecpm becomes 0 and also yields 10.
                            var giftCoin = (ecpm / 100f / 1000 * 100).toLong()
                            if (giftCoin < 10) {
                                giftCoin = 10
                            }
                            val suc = PayCoin.addCoin(giftCoin, "NEW_USER_COIN_AWARD")
                            if (suc) {
                                DramaReportHelper.reportEvent("gift_suc")
                                // The flag is set only after PayCoin reports success.
                                AppStorage.hasReceiveGiftCoin = true
                                NextAdDialog(context, giftCoin) { end() }.show()
                            } else {
                                end()
                                showToast(R.string.recharge_ad_fail)
                            }
                        }
                    } else {
                        end()
                        showToast(R.string.recharge_ad_fail)
                    }
                },
                {
                    if (it == "LOAD_ERROR") showToast(R.string.ad_load_error)
                }
            )
        }

        setOnShowListener {
            DramaReportHelper.reportEvent("gift_show")
            AdHelper.loadFeedAd2(context, context.getString(R.string.native_sid)) { ads ->
                ads?.removeFirstOrNull()?.let {
                    binding.adContainer.setTag(R.id.ad_tag_page, "新用户奖励")
                    AdHelper.showNativeAd(binding.adContainer, it)
                }
            }
        }

        // Back presses and outside taps do not close the dialog, so leaving it depends on the
        // close button or the ad flow.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        window?.apply {
            // A default ColorDrawable is transparent, so only the layout's own background is
            // visible.
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.CENTER)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }
}
