/*
 * Builds the task screen: coin balance with a recharge link, invite and share entries, a daily
 * sign-in card and a list of daily task rows. onCreate reads the back-button flag, then
 * onViewCreated runs initView for static wiring and initData for the observers. TaskCenter flows
 * drive the dynamic parts: each task-list emission rebuilds every row, and each sign-in emission
 * rewrites the sign-in card. Coins are refreshed when the fragment becomes visible, after a return
 * from recharge, and shortly after a TaskEvent. onResume refreshes pending tasks and may show the
 * sign-in dialog once per day.
 */
package com.tools.app.ui

import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tools.app.AppContext
import com.tools.app.CountDownManager
import com.tools.app.R
import com.tools.app.TaskEvent
import com.tools.app.FlowBusTopics
import com.tools.app.base.AppStorage
import com.tools.app.base.BaseFragment
import com.tools.app.common.*
import com.tools.app.databinding.FragmentTaskBinding
import com.tools.app.databinding.LayoutTaskBinding
import com.tools.app.flowbus.FlowBus
import com.tools.app.mvi.AppConfig
import com.tools.app.mvi.SessionState
import com.tools.app.mvi.ShareHelper
import com.tools.app.mvi.TaskCenter
import com.tools.app.ui.dialog.SignInDialog
import com.tools.app.ui.view.WatchDramaStepView
import com.tools.app.utils.SpanUtils
import com.tools.pay.PayCoin
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.math.ceil
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class TaskFragment : BaseFragment() {
    /**
     * The binding is inflated once per fragment instance by the lazy delegate, so every
     * onCreateView returns the same root view.
     */
    private val binding by lazy { FragmentTaskBinding.inflate(layoutInflater) }
    private var showBack = false
    /**
     * Holds the sign-in dialog that is showing, so onResume does not open a second one; its
     * dismiss listener sets it back to null.
     */
    private var signInDialog: SignInDialog? = null

    companion object {
        /**
         * Stores the flag under getExtraKey(), and onCreate reads it back from the same key into
         * showBack before initView uses it.
         */
        fun newInstance(showBack: Boolean = false): TaskFragment {
            return TaskFragment().apply {
                arguments = Bundle().apply { putBoolean(getExtraKey(), showBack) }
            }
        }
    }

    private fun initView() {
        with(binding) {
            // Pads the content with the system-bar insets at top and bottom. It returns the insets
            // unchanged, so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(content) { v, insets ->
                val statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(v.paddingLeft, statusBars.top, v.paddingRight, statusBars.bottom)
                insets
            }
            back.isVisible = showBack
            back.setOnClickListener { activity.onBackPressed() }
            gold.addCharOrder("0123456789")
            toRecharge.isVisible = isCoinEnabled()
            toRecharge.paintFlags = toRecharge.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // Opens recharge and then suspends until this fragment has been paused and resumed
            // again. That marks the return from RechargeActivity, and only then are the coins
            // reloaded.
            toRecharge.setOnClickListener {
                RechargeActivity.launch(activity)
                lifecycleScope.launch {
                    // 页面暂停后再次恢复时刷新金币余额
                    suspendCancellableCoroutine<Unit> { continuation ->
                        var paused = false
                        val observer = object : LifecycleEventObserver {
                            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                                if (event == Lifecycle.Event.ON_PAUSE) {
                                    paused = true
                                } else if (event == Lifecycle.Event.ON_RESUME) {
                                    if (paused) {
                                        lifecycle.removeObserver(this)
                                        // Any exception thrown by updateCoins resumes the
                                        // coroutine as a failure rather than being thrown inside
                                        // the observer callback.
                                        continuation.resumeWith(runCatching { updateCoins() })
                                    }
                                } else if (event == Lifecycle.Event.ON_DESTROY) {
                                    lifecycle.removeObserver(this)
                                    // If the fragment is destroyed first, the wait ends with
                                    // LifecycleDestroyedException. Removing the observer here and
                                    // on cancellation keeps it from outliving the wait.
                                    continuation.resumeWith(Result.failure(LifecycleDestroyedException()))
                                }
                            }
                        }
                        lifecycle.addObserver(observer)
                        continuation.invokeOnCancellation { lifecycle.removeObserver(observer) }
                    }
                }
            }
            title.setGradientColors("#BE966B".toColorInt(), "#573232".toColorInt())
            shareGroup.isVisible = AppConfig.isShareEnabled()
            // The long text includes AppConfig.totalDuration converted by fenToYuanString;
            // otherwise a fixed string without an amount is shown.
            shareDetail.text = if (isUseInviteDialog()) {
                getString(R.string.invite_friend_get_cash_and_watch_vip, AppConfig.totalDuration.fenToYuanString())
            } else {
                getString(R.string.invite_friend_get_watch_vip)
            }
            shareJoin.setOnClickListener { InviteActivity.start(activity) }
            // Both share entries open the invite dialog; this one passes true as the second
            // argument and the other uses the default.
            shareWx.setOnClickListener { showInviteDialog(activity, true) }
            shareWx.startBreathing()
            shareUrl.setOnClickListener { showInviteDialog(activity) }
        }
    }

    private fun updateCoins(animate: Boolean = false) {
        // Reads the current balance from PayCoin each call. The caller decides whether the change
        // animates, and every call in this class uses the default of false.
        binding.gold.setText(PayCoin.getCoinBalance().toString(), animate)
    }

    /**
     * 渲染所有任务
     */
    private fun updateDailyTask(tasks: List<SessionState>) {
        // The whole list is cleared and rebuilt on each call, so an emission of N tasks yields one
        // header image plus N rows of 70dp each. WATCH_DRAMA also adds a step view after its row.
        val dailyTask = binding.dailyTask
        dailyTask.removeAllViews()
        dailyTask.addView(
            ImageView(activity).apply { setImageResource(R.drawable.task_daily) },
            LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        )
        tasks.forEach { task ->
            val itemBinding = LayoutTaskBinding.inflate(layoutInflater)
            dailyTask.addView(
                itemBinding.root,
                LinearLayout.LayoutParams(MATCH_PARENT, 70.dpToPxInt())
            )
            itemBinding.taskDesc.text = task.locale
            // Gives the coin icon explicit 17dp bounds, which setCompoundDrawables requires. If
            // the drawable can't be loaded it is null and no icon is shown.
            val coinDraw = ContextCompat.getDrawable(AppContext.context, R.drawable.coin2)?.apply {
                bounds = Rect(0, 0, 17.dpToPxInt(), 17.dpToPxInt())
            }
            itemBinding.taskValue.setCompoundDrawables(coinDraw, null, null, null)
            // Task names that match none of these branches keep the inflated row with only the
            // description and the coin icon set.
            when (task.name) {
                "WATCH_DRAMA" -> {
                    itemBinding.taskTitle.text = task.title
                    // task.timestamp is what the row shows as the reward, prefixed with a plus
                    // sign.
                    itemBinding.taskValue.text = "+${task.timestamp}"
                    itemBinding.taskBtn.setText(
                        if (task.mode == 2) {
                            R.string.completed
                        } else {
                            R.string.to_watch_drama
                        }
                    )
                    // Only mode 1 enables the button. Mode 0 still shows the watch label, but
                    // the button is disabled; mode 2 shows completed.
                    itemBinding.taskBtn.isEnabled = task.mode == 1
                    itemBinding.taskBtn.setOnClickListener { MainActivity.startWithTab(activity, "MAIN") }
                    dailyTask.addView(
                        WatchDramaStepView(activity).apply {
                            // The step view gets the step pairs and today's watched milliseconds.
                            // Its nextStep pair has the threshold in minutes first and the coin
                            // reward second.
                            setSteps(task.pairs, AppStorage.todayWatchDramaDuration)
                            nextStep?.let { step ->
                                val diff =
                                    step.first.toDuration(DurationUnit.MINUTES).inWholeMilliseconds - AppStorage.todayWatchDramaDuration
                                itemBinding.taskDesc.text = SpanUtils()
                                    .append("再看${ceil(diff / 60000.0).toInt()}分钟领 ")
                                    .append(step.second.toString()).setForegroundColor(R.color.red.appColor)
                                    .append(" 金币")
                                    .create()
                            } ?: itemBinding.taskDesc.setText(R.string.task_watch_all_complete)
                        },
                        LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    )
                }

                "FOLLOW_DRAMA" -> {
                    itemBinding.taskTitle.text = task.title
                    itemBinding.taskValue.text = "+${task.timestamp}"
                    itemBinding.taskBtn.setText(
                        if (task.mode == 2) {
                            R.string.completed
                        } else {
                            R.string.to_follow
                        }
                    )
                    // Same rule as WATCH_DRAMA: only mode 1 enables the button, and mode 2 also
                    // switches the label to completed.
                    itemBinding.taskBtn.isEnabled = task.mode == 1
                    itemBinding.taskBtn.setOnClickListener { MainActivity.startWithTab(activity, "MAIN") }
                }

                "SHARE_APP" -> {
                    itemBinding.taskTitle.text = task.title
                    itemBinding.taskValue.text = "+${task.timestamp}"
                    // Here mode 0 means a reward is waiting, 1 means sharing is still to do, and
                    // 2 means done. Any other value leaves the button as inflated.
                    when (task.mode) {
                        0 -> {
                            itemBinding.taskBtn.setText(R.string.get_reward)
                            itemBinding.taskBtn.isEnabled = true
                            itemBinding.taskBtn.isSelected = true
                            itemBinding.taskBtn.setOnClickListener {
                                TaskCenter.getShareTaskReward(activity)
                            }
                        }

                        1 -> {
                            itemBinding.taskBtn.setText(R.string.to_share)
                            itemBinding.taskBtn.isEnabled = true
                            itemBinding.taskBtn.isSelected = false
                            itemBinding.taskBtn.setOnClickListener {
                                if (AppConfig.isShareEnabled()) {
                                    showInviteDialog(activity)
                                } else {
                                    shareApp()
                                }
                            }
                        }

                        2 -> {
                            itemBinding.taskBtn.setText(R.string.completed)
                            itemBinding.taskBtn.isEnabled = false
                        }
                    }
                }

                "WATCH_AD" -> {
                    itemBinding.taskTitle.text =
                        "${task.title}（${task.count}/${task.index}）"
                    itemBinding.taskValue.text = "+${task.timestamp}"
                    itemBinding.taskBtn.isEnabled = task.mode == 1
                    // The cooldown between ad tasks is 5 minutes, which is 300,000 ms.
                    val intervalMills = 5.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
                    itemBinding.taskBtn.setOnClickListener {
                        // The button may be enabled while the cooldown runs. The click is ignored
                        // unless at least 300,000 ms of elapsedRealtime have passed since the
                        // stored ad time.
                        if (SystemClock.elapsedRealtime() - AppStorage.todayWatchTaskAdTime >= intervalMills) {
                            TaskCenter.doWatchAdTask(activity)
                        }
                    }
                    if (task.mode == 1) {
                        val lastShowTime = AppStorage.todayWatchTaskAdTime
                        // A countdown starts only in mode 1 and only while the cooldown is
                        // running. Otherwise the fragment's countdown is cancelled and the plain
                        // label is set.
                        if (SystemClock.elapsedRealtime() - lastShowTime < intervalMills) {
                            CountDownManager.startCountDown(this@TaskFragment,
                                intervalMills,
                                interval = 1000,
                                onTick = {
                                    val diff =
                                        intervalMills - (SystemClock.elapsedRealtime() - AppStorage.todayWatchTaskAdTime)
                                    if (diff <= 0) {
                                        // If the stored time is already older than the interval,
                                        // the countdown is stopped early and the label goes back
                                        // to the watch text.
                                        CountDownManager.cancelJob(this@TaskFragment)
                                        itemBinding.taskBtn.setText(R.string.to_watch)
                                    } else {
                                        val time = diff.toHms()
                                        itemBinding.taskBtn.text =
                                            "${time[1].twoDigits()}:${time[2].twoDigits()}"
                                    }
                                },
                                onFinish = {
                                    itemBinding.taskBtn.setText(R.string.to_watch)
                                })
                        } else {
                            CountDownManager.cancelJob(this@TaskFragment)
                            itemBinding.taskBtn.setText(R.string.to_watch)
                        }
                    } else {
                        // Any mode other than 1 gets the completed label, and the button stays
                        // disabled because isEnabled was set from mode == 1.
                        itemBinding.taskBtn.setText(R.string.completed)
                    }
                }
            }
        }
    }

    private fun initData() {
        // Reacts to a task event only while the view is resumed. After the coin shower, the
        // balance is written directly after 1500 ms with no animation.
        FlowBus.observeEvent(viewLifecycleOwner, TaskEvent, lifecycleState = Lifecycle.State.RESUMED) {
            activity.showCoinShower(binding.goldCoin)
            binding.root.postDelayed({ binding.gold.text = PayCoin.getCoinBalance().toString() }, 1500)
        }
        FlowBus.observeEvent(viewLifecycleOwner, FlowBusTopics) {
            ShareHelper.afterShare(activity)
        }
        // collectLatest cancels a render still in progress when a newer task list arrives. The
        // coroutine is tied to the view lifecycle, so it stops with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            TaskCenter.tasks.collectLatest { tasks ->
                updateDailyTask(tasks)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Emits a new pair whenever either flow changes, after both have produced a first
            // value, so the card always pairs the latest state with the latest day count.
            combine(
                TaskCenter.signedInState, TaskCenter.signInDays,
                transform = { isSignedInToday, continuableDays ->
                    Pair(isSignedInToday, continuableDays)
                }).collect { pair ->
                val (isSignedInToday, continuableDays) = pair
                with(binding) {
                    signIn.updateSignInDays(continuableDays)
                    // One boolean drives the button's enabled and selected state, its label and
                    // the choice of the day-count message.
                    signBtn.isEnabled = isSignedInToday
                    signBtn.isSelected = isSignedInToday
                    signBtn.setOnClickListener {
                        TaskCenter.signInToday(activity)
                    }
                    signBtn.setText(
                        if (isSignedInToday) R.string.sign_in_now else R.string.sign_in_completed
                    )
                    signDays.text = SpannableStringBuilder(
                        getString(
                            if (isSignedInToday) R.string.sign_days_not_complete else R.string.sign_days_complete,
                            continuableDays
                        )
                    ).apply {
                        // The span starts at fixed index 4 and covers as many characters as the
                        // day count has digits. Example: 12 days colours indices 4 to 6.
                        setSpan(
                            ForegroundColorSpan(R.color.red.appColor),
                            4,
                            "$continuableDays".length + 4,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Reloads the balance without animation each time the base class reports the fragment as
        // visible.
        updateCoins()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBack = arguments?.getBoolean(getExtraKey()) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Asks TaskCenter to refresh the task list if a refresh is pending, and does so on every
        // resume.
        TaskCenter.refreshTasksIfPending()
        AppStorage.run {
            if (!signDialogShowToday && !signFinishToday) {
                // The daily flag is set before the dialog is shown. The dialog therefore appears
                // at most once per day even if it is dismissed at once, and it is skipped once
                // today's sign-in is finished.
                signDialogShowToday = true
                signInDialog?.let {
                    // This return leaves onResume entirely when a dialog is already showing. The
                    // daily flag has already been set by then.
                    if (it.isShowing) return
                }
                val dialog = SignInDialog(activity).apply {
                    setOnDismissListener {
                        signInDialog = null
                    }
                }
                signInDialog = dialog
                dialog.show()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before initData, because the observers write into views and click
        // handlers that initView has already prepared.
        initView()
        initData()
    }
}
