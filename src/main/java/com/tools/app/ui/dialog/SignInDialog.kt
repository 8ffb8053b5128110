/*
 * Shows a non-cancelable, full-screen seven-day sign-in dialog, built entirely in its init block
 * from TaskCenter's reward list and from the streak and today flags in AppStorage. Each day cell
 * uses either the small or the big item layout and gets its reward, a label and colours for one of
 * three states: already claimed, today's unclaimed day, or a future day. The header hint and the
 * main button text are derived from the same streak count. A native feed ad is loaded into the
 * dialog only once it is shown, and signing in goes through TaskCenter.signInToday, from the
 * button or from today's cell.
 */
package com.tools.app.ui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.tools.app.AppContext
import com.tools.app.R
import com.tools.app.base.AppStorage
import com.tools.app.base.CommonDialog
import com.tools.app.common.AdHelper
import com.tools.app.common.appColor
import com.tools.app.databinding.DialogSignInBinding
import com.tools.app.databinding.LayoutSignInItemDialogBigBinding
import com.tools.app.databinding.LayoutSignInItemDialogBinding
import com.tools.app.mvi.TaskCenter
import com.tools.app.utils.SpanUtils

/**
 * The activity is used for string lookup, ad loading and signing in, and signing in casts it to
 * ComponentActivity, so any other Activity throws ClassCastException there.
 */
class SignInDialog(val activity: Activity) : CommonDialog(activity) {
    private val valueColor = Color.WHITE
    private val completedColor = Color.parseColor("#8F8F8F")
    private val futureColor = R.color.color_66.appColor
    private val highlightColor = R.color.red.appColor

    init {
        val binding = DialogSignInBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.close.setOnClickListener(::onCloseClick)
        binding.btn.setOnClickListener(::onReceiveClick)

        // Cells are matched to rewards by position, so reward i appears in the cell for day i + 1.
        // The list mixes two binding types, so each use tests which one it holds.
        val views = listOf(binding.day1, binding.day2, binding.day3, binding.day4, binding.day5, binding.day6, binding.day7)
        TaskCenter.signInRewards.forEachIndexed { index, coin ->
            val itemBinding = views[index]
            if (itemBinding is LayoutSignInItemDialogBinding) {
                itemBinding.value.text = "+$coin"
            } else if (itemBinding is LayoutSignInItemDialogBigBinding) {
                itemBinding.value.text = "+$coin"
            }
        }

        val days = AppStorage.signDays
        // The hint names tomorrow's reward, at index days + 1 while today is unsigned or at index
        // days once today is signed, and is omitted when that index is past the last reward.
        val nextIndex = if (AppStorage.signFinishToday) days else days + 1
        // With seven rewards, days = 3 unsigned gives index 4, and reward 4 appears in the hint,
        // while days = 6 unsigned gives index 7, so only the "6/7" streak is shown.
        if (nextIndex < TaskCenter.signInRewards.size) {
            binding.days.text = SpanUtils()
                .append("已连续签到 ")
                .append("$days/7")
                .setForegroundColor(R.color.red.appColor).setBold()
                .append(" 天，明日签到再得 ")
                .append("${TaskCenter.signInRewards[nextIndex]}").setForegroundColor(R.color.red.appColor).setBold()
                .append(" 金币")
                .create()
        } else {
            binding.days.text = SpanUtils()
                .append("已连续签到 ")
                .append("$days/7")
                .setForegroundColor(R.color.red.appColor).setBold()
                .append(" 天")
                .create()
        }

        views.forEachIndexed { index, itemBinding ->
            if (itemBinding is LayoutSignInItemDialogBinding) {
                update(itemBinding.root, itemBinding.day, itemBinding.value, itemBinding.icon, index, days)
            } else if (itemBinding is LayoutSignInItemDialogBigBinding) {
                update(itemBinding.root, itemBinding.day, itemBinding.value, itemBinding.icon, index, days)
                // Set after update, so big cells show this icon in every state and their icon
                // never changes between states.
                itemBinding.icon.setImageResource(R.drawable.coin3)
            }

            // Only the cell for today's unclaimed day relabels the button with its reward, and
            // once today is signed the button keeps the text from its layout.
            if (days == index && !AppStorage.signFinishToday) {
                binding.btn.text = AppContext.get().getString(R.string.sign_in_now_and_coin, TaskCenter.signInRewards[index])
            }
        }

        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable())
            it.setGravity(Gravity.CENTER)
            // -1 is MATCH_PARENT, so the transparent window fills the screen in both directions.
            it.setLayout(-1, -1)
        }

        setOnShowListener {
            onShowLoadAd(binding, it)
        }
    }

    private fun onShowLoadAd(binding: DialogSignInBinding, di: DialogInterface) {
        val sid = activity.getString(R.string.native_sid)
        // The callback uses only the first ad in the returned list and does nothing when the list
        // is null or empty.
        AdHelper.loadFeedAd2(activity, sid, callback = {
            val adData = it?.removeFirstOrNull()
            if (adData != null) {
                binding.adContainer.setTag(R.id.ad_tag_page, "签到弹窗")
                AdHelper.showNativeAd(binding.adContainer, adData)
            }
        })
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onReceiveClick(view: View) {
        TaskCenter.signInToday(activity as ComponentActivity)
        dismiss()
    }

    private fun onSignClick(view: View) {
        // Unlike the button, this keeps the dialog open, and update attaches it only to today's
        // unclaimed cell.
        TaskCenter.signInToday(activity as ComponentActivity)
    }

    /**
     * The state comes from comparing index with alreadySignDays. With 2 days signed and today
     * unsigned, cells 0 and 1 are claimed, cell 2 is today and clickable, and cells 3 to 6 are
     * future. Once today is signed, the cell at index alreadySignDays falls into the future branch
     * instead.
     */
    private fun update(root: View, day: TextView, value: TextView, icon: ImageView, index: Int, alreadySignDays: Int) {
        if (alreadySignDays == index && !AppStorage.signFinishToday) {
            root.isSelected = true
            root.isActivated = true
            root.setOnClickListener(::onSignClick)
            day.setText(R.string.today)
            day.setTextColor(highlightColor)
            value.setTextColor(valueColor)
            icon.setImageResource(R.drawable.coin2)
        } else {
            // Clears any earlier listener, so only today's cell can sign in.
            root.setOnClickListener(null)
            if (index >= alreadySignDays) {
                // 未来
                root.isActivated = true
                day.setTextColor(futureColor)
                // Future cells get a one-based day number, so index 3 reads as day 4.
                day.text = activity.getString(R.string.sign_in_day, index + 1)
                value.setTextColor(highlightColor)
                icon.setImageResource(R.drawable.coin2)
            } else {
                // 已领取
                root.isActivated = false
                day.setTextColor(completedColor)
                day.setText(R.string.sign_in_completed_simple)
                value.setTextColor(completedColor)
                icon.setImageResource(R.drawable.coin2_grey)
            }
        }
    }
}
