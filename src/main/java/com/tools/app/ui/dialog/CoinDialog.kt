/*
 * Shows a full-screen, non-cancelable dialog announcing a coin reward, with an optional
 * rewarded-video button that credits the same amount again. The constructor fills every label
 * through one gradient-span helper and hides the doubling controls when doubling is off. Showing
 * the dialog loads a native feed ad into the ad container. Every dismissal, unless the flag was
 * cleared, either notifies a resumed task fragment over the event bus or opens the task screen. A
 * successful doubling clears that flag before dismissing and opens a follow-up dialog with twice
 * the amount.
 */
package com.tools.app.ui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.tools.app.R
import com.tools.app.TaskEvent
import com.tools.app.base.CommonDialog
import com.tools.app.common.AdHelper
import com.tools.app.common.dpToPxInt
import com.tools.app.common.getStringById
import com.tools.app.common.startActivity
import com.tools.app.ui.TaskActivity
import com.tools.app.common.showToast
import com.tools.app.databinding.DialogCoinBinding
import com.tools.app.flowbus.FlowBus
import com.tools.app.ui.view.GradientTextSpan
import com.tools.pay.PayCoin
import kotlinx.coroutines.launch

class CoinDialog(
    context: Activity,
    private val dialogTitle: String,
    private val coinValue: Long,
    private val canDouble: Boolean
) : CommonDialog(context) {

    private val activity = context
    private val binding = DialogCoinBinding.inflate(layoutInflater)

    // When true, dismissing the dialog refreshes or opens the task center.
    private var showTaskOnDismiss = true

    init {
        setContentView(binding.root)

        binding.close.setOnClickListener(::onCloseClick)
        binding.ok.setOnClickListener(::onReceiveClick)
        binding.doubleOk.setOnClickListener(::onCloseIconClick)
        binding.doubleBtn.setOnClickListener(::onDoubleClick)

        binding.title.text = buildStyledText(dialogTitle)
        binding.subTitle.text =
            buildStyledText(getStringById(R.string.coin_dialog_sub_title))
        binding.value.text = buildStyledText("+${coinValue}金币")
        
        binding.doubleTitle.text = buildStyledText(getStringById(R.string.double_success))
        // The doubled label is computed up front, so a coinValue of 50 shows +100金币 here.
        binding.doubleValue.text = buildStyledText("+${coinValue * 2}金币")

        // Without doubling, the subtitle and video button are hidden and the receive button is
        // restyled; clearing backgroundTintList first keeps any tint from recoloring the orange
        // drawable.
        if (!canDouble) {
            binding.subTitle.isVisible = false
            binding.doubleBtn.isVisible = false
            binding.ok.backgroundTintList = null
            binding.ok.setBackgroundResource(R.drawable.bg_orange_btn)
            binding.ok.setTextColor(Color.WHITE)
            binding.ok.setText(R.string.happy_to_receive)
        }

        setOnDismissListener(::onDismissed)
        setCanceledOnTouchOutside(false)
        // Neither the back key nor outside taps close it, so dismissal comes only from the buttons
        // or the doubling flow, and each of these passes through onDismissed.
        setCancelable(false)

        window?.apply {
            setDimAmount(0.85f)
            // A ColorDrawable with no color is transparent, so only the layout's own shapes and
            // the 0.85 dim show over the activity.
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.CENTER)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        setOnShowListener(::onShown)
    }

    private fun onCloseIconClick(view: View) {
        dismiss()
    }

    private fun onDoubleClick(view: View) {
        // The reward callback runs when the video closes; coins are credited only if the reward
        // was verified and PayCoin.addCoin reports success, and a failure at either step shows the
        // same toast.
        AdHelper.showRewardVideo(activity, onClose = { listener ->
            if (listener.isRewardVerified()) {
                getScope().launch {
                    if (PayCoin.addCoin(coinValue, "TASK_DOUBLE")) {
                        // The flag is cleared before dismiss so that onDismissed returns early,
                        // and NextAdDialog receives the doubled total.
                        showTaskOnDismiss = false
                        dismiss()
                        NextAdDialog(activity, coinValue * 2).show()
                    } else {
                        showToast(R.string.failed_to_double)
                    }
                }
            } else {
                showToast(R.string.failed_to_double)
            }
        }) { error ->
            if (error == "LOAD_ERROR") {
                showToast(R.string.ad_load_error)
            }
        }
    }

    private fun onDismissed(dialogInterface: DialogInterface) {
        if (!showTaskOnDismiss) {
            return
        }
        // A resumed fragment tagged TASK is notified through TaskEvent instead of launching
        // another TaskActivity; a non-fragment activity, or a missing or paused fragment, falls
        // through to starting the task screen.
        if (activity is FragmentActivity) {
            val fragment = activity.supportFragmentManager.findFragmentByTag("TASK")
            if (fragment != null && fragment.isResumed) {
                FlowBus.post(TaskEvent)
                return
            }
        }
        activity.startActivity<TaskActivity>()
    }

    private fun onShown(dialogInterface: DialogInterface) {
        val sid = activity.getString(R.string.native_sid)
        // Only the first returned ad is shown; a null or empty list leaves the container
        // unchanged.
        AdHelper.loadFeedAd2(activity, sid) { ads ->
            ads?.removeFirstOrNull()?.let { ad ->
                AdHelper.showNativeAd(binding.adContainer, ad)
            }
        }
    }

    /**
     * Wraps the whole string in one gradient span from #664700 to black with a 44dp line height;
     * the inclusive flags extend the span to text inserted at either end.
     */
    private fun buildStyledText(text: String): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(text)
        val span = GradientTextSpan(
            startColor = Color.parseColor("#664700"),
            endColor = Color.parseColor("#000000"),
            lineHeight = 44.dpToPxInt()
        )
        ssb.setSpan(span, 0, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return ssb
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onReceiveClick(view: View) {
        dismiss()
    }

    /**
     * Returns this so callers can chain it before show(); the flag is read only when the dialog is
     * dismissed.
     */
    fun setShowTask(show: Boolean): CoinDialog {
        this.showTaskOnDismiss = show
        return this
    }
}
