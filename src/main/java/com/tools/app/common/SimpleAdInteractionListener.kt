/*
 * Handles the callbacks of one reward-video or full-screen-video ad, tracking whether the reward
 * was verified and the eCPM data of the shown ad. onAdShow works out the ad kind and stores the
 * eCPM info, then reports the show and passes the listener to the optional show callback. Clicks
 * are reported later with that same kind and eCPM info. Reward verification is set to false when a
 * reward ad shows, and only the reward or error callbacks change it afterwards. Close and error
 * events are forwarded to the lambdas given at construction.
 */
package com.tools.app.common

import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import com.google.gson.reflect.TypeToken
import com.tools.app.App
import com.tools.app.AppContext
import com.tools.app.R
import com.tools.app.utils.LogUtils

class SimpleAdInteractionListener(
    private val ad: Any? = null,
    private val onShowCallback: ((SimpleAdInteractionListener) -> Unit)? = null,
    private val onCloseCallback: ((SimpleAdInteractionListener) -> Unit)? = null,
    private val onErrorCallback: ((String) -> Unit)? = null,
    private val page: String? = null

) : TTRewardVideoAd.RewardAdInteractionListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    /**
     * Null until a callback sets it. Only onRewardArrived can set it to true.
     */
    private var rewardVerified: Boolean? = null

    // Written on reward and error callbacks, not read here
    private var verifyStatus: String? = null

    /**
     * Set in onAdShow from the mediation manager's show eCPM. Stays null before the show, or when
     * the ad is of neither type.
     */
    private var ecpmInfo: MediationAdEcpmInfo? = null

    // Ad kind reported on show and click: "reward", "interstitial" or "fullscreen"
    private var adType = ""

    private fun showWatchAdToast() {
        showToast(R.string.watch_full_ad_get_reward)
    }

    /**
     * Runs 3000 ms after a reward ad shows, placing an interstitial over it.
     */
    private fun showFullScreenAdTip() {
        AdHelper.showInterstitial(page = "激励视频3秒插屏")
    }


    fun getEcpmInfo(): MediationAdEcpmInfo? {
        return ecpmInfo
    }

    // Treated as verified until a callback says otherwise
    fun isRewardVerified(): Boolean {
        // A full-screen ad that shows without a video error never sets the flag, so it reports
        // true.
        return rewardVerified ?: true
    }

    override fun onAdShow() {
        var adId = ""
        var mediationManager: MediationBaseManager? = null
        // The reward ad starts unverified, so a later onRewardArrived must confirm it.
        if (ad is TTRewardVideoAd) {
            mediationManager = ad.mediationManager
            adType = "reward"
            rewardVerified = false
            verifyStatus = "NOT_VERIFY"
            // Both tasks run on the main thread and are not removed when the ad closes.
            AppContext.mainHandler().postDelayed({
                showWatchAdToast()
            }, 500)
            AppContext.mainHandler().postDelayed({
                showFullScreenAdTip()
            }, 3_000)
        } else if (ad is TTFullScreenVideoAd) {
            mediationManager = ad.mediationManager
            kotlin.runCatching {
                // Parses customData's gromoreExtra as JSON and takes its pid. runCatching swallows
                // any parse failure and leaves adId empty.
                val gromoreExtra = mediationManager?.showEcpm?.customData?.get("gromoreExtra") ?: "{}"
                adId = gson().fromJson<Map<String, Any>>(gromoreExtra, object : TypeToken<Map<String, Any>>() {}.type)?.get("pid") as? String ?: adId
            }
            // Example: a pid equal to the inter_sid resource gives "interstitial", while a missing
            // or different pid gives "fullscreen".
            adType = if (adId == App.instance.getString(R.string.inter_sid)) "interstitial" else "fullscreen"
        }
        // For an ad of neither type, the manager stays null and adType keeps its previous value.
        ecpmInfo = mediationManager?.showEcpm
        if (ecpmInfo != null) {
            LogUtils.log("onShow ecpm=${ecpmInfo?.ecpm}分, slotId=${ecpmInfo?.slotId} customData=${ecpmInfo?.customData}")
        }
        Reporter.reportShow(adType, ecpmInfo, page)
        onShowCallback?.invoke(this)
    }

    override fun onAdVideoBarClick() {
        Reporter.reportClick(adType, ecpmInfo, page)
    }

    override fun onAdClose() {
        onCloseCallback?.invoke(this)
    }

    override fun onVideoComplete() {
    }

    override fun onVideoError() {
        LogUtils.log("onVideoError $ad")
        // Marks the reward unverified for any ad type.
        rewardVerified = false
        verifyStatus = "SHOW_ERROR"
        onErrorCallback?.invoke("SHOW_ERROR")
    }

    override fun onSkippedVideo() {
    }

    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
        LogUtils.log("onRewardArrived isRewardValid=$isRewardValid rewardType=$rewardType $extraInfo")
        val isGroMoreServerSideVerify = extraInfo?.getBoolean("isGroMoreServerSideVerify") ?: false
        // Server-side verification counts on its own: isRewardValid=false with the extra set to
        // true still gives verified.
        rewardVerified = isRewardValid || isGroMoreServerSideVerify
        verifyStatus = if (rewardVerified == true) "" else "NOT_VERIFY"
    }

    @Deprecated("use onRewardArrived")
    override fun onRewardVerify(rewardValid: Boolean, rewardType: Int, rewardName: String?, rewardAmount: Int, userId: String?) {
    }

}
