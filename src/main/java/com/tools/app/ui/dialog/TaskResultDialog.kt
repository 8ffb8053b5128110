/*
 * Shows a non-cancelable reward result dialog for a coin amount, with a native feed ad loaded once
 * it is shown. Closing it or taking only the base coins dismisses it, and the dismiss listener
 * then either posts TaskEvent to a resumed "TASK" fragment or plays the coin shower on the
 * activity. Watching a rewarded video instead, if the reward is verified, adds bonus coins derived
 * from the ad's eCPM. It then dismisses this dialog with that follow-up suppressed and opens
 * NextAdDialog with the combined total, and dismissTaskEnabled is the state that links the two
 * paths.
 */
package com.tools.app.ui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tools.app.AppContext
import com.tools.app.R
import com.tools.app.TaskEvent
import com.tools.app.base.CommonDialog
import com.tools.app.common.AdHelper
import com.tools.app.common.startBreathing
import com.tools.app.common.showCoinShower
import com.tools.app.common.showToast
import com.tools.app.databinding.DialogTaskResultBinding
import com.tools.app.flowbus.FlowBus
import com.tools.pay.PayCoin
import kotlinx.coroutines.launch

class TaskResultDialog(val activity: Activity, private val dialogTitle: String, val coinValue: Long, val page: String?) : CommonDialog(activity) {
    /**
     * Kept as a field because the ad callback fills its container after init has finished.
     */
    private val binding = DialogTaskResultBinding.inflate(layoutInflater)
    private var currentCoin = coinValue
    /**
     * Cleared only after the bonus is credited and before dismiss, so onDismissed skips its event
     * and animation while NextAdDialog takes over.
     */
    private var dismissTaskEnabled = true

    init {
        setContentView(binding.root)

        binding.close.setOnClickListener(::onCancelClick)
        binding.only.setOnClickListener(::onLaterClick)
        binding.watchAd.startBreathing()
        binding.watchAd.setOnClickListener(::onWatchAdClick)
        binding.title.setText(dialogTitle)
        binding.only.setText(activity.getString(R.string.only_receive_coin_with_value, currentCoin), false)

        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable())
            it.setGravity(Gravity.CENTER)
            it.setLayout(-1, -1)
        }

        setOnShowListener {
            onShowAd(it)
        }
        setOnDismissListener {
            // 显示金币掉落动画
            onDismissed(it)
        }
    }

    private fun watchAd() {
        AdHelper.showRewardVideo(activity, page, onClose = {
            if (it.isRewardVerified()) {
                getScope().launch {
                    val ecpmInfo = it.getEcpmInfo()
                    // The eCPM string is parsed and truncated to an Int, and a missing or
                    // unparseable value becomes 0.
                    val ecmp = ecpmInfo?.ecpm?.toBigDecimalOrNull()?.toInt() ?: 0
                    // 金币数 = eCPM/100/1000*100，至少 10 枚
                    val ecpmScore = (ecmp / 100f / 1000f * 100).toLong().coerceAtLeast(10L)
                    if (PayCoin.addCoin(ecpmScore, "AD_MORE_ONE")) {
                        dismissTaskEnabled = false
                        dismiss()
                        // NextAdDialog opens 200 ms later with the base plus the bonus, for
                        // example 30 + 50 = 80.
                        AppContext.mainHandler.postDelayed({
                            NextAdDialog(activity, coinValue + ecpmScore).show()
                        }, 200L)
                    } else {
                        // When addCoin returns false, this dialog stays open and no follow-up
                        // dialog appears.
                        showToast(R.string.recharge_ad_fail)
                    }
                }
            } else {
                // An unverified reward only shows a toast, with no coins added and the dialog left
                // open.
                showToast(R.string.receive_fail)
            }
        }, onError = WatchAdErrorCallback)
    }

    private fun onShowAd(di: DialogInterface) {
        // 加载 信息流广告
        loadAd()
    }

    private fun onDismissed(di: DialogInterface) {
        // Returns early after a credited ad, since NextAdDialog follows instead.
        if (!dismissTaskEnabled) return
        if (activity is FragmentActivity) {
            val fragment = activity.supportFragmentManager.findFragmentByTag("TASK")
            // The task fragment must exist and be resumed; otherwise, or when the host is not a
            // FragmentActivity, the coin shower plays here.
            if (fragment != null && fragment.isResumed) {
                FlowBus.post(TaskEvent)
                // 任务界面 独立处理动画
                return
            }
        }
        activity.showCoinShower()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onLaterClick(view: View) {
        dismiss()
    }

    private fun onWatchAdClick(view: View) {
        watchAd()
    }

    private fun loadAd() {
        val sid = context.getString(R.string.native_sid)
        AdHelper.loadFeedAd2(activity, sid, callback = {
            val adData = it?.removeFirstOrNull()
            if (adData != null) {
                // page may be null and is set as the tag as given.
                binding.adContainer.setTag(R.id.ad_tag_page, page)
                AdHelper.showNativeAd(binding.adContainer, adData)
            }
        })
    }

    /**
     * A stateless singleton, so it holds no reference to the dialog, and any error other than
     * LOAD_ERROR produces no message.
     */
    private object WatchAdErrorCallback : (String) -> Unit {
        override fun invoke(p1: String) {
            if (p1 == "LOAD_ERROR") {
                showToast(R.string.ad_load_error)
            }
        }
    }
}
