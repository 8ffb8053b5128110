/*
 * Shows a full-screen reward dialog that cannot be cancelled and offers another rewarded video for
 * more coins, loading a native feed ad each time it appears. The close, only and custom buttons
 * dismiss it and run actionCallback. watchAd plays a video, turns its eCPM into coins and saves
 * them through PayCoin, and on success replaces itself with a new dialog carrying the running
 * total. The taskPending flag links watchAd to the dismiss listener, so only a dialog closed
 * without a saved reward ends the chain with a task event or coin shower.
 */
package com.tools.app.ui.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.tools.app.AppContext
import com.tools.app.R
import com.tools.app.TaskEvent
import com.tools.app.base.CommonDialog
import com.tools.app.common.AdHelper
import com.tools.app.common.isFastDoubleClick
import com.tools.app.common.showCoinShower
import com.tools.app.common.showToast
import com.tools.app.databinding.DialogNextBinding
import com.tools.app.flowbus.FlowBus
import com.tools.app.mvi.AppConfig
import com.tools.pay.PayCoin
import kotlinx.coroutines.launch

/**
 * coinValue is the running coin total shown to the user, and contentType picks the button layout
 * in updateContent, where 1 and 2 show custom text and any other value shows the plain coin line.
 */
class NextAdDialog(
    val activity: Activity,
    val coinValue: Long,
    private var contentType: Int = 0,
    val actionCallback: (() -> Unit)? = null
) : CommonDialog(activity) {
    private val binding = DialogNextBinding.inflate(layoutInflater)
    /**
     * Stays true unless a reward was saved, which tells the dismiss listener whether this dialog
     * is the last one in the chain.
     */
    private var taskPending = true

    init {
        setContentView(binding.root)

        binding.close.setOnClickListener {
            dismiss()
            actionCallback?.invoke()
        }
        binding.only.setOnClickListener {
            dismiss()
            actionCallback?.invoke()
        }

        binding.watchAd.setOnClickListener {
            // Guards against starting two reward videos from a quick double tap.
            if (it.isFastDoubleClick()) return@setOnClickListener
            watchAd()
        }

        binding.custom.setOnClickListener {
            dismiss()
            actionCallback?.invoke()
        }

        updateContent()

        binding.only.setText(activity.getString(R.string.only_receive_coin_with_value, coinValue), false)

        // With both turned off, the dialog closes only through its buttons or a saved reward.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        window?.apply {
            // A default ColorDrawable is transparent, so only the layout's own background shows
            // over the full-screen window.
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.CENTER)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        setOnShowListener {
            loadAd()
        }

        setOnDismissListener {
            // Reaching this branch means the dialog closed without a saved reward, and only
            // contentType 0 gets a closing effect.
            if (taskPending) {
                if (contentType == 0) {
                    if (activity is androidx.fragment.app.FragmentActivity) {
                        val task = activity.supportFragmentManager.findFragmentByTag("TASK")
                        // A resumed fragment tagged "TASK" is notified through FlowBus instead of
                        // showing the coin shower animation.
                        if (task != null && task.isResumed) {
                            FlowBus.post(TaskEvent)
                        } else {
                            activity.showCoinShower()
                        }
                    } else {
                        activity.showCoinShower()
                    }
                }
            }
        }
    }

    private fun loadAd() {
        // Only the first ad of the returned list is used, and nothing is shown if the list is null
        // or empty.
        AdHelper.loadFeedAd2(activity, context.getString(R.string.native_sid)) { ads ->
            ads?.removeFirstOrNull()?.let { ad ->
                binding.adContainer.setTag(R.id.ad_tag_page, "再看一个弹窗")
                AdHelper.showNativeAd(binding.adContainer, ad)
            }
        }
    }

    private fun updateContent() {
        when (contentType) {
            1 -> {
                // isInvisible keeps the coin line's space, so the layout does not shift when the
                // custom button replaces it.
                binding.only.isInvisible = true
                binding.custom.isVisible = true
                binding.custom.text = context.getString(
                    R.string.only_unlock_episode, AppConfig.planType
                )
            }

            2 -> {
                binding.only.isInvisible = true
                binding.custom.isVisible = true
                binding.custom.text = context.getString(
                    R.string.only_no_ad_duration, AppConfig.pageSizeValue
                )
            }

            else -> {
                binding.only.isVisible = true
                binding.custom.isGone = true
            }
        }
    }

    private fun watchAd() {
        AdHelper.showRewardVideo(activity, "再看一个弹窗", onClose = { listener ->
            if (listener.isRewardVerified()) {
                getScope().launch {
                    // A missing or unparsable eCPM becomes 0.
                    val ecpm = listener.getEcpmInfo()?.ecpm?.toBigDecimalOrNull()?.toInt() ?: 0
                    // An eCPM of 300000 gives 300000 / 100 / 1000 * 100 = 300 coins, while 5000
                    // gives 5, which is raised to the minimum of 10.
                    val coin = (ecpm / 100f / 1000f * 100).toLong().coerceAtLeast(10)
                    // 保存硬币
                    val saved = PayCoin.addCoin(coin, "AD_MORE_ONE")
                    if (saved) {
                        // Cleared before dismiss so the closing dialog skips the coin shower and
                        // task event, because the next dialog takes over the chain.
                        taskPending = false
                        dismiss()
                        // The 200 ms delay lets this dialog finish closing before the new one
                        // shows the total coinValue + coin.
                        AppContext.mainHandler().postDelayed({
                            NextAdDialog(activity, coinValue + coin, 0, actionCallback).show()
                        }, 200)
                    } else {
                        showToast(R.string.recharge_ad_fail)
                    }
                }
            } else {
                showToast(R.string.receive_fail)
            }
        }, onError = {
            if (it == "LOAD_ERROR") {
                showToast(R.string.ad_load_error)
            }
        })
    }
}
