package com.tools.app.base

import com.tencent.mmkv.MMKV
import com.tools.app.AppContext
import com.tools.app.utils.AppUtils

/**
 * Mmkv存储
 *
 */
object MmkvHolder {

    /**
     * MMKV must be initialised before this object is first touched; the !! turns a null store into
     * a crash on first access. Multi-process mode lets other processes of the app share this
     * store.
     */
    val mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)!!
    /**
     * Kept apart from the default store so that clearAll leaves it untouched.
     */
    private val noClearMmkv = MMKV.mmkvWithID("no_clear")



    var isFirstOpen by booleanStorage(defaultValue = true)
    /**
     * 0 means no launch time has been stored yet.
     */
    var firstLaunchTime by longStorage(defaultValue = 0)

    var isFirstOpenDrawPage by booleanStorage(true)

    var isPrivacyAccepted by booleanStorage()

    var hasOpenFromHume by booleanStorage()

    /**
     * 视频播放总时长
     */
    var totalPlayDuration by longStorage()

    /**
     * 是否是第一次弹出vip页面
     */
    var isFirstShowVipPage by booleanStorage(true)

    var searchHistory by stringStorage("[]")

    var ecpmFenSum by longStorage()
    var payEcpmFenSum by longStorage()
    var allAdCount by intStorage()
    var rewardAdCount by intStorage()
    var fullScreenAdCount by intStorage()
    var interstitialAdCount by intStorage()
    var nativeAdCount by intStorage()
    var splashAdCount by intStorage()

    /**
     * A name that was never set reads as false.
     */
    fun hasDoneSomething(something: String): Boolean {
        return mmkv.c("k_dosomth_$something", false)
    }

    fun setDoneSomething(something: String, done: Boolean) {
        mmkv.y("k_dosomth_$something", done)
    }

    /**
     * The "ct" prefix keeps counts apart from the boolean flags, so one name can have both.
     */
    fun setDoneSomethingCount(something: String, num: Int) {
        mmkv.t("k_dosomthct_$something", num)
    }

    /**
     * A name that was never counted reads as 0.
     */
    fun getDoneSomethingCount(something: String): Int {
        return mmkv.g("k_dosomthct_$something", 0)
    }

    /**
     * 是否领取了赠送金币
     */
    var hasReceiveGiftCoin by booleanStorage()

    /**
     * 上一次日期检测时间
     */
    var lastDateCheckTime by longStorage()

    /**
     * 签到天数
     */
    var signDays by intStorage()
    /**
     * 今天是否签到完成了
     */
    var signFinishToday by booleanStorage()

    /**
     * 今天是否弹出过签到弹窗
     */
    var signDialogShowToday by booleanStorage()

    /**
     * 打开应用天数
     */
    var openDays by intStorage()

    /**
     * Api短剧浏览时长
     */
    var apiShortPlayDuration by longStorage()

    /**
     * 是否展示过有人解锁了你当前作品的分享弹窗
     */
    var hasTodayPlayingUnlockShareShown by booleanStorage()
    /**
     * 今日是否转发过分享
     */
    var hasTodayShared by booleanStorage()
    /**
     * 分享奖励在今天是否获得过奖励
     */
    var hasTodayShareRewarded by booleanStorage()
    /**
     * 今日看广告的次数
     */
    var todayWatchTaskAdCount by intStorage()
    /**
     * 今日观看了广告的时间
     */
    var todayWatchTaskAdTime by longStorage()
    /**
     * 今日观看短剧的时长
     */
    var todayWatchDramaDuration by longStorage()
    /**
     * 今日是否关注
     */
    var hasTodayFollowed by booleanStorage()
    /**
     * 应用当天第一次启动
     */
    var isTodayFirstLaunch by booleanStorage(true)

    /**
     * 广场开关
     */
    var isTodayCircleEnable by booleanStorage(true)

    /**
     * 是否注册过视频的api
     */
    var isVideoApiRegistered by booleanStorage()

    /**
     * 是否已经开启用户跟踪
     */
    var isUserTrack by booleanStorage()

    /**
     * 是否在IP黑名单中
     */
    var isUserIpBlack by booleanStorage()

    var apiUserId by stringStorage()

    /**
     * 远程配置版本
     */
    var remoteConfigReviewVC by stringStorage(AppUtils.getVersionCode(AppContext.getContext()))

    /**
     * Draw广告不展示的时间戳
     */
    var drawAdNotShowTimestamp by longStorage()

    /**
     * 今日详情页关闭推荐是否展示过
     */
    var hasTodayDetailCloseRecommendShown by booleanStorage()

    /**
     * 开通会员时间
     */
    var openVipTime by longStorage()

    /**
     * 新用户频道栏红点提示
     */
    var hasNewChannelRedDotEnable by booleanStorage(true)

    /**
     * 能否截屏
     */
    var canScreenshot by booleanStorage()

    /**
     * 是否开启青少年模式
     */
    var isYoungMode by booleanStorage(false)

    /**
     * 青少年密码
     */
    var youngModePassword by stringStorage()

    /**
     * Clears only the default store, including every k_dosomth_ and k_dosomthct_ key; entries in
     * the "no_clear" store survive.
     */
    fun clearAll() {
        mmkv.clearAll()
    }
}
