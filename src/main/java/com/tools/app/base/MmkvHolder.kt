/*
 * A singleton keeps app flags, counters and settings as Kotlin properties persisted in MMKV
 * key-value stores. Most properties delegate to the bool, long, int and string helpers, with b
 * giving a default. The two StorageDelegate properties instead read and write through explicit
 * lambdas against a second store named "no_clear". String-keyed done flags and counts are stored
 * directly in the default store, and clearAll empties only that default store.
 */
package com.tools.app.base

import com.tencent.mmkv.MMKV
import com.tools.app.AppContext
import com.tools.app.utils.AppUtils

/**
 * Mmkv存储
 *
 */
object AppStorage {

    /**
     * The !! turns a null result into a NullPointerException on first access to AppStorage.
     * Multi-process mode lets other processes of the app open and share the same store.
     */
    val mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)!!
    /**
     * Nothing in this object clears this store, so values kept here outlive clearAll.
     */
    private val noClearMmkv = MMKV.mmkvWithID("no_clear")



    var isFirstOpen by bool(b = true)
    /**
     * 0 means no launch time has been stored yet. This and the privacy consent live in the
     * "no_clear" store: App clears the default store on each start once the report token exists.
     */
    var firstLaunchTime by StorageDelegate(null, { k -> noClearMmkv.decodeLong(k, 0) }, { k, v -> noClearMmkv.encode(k, v) })

    var isFirstOpenDrawPage by bool(b = true)

    /**
     * Reads false until consent is written, so a fresh install counts as not accepted.
     */
    var isPrivacyAccepted by StorageDelegate(null, { k -> noClearMmkv.decodeBool(k, false) }, { k, v -> noClearMmkv.encode(k, v) })

    var hasOpenFromHume by bool()

    /**
     * 视频播放总时长
     */
    var totalPlayDuration by long()

    /**
     * 是否是第一次弹出vip页面
     */
    var isFirstShowVipPage by bool(b = true)

    /**
     * The default "[]" is the text of an empty JSON array rather than an empty string.
     */
    var searchHistory by string(b = "[]")

    var ecpmFenSum by long()
    var payEcpmFenSum by long()
    var allAdCount by int()
    var rewardAdCount by int()
    var fullScreenAdCount by int()
    var interstitialAdCount by int()
    var nativeAdCount by int()
    var splashAdCount by int()

    /**
     * Keys are the prefix plus the caller's name, so "login" maps to "k_dosomth_login". A name
     * never set reads false.
     */
    fun hasDoneSomething(something: String): Boolean {
        return mmkv.decodeBool("k_dosomth_$something", false)
    }

    fun setDoneSomething(something: String, done: Boolean) {
        mmkv.encode("k_dosomth_$something", done)
    }

    /**
     * Counts use the separate prefix "k_dosomthct_", so a flag and a count for the same name never
     * share a key.
     */
    fun setDoneSomethingCount(something: String, num: Int) {
        mmkv.encode("k_dosomthct_$something", num)
    }

    /**
     * An unset count reads 0.
     */
    fun getDoneSomethingCount(something: String): Int {
        return mmkv.decodeInt("k_dosomthct_$something", 0)
    }

    /**
     * 是否领取了赠送金币
     */
    var hasReceiveGiftCoin by bool()

    /**
     * 上一次日期检测时间
     */
    var lastDateCheckTime by long()

    /**
     * 签到天数
     */
    var signDays by int()
    /**
     * 今天是否签到完成了
     */
    var signFinishToday by bool()

    /**
     * 今天是否弹出过签到弹窗
     */
    var signDialogShowToday by bool()

    /**
     * 打开应用天数
     */
    var openDays by int()

    /**
     * Api短剧浏览时长
     */
    var apiShortPlayDuration by long()

    /**
     * 是否展示过有人解锁了你当前作品的分享弹窗
     */
    var hasTodayPlayingUnlockShareShown by bool()
    /**
     * 今日是否转发过分享
     */
    var hasTodayShared by bool()
    /**
     * 分享奖励在今天是否获得过奖励
     */
    var hasTodayShareRewarded by bool()
    /**
     * 今日看广告的次数
     */
    var todayWatchTaskAdCount by int()
    /**
     * 今日观看了广告的时间
     */
    var todayWatchTaskAdTime by long()
    /**
     * 今日观看短剧的时长
     */
    var todayWatchDramaDuration by long()
    /**
     * 今日是否关注
     */
    var hasTodayFollowed by bool()
    /**
     * 应用当天第一次启动
     */
    var isTodayFirstLaunch by bool(b = true)

    /**
     * 广场开关
     */
    var isTodayCircleEnable by bool(b = true)

    /**
     * 是否注册过视频的api
     */
    var isVideoApiRegistered by bool()

    /**
     * 是否已经开启用户跟踪
     */
    var isUserTrack by bool()

    /**
     * 是否在IP黑名单中
     */
    var isUserIpBlack by bool()

    var apiUserId by string()

    /**
     * 远程配置版本
     */
    var remoteConfigReviewVC by string(b = AppUtils.getVersionCode(AppContext.get()))

    /**
     * Draw广告不展示的时间戳
     */
    var drawAdNotShowTimestamp by long()

    /**
     * 今日详情页关闭推荐是否展示过
     */
    var hasTodayDetailCloseRecommendShown by bool()

    /**
     * 开通会员时间
     */
    var openVipTime by long()

    /**
     * 新用户频道栏红点提示
     */
    var hasNewChannelRedDotEnable by bool(b = true)

    /**
     * 能否截屏
     */
    var canScreenshot by bool()

    /**
     * 是否开启青少年模式
     */
    var isYoungMode by bool(b = false)

    /**
     * 青少年密码
     */
    var youngModePassword by string()

    /**
     * Start of the new-user offer countdown (ms), 0 before it first shows.
     */
    var offerStartTime by long()

    /**
     * Wipes only the default store. Delegated properties fall back to their defaults afterwards,
     * while isPrivacyAccepted and firstLaunchTime remain.
     */
    fun clearAll() {
        mmkv.clearAll()
    }
}
