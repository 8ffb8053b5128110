/*
 * Shows a draggable floating red-packet bubble whose ring fills as countdown ticks arrive. Each
 * time the ring fills, the bubble banks a growing coin reward, up to five rounds. onTick drives
 * the progress and calls advanceReward when the ring is full; advanceReward and
 * showRewardAnimation move to the next tier and then let ticking resume. Tapping the bubble plays
 * a rewarded video through watchAd, which credits the running total and, once the follow-up dialog
 * calls back, restarts from the first tier. The watchingAd flag is the shared pause switch: while
 * it is true, onTick does nothing.
 */
package com.tools.app.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.tools.app.CountDownManager
import com.tools.app.CountDownManager.TickListener
import com.tools.app.FlowEvents3
import com.tools.app.R
import com.tools.app.base.AppStorage
import com.tools.app.common.AdHelper
import com.tools.app.common.dpToPxFloat
import com.tools.app.common.dpToPxInt
import com.tools.app.common.showToast
import com.tools.app.databinding.LayoutVideoCircleBinding
import com.tools.app.flowbus.FlowBus
import com.tools.app.ui.dialog.NextAdDialog
import com.tools.app.ui.view.floating.DragFloatingWindow
import com.tools.pay.PayCoin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CircleFloatView(context: Context) : DragFloatingWindow(context), TickListener {
    private val binding = LayoutVideoCircleBinding.inflate(LayoutInflater.from(context))
    /**
     * Coins per round; the payout is the sum of the first rewardIndex entries, so rounds 1 to 5
     * pay 100, 180, 240, 280 and 300.
     */
    private val rewardValues = arrayOf(100, 80, 60, 40, 20)
    /**
     * Number of rounds banked so far; it starts at 1, so the first tier counts before any ring has
     * filled.
     */
    private var rewardIndex = 1
    /**
     * Pause flag read by onTick: it is set while an ad or reward animation runs and once all
     * rounds are done, and cleared when ticking may resume.
     */
    private var watchingAd = false
    /**
     * Ring progress in 0..1, kept outside the view so onShow can restore it.
     */
    private var lastProgress = 0f
    /**
     * Time for one full ring; each tick adds interval / countDownMillis, so 1000 ms ticks fill the
     * ring in 30 ticks.
     */
    private var countDownMillis = 30_000L

    init {
        super.setContentView2(binding.root)
        binding.progress.setStrokeWidth(3f.dpToPxFloat().toInt())
        binding.close.setOnClickListener {
            // Closing turns the bubble off for the day and also cancels the shared countdown.
            AppStorage.isTodayCircleEnable = false
            dismiss2()
            CountDownManager.cancelCircleCountDown()
        }
        binding.status.addCharOrder("0123456789")
        setLayoutNoLimits(5f.dpToPxFloat().toInt())
        setDragListener(DefaultLayoutParamsCallback().apply { bindWindow(this@CircleFloatView) })
        // Plays the first-tier "+100" animation without clearing the ring.
        showRewardAnimation(false)
        binding.root.setOnClickListener {
            // 广告激励
            watchAd()
            FlowBus.post(FlowEvents3, false)
        }
    }

    private fun updateStatusText() {
        // The text shows the running total, not the value of the current tier.
        if (rewardIndex >= 1) {
            binding.status.visibility = View.VISIBLE
            binding.status.setText(context.getString(R.string.receive_coin_with_value, sumRewardValues().toString()))
        } else {
            binding.status.visibility = View.INVISIBLE
            binding.status.setText(context.getString(R.string.receive_coin_with_value, "000"), false)
        }
    }

    private fun watchAd() {
        watchingAd = true
        // The context is cast to Activity, so the window must be built with an activity context.
        AdHelper.showRewardVideo(context as Activity, "转圈红包", onClose = {
            if (it.isRewardVerified()) {
                // Coins are credited in the activity's lifecycle scope when there is one,
                // otherwise in a new MainScope.
                resolveCoroutineScope().launch {
                    if (PayCoin.addCoin(sumRewardValues(), "CIRCLE_RED_PACKET")) { // 每次获得的金币
                        // Ticking stays paused until the dialog's callback puts the bubble back at
                        // round one with an empty ring.
                        NextAdDialog(context as Activity, sumRewardValues()) {
                            // 重置状态
                            rewardIndex = 1
                            watchingAd = false
                            lastProgress = 0f
                            binding.progress.progress = 0f
                            updateStatusText()
                            FlowBus.post(FlowEvents3, true)
                        }.show()
                    } else {
                        // On a failed credit or an unverified reward only the pause is lifted;
                        // rewardIndex and the ring keep their values, so the same total is offered
                        // again.
                        watchingAd = false
                        showToast(R.string.recharge_ad_fail)
                    }
                }
            } else {
                watchingAd = false
                showToast(R.string.receive_fail)
            }
        }, onError = {
            if (it == "LOAD_ERROR") {
                FlowBus.post(FlowEvents3, true)
                watchingAd = false
                showToast(R.string.ad_load_error)
            }
        })
    }

    private fun advanceReward() {
        // Pauses ticking while the next tier is shown; the branch below or the animation listener
        // lifts the pause.
        watchingAd = true
        rewardIndex++
        if (!isShowing()) {
            // 红包未显示，直接更新进度状态
            updateStatusText()
            binding.redBag.setImageResource(R.drawable.redbag2)
            if (!isRewardComplete()) {
                // 重新等待下一轮广告
                watchingAd = false
                binding.progress.progress = 0f
            }
        } else {
            showRewardAnimation(true)
        }
    }

    private fun sumRewardValues(): Long {
        // take stops at the array size, so an index above 5 still sums all five values.
        return rewardValues.take(rewardIndex).sumOf { it.toLong() }
    }

    private fun resolveCoroutineScope(): CoroutineScope {
        return (context as? FragmentActivity)?.lifecycleScope ?: MainScope()
    }

    override fun getDefaultX(): Int {
        // The default spot is 60dp in from the right screen edge and 200dp from the top.
        return displayMetrics.widthPixels - 60.dpToPxInt()
    }

    override fun getDefaultY(): Int {
        return 200.dpToPxInt()
    }

    fun isRewardComplete(): Boolean {
        // True once rewardIndex reaches 5; from then on onTick keeps the bubble paused until
        // watchAd resets it.
        return rewardIndex >= rewardValues.size
    }

    private fun showRewardAnimation(resetProgress: Boolean) {
        // The total text changes after 1 s, at the moment the "+value" label starts rising.
        binding.root.postDelayed({
            updateStatusText()
        }, 1000)

        // Shows the value of the tier just reached; for example, rewardIndex 3 gives "+60", and an
        // out-of-range index gives 0.
        val value = rewardValues.getOrNull(rewardIndex - 1) ?: 0
        binding.amount.text = "+$value"
        binding.amount
            .animate()  // 开始动画
            .translationY(-15f.dpToPxFloat())
            .setStartDelay(1000)
            .setDuration(1000)
            .withStartAction { binding.amount.visibility = View.VISIBLE }
            .withEndAction {
                binding.amount.translationY = 0f
                binding.amount.visibility = View.GONE
            }
            .start()

        binding.redBag.run {
            imageAssetsFolder = "circle_reward"
            setAnimation("circle_reward.json")
            repeatCount = 0
            playAnimation()
            // Old listeners are removed before adding one, so repeated calls do not stack end
            // handlers.
            removeAllAnimatorListeners()
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.redBag.setImageResource(R.drawable.redbag2)
                    // Resumes ticking once the animation ends unless all rounds are done; the init
                    // call passes false, so the ring is not cleared then.
                    if (!isRewardComplete()) {
                        watchingAd = false
                        if (resetProgress) {
                            lastProgress = 0f
                            binding.progress.progress = lastProgress
                        }
                    }
                }
            })
        }
    }

    override fun onTick(interval: Long) {
        if (watchingAd) {
            return
        }
        // Setting the pause here makes every later tick return at the first check.
        if (isRewardComplete()) {
            watchingAd = true
            return
        }
        val progress = binding.progress.progress
        // A full ring is handled on the tick after the one that filled it.
        if (progress >= 1f) {
            advanceReward()
        } else {
            // For example, progress 0.98 plus a 1000 ms tick gives about 1.013, which is clamped
            // to 1.
            lastProgress = (progress + interval.toFloat() / countDownMillis).coerceAtMost(1f)
            binding.progress.progress = lastProgress
        }
    }


    override fun onDismiss() {
        // Hiding lifts the pause unless all rounds are done, so any ticks that still arrive keep
        // filling the ring.
        if (!isRewardComplete()) {
            watchingAd = false
        }
    }

    override fun onShow() {
        // Pushes the saved progress back into the ring view when the window reappears.
        binding.progress.progress = lastProgress
    }

    /**
     * 默认的触摸拖动事件。
     */
    private class DefaultLayoutParamsCallback : DragFloatingWindow.DragListenerAdapter() {
        override fun onDragStart(params: WindowManager.LayoutParams) {

        }
    }
}
