/*
 * Runs the daily coin tasks and sign-in: it builds the task list from the daily flags in
 * AppStorage, publishes it and the sign-in state through state flows, and credits coins through
 * PayCoin. Each task action updates AppStorage and then calls refreshTasks, which rebuilds the
 * whole list from storage rather than editing single entries. checkDailyReset should run before
 * tasks are read each day, because it clears the daily flags and the counters that refreshTasks
 * reads. Coin credits run in the calling activity's lifecycleScope, and a failed credit shows a
 * toast.
 */
package com.tools.app.mvi

import android.app.Activity
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.tools.app.R
import com.tools.app.base.AppStorage
import com.tools.app.common.AdHelper
import com.tools.app.common.DramaReportHelper
import com.tools.app.common.getStringById
import com.tools.app.common.isAppStoreStrategy
import com.tools.app.common.isStoreStrategyActive
import com.tools.app.common.showToast
import com.tools.app.ui.dialog.CoinDialog
import com.tools.app.ui.dialog.TaskResultDialog
import com.tools.app.utils.DateUtils
import com.tools.app.utils.LogUtils
import com.tools.pay.PayCoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object TaskCenter {
  /**
   * Only addWatchDuration sets this, and only refreshTasksIfPending reads it and clears it back to
   * null.
   */
  private var pendingRefresh: Boolean? = null
  /**
   * Indexed by the number of days already signed in, so the first sign-in of a streak pays 30 and
   * the seventh pays 200.
   */
  val signInRewards = listOf(30L, 50L, 80L, 100L, 100L, 120L, 200L)

  /**
   * True while today's sign-in can still be claimed, because it is set from the negated
   * signFinishToday flag.
   */
  val signedInState: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
  val signInDays: MutableStateFlow<Int> = MutableStateFlow(value = AppStorage.signDays)
  val tasks: MutableStateFlow<List<SessionState>> = MutableStateFlow(value = emptyList())


  /**
   * Each pair is a watch step and its coin reward. The step number also builds the per-step done
   * key, such as WATCH_DRAMA10.
   */
  private val stepRewards: List<Pair<Int, Long>> =
    listOf(2 to 30L, 10 to 80L, 20 to 150L, 50 to 200L)

  fun checkDailyReset() {
    val now = System.currentTimeMillis()
    val storage = AppStorage
    if (!DateUtils.isSameDay(storage.lastDateCheckTime, now)) {
      LogUtils.e("date changed")
      storage.openDays = storage.openDays + 1
      // The streak survives only if yesterday's sign-in was finished and it is under seven days.
      // For example, signDays 3 with signFinishToday true stays at 3, but with it false the count
      // drops to 0.
      if (storage.signDays >= 7 || !storage.signFinishToday) {
        storage.signDays = 0
      }
      storage.signFinishToday = false
      storage.signDialogShowToday = false
      storage.hasTodayShared = false
      storage.hasTodayShareRewarded = false
      storage.todayWatchTaskAdCount = 0
      storage.todayWatchTaskAdTime = 0
      storage.todayWatchDramaDuration = 0
      storage.hasTodayFollowed = false
      // Clears each step's done flag so that all four watch rewards can be claimed again today.
      stepRewards.forEach {
        storage.setDoneSomething(
          "WATCH_DRAMA${it.first}",
          done = false
        )
      }
      refreshTasks()
      storage.hasTodayPlayingUnlockShareShown = false
      storage.isTodayFirstLaunch = true
      storage.hasTodayDetailCloseRecommendShown = false
      storage.isTodayCircleEnable = true
      Data.clearDailyList()
    }
    // This runs on every call, not only when the day changes, so the flows always match storage.
    signedInState.value = !storage.signFinishToday
    signInDays.value = storage.signDays
    storage.lastDateCheckTime = now
  }

  fun completeFollowTask(activity: ComponentActivity) {
    // Returns without marking anything if FOLLOW_DRAMA is not in the current list. The reward
    // amount is read from the task's timestamp field.
    val task = tasks.value.firstOrNull { it.name == "FOLLOW_DRAMA" } ?: return
    // The flag is set before the credit, so it stays set even when addCoin fails.
    AppStorage.hasTodayFollowed = true
    refreshTasks()
    // 追剧奖励直接入账
    activity.lifecycleScope.launch {
      if (PayCoin.addCoin(task.timestamp, "TASK_COLLECT")) {
        showRewardDialog(
          activity,
          getStringById(R.string.complete_follow_task_title),
          task.timestamp,
          "追剧任务完成"
        )
      } else {
        showToast(
          R.string.receive_fail
        )
      }
    }
  }

  fun markAppOpened() {
    val storage = AppStorage
    // On the first call of the day this moves SHARE_APP from mode 1 to mode 0, which makes it
    // claimable by getShareTaskReward.
    if (!storage.hasTodayShared) {
      storage.hasTodayShared = true
      refreshTasks()
    }
  }

  fun completeWatchDurationStepReward(
    activity: ComponentActivity,
    step: Int,
    value: Long
  ) {
    activity.lifecycleScope.launch {
      if (PayCoin.addCoin(value, "TASK_ACT")) {
        showRewardDialog(
          activity,
          getStringById(R.string.complete_watch_drama_task_title),
          value,
          "看剧领金币完成"
        )
        // The step is marked done only after a successful credit, so a failed credit leaves the
        // step open to try again.
        AppStorage.setDoneSomething("WATCH_DRAMA${step}", true)
        refreshTasks()
      } else {
        showToast(
          R.string.receive_fail
        )
      }
    }
  }

  fun followDrama(activity: ComponentActivity) {
    val storage = AppStorage
    // completeFollowTask can still find FOLLOW_DRAMA here, because the list was built before this
    // flag changed.
    if (storage.hasTodayFollowed) return
    storage.hasTodayFollowed = true
    completeFollowTask(activity)
  }

  fun doWatchAdTask(activity: ComponentActivity) {
    AdHelper.showRewardVideo(
      activity,
      page = "看视频领金币",
      onClose = { ad ->
        if (ad.isRewardVerified()) {
          val storage = AppStorage
          storage.todayWatchTaskAdCount = storage.todayWatchTaskAdCount + 1
          storage.todayWatchTaskAdTime = SystemClock.elapsedRealtime()
          // 任务仍在进行中时发放本次奖励
          val watchAdTask = tasks.value.firstOrNull { it.name == "WATCH_AD" }
          // The list still holds the count from before this view. If the count was 4, mode is 1
          // and this view pays. If it was already 5, mode is 2 and nothing is paid. When WATCH_AD
          // has been removed from the list, no reward is paid either.
          if (watchAdTask != null && watchAdTask.mode == 1) {
            completeWatchAdTask(activity, watchAdTask)
          }
          refreshTasks()
        } else {
          showToast(
            R.string.receive_fail
          )
        }
      },
      onError = {
        if (it == "LOAD_ERROR") {
          showToast(
            R.string.ad_load_error
          )
        }
      }
    )
  }

  fun getShareTaskReward(activity: ComponentActivity) {
    val storage = AppStorage
    // The rewarded flag is set only after a successful credit, so a failed attempt can be tried
    // again.
    if (storage.hasTodayShareRewarded) return
    val task = tasks.value.firstOrNull { it.name == "SHARE_APP" } ?: return
    activity.lifecycleScope.launch {
      if (PayCoin.addCoin(task.timestamp, "TASK_SHARE")) {
        storage.hasTodayShareRewarded = true
        refreshTasks()
        showRewardDialog(
          activity,
          getStringById(R.string.complete_share_task_title),
          task.timestamp,
          "分享任务完成"
        )
      } else {
        showToast(
          R.string.receive_fail
        )
      }
    }
  }

  fun addWatchDuration(duration: Long) {
    val storage = AppStorage
    storage.todayWatchDramaDuration = storage.todayWatchDramaDuration + duration
    // The list is not rebuilt here. The refresh waits for refreshTasksIfPending.
    pendingRefresh = true
  }

  /**
   * Mode 2 means done, mode 1 means in progress, and mode 0 is used only by SHARE_APP when it has
   * been shared but not yet rewarded.
   */
  fun refreshTasks() {
    val mutableList: MutableList<SessionState> = mutableListOf()
    val adTask = SessionState()
    adTask.name = "WATCH_AD"
    adTask.title = "看视频领金币"
    adTask.locale = "看指定视频领金币奖励"
    adTask.timestamp = 150L
    adTask.count = AppStorage.todayWatchTaskAdCount
    adTask.index = 5
    // For example, a count of 5 against an index of 5 gives mode 2.
    adTask.mode = if (adTask.count >= adTask.index) 2 else 1
    mutableList.add(adTask)
    val task1 = SessionState()
    task1.name = "WATCH_DRAMA"
    task1.title = "看剧领金币"
    task1.locale = ""
    task1.timestamp = 200L
    task1.pairs = stepRewards
    task1.count = 0
    task1.index = stepRewards.size
    // WATCH_DRAMA counts as done only when all four steps are done.
    task1.mode = if (isAllDramaStepsWatched(stepRewards)) {
      2
    } else {
      1
    }



    mutableList.add(task1)
    val task2 = SessionState()
    task2.name = "FOLLOW_DRAMA"
    task2.title = "追剧领金币"
    task2.locale = "添加追剧领金币~"
    task2.timestamp = 50L
    task2.count = if (AppStorage.hasTodayFollowed) 1 else 0
    task2.index = 1
    val hasTodayFollowed = if (AppStorage.hasTodayFollowed) 2 else 1
    task2.mode = hasTodayFollowed


    mutableList.add(task2)

    if (isAppStoreStrategy() && !isStoreStrategyActive()) {
      // At this point the first entry is always WATCH_AD, because SHARE_APP is inserted later.
      mutableList.removeFirstOrNull()
    }

    if (AppConfig.hasShareUrl()) {
      val task = SessionState()
      task.name = "SHARE_APP"
      task.title = "分享APP领金币"
      task.locale = "分享给朋友，领金币奖励"
      task.timestamp = 50L
      task.count = if (AppStorage.hasTodayShared) 1 else 0
      task.index = 1
      task.mode =
        if (!AppStorage.hasTodayShared) 1 else if (AppStorage.hasTodayShareRewarded) 2 else 0
      // Inserted at the front, so among tasks with the same mode it comes first.
      mutableList.add(0, task)
    }


    // sortedWith is stable, so tasks are ordered by mode (0, then 1, then 2) and tasks with the
    // same mode keep the order they were inserted in.
    val sortedList = mutableList.sortedWith(TaskCenter.TaskOrderComparator())
    tasks.value = sortedList
  }

  fun isAllDramaStepsWatched(steps: List<Pair<Int, Long>>): Boolean {
    // Every step is checked without stopping early. An empty list returns true.
    var allWatched = true
    for (pair in steps) {
      if (!isDramaStepWatched(pair.first)) {
        allWatched = false
      }
    }
    return allWatched
  }

  fun isDramaStepWatched(step: Int): Boolean {
    return AppStorage.hasDoneSomething("WATCH_DRAMA${step}")
  }

  fun signInToday(activity: ComponentActivity) {
    // Reads the day count before incrementing it. For example, signDays = 2 gives 80 and the
    // count becomes 3. Any count past 6 gives 0.
    val reward = signInRewards.getOrElse(AppStorage.signDays) { 0L }
    val storage = AppStorage
    storage.signDays = storage.signDays + 1
    storage.signFinishToday = true
    signedInState.value = false
    signInDays.value = AppStorage.signDays
    DramaReportHelper.reportEvent("signin_${AppStorage.signDays}")
    // 签到任务直接入账
    activity.lifecycleScope.launch {
      if (PayCoin.addCoin(reward, "TASK_CHECKIN")) {
        showRewardDialog(
          activity,
          getStringById(R.string.complete_sign_in_title),
          reward,
          "签到任务完成"
        )
      } else {
        showToast(
          R.string.receive_fail
        )
      }
    }
  }

  fun refreshTasksIfPending() {
    if (pendingRefresh == true) {
      pendingRefresh = null
      refreshTasks()
    }
  }

  private fun completeWatchAdTask(activity: ComponentActivity, task: SessionState) {
    activity.lifecycleScope.launch {
      // The daily reward is split over the required views: 150 / 5 gives 30 coins per view.
      val reward = task.timestamp / task.index
      if (PayCoin.addCoin(reward, "TASK_AD")) {
        showRewardDialog(
          activity,
          getStringById(R.string.complete_watch_ad_task_title),
          reward,
          "看视频领金币完成"
        )
      } else {
        showToast(
          R.string.receive_fail
        )
      }
    }
  }

  private fun showRewardDialog(
    activity: Activity,
    title: String,
    value: Long,
    page: String,
  ) {
    // When an ad is ready, TaskResultDialog is shown. Otherwise CoinDialog is shown with its flag
    // set to false.
    if (AdHelper.isAdReady()) {
      TaskResultDialog(activity, title, value, page).show()
    } else {
      CoinDialog(activity, title, value, false).show()
    }

  }

  private class TaskOrderComparator : Comparator<SessionState> {
    override fun compare(o1: SessionState, o2: SessionState): Int {
      return compareValues(o1.mode, o2.mode)
    }
  }
}
