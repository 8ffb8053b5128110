/*
 * AppConfig gathers remote settings from Api, package settings from PaySdk and flags in
 * AppStorage, and turns them into feature switches and limits. initConfig fetches the remote
 * config on IO with a 1500 ms timeout and stores it on Main. It then posts AppEvents and, for a
 * registered user, refreshes the IP-block flag. checkConfig loads the remote config again when it
 * is absent. queryPkgConfig stores the package config, reads login and pay flags from its ext JSON
 * and posts ConfigEvents. Until a load finishes, getters return their fallback values.
 */
package com.tools.app.mvi

import android.util.Log
import app.api.AppConfig2
import app.login.model.ContactInfo
import app.login.model.PkgConfig
import app.login.model.Sku
import com.tools.app.AppContext
import com.tools.app.AppEvents
import com.tools.app.ConfigEvents
import com.tools.app.R
import com.tools.app.base.AppStorage
import com.tools.app.common.AdHelper
import com.tools.app.common.getStringById
import com.tools.app.common.isReportEnabled
import com.tools.app.common.jsonToMap
import com.tools.app.flowbus.FlowBus
import com.tools.app.utils.LogUtils
import com.tools.pay.PaySdk
import com.tools.pay.utils.PayTool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object AppConfig {
    /**
     * Stays null until a load finishes, and initConfig stores null on timeout, so every getter
     * below must work with its fallback.
     */
    private var remoteConfig: AppConfig2? = null
    private var pkgConfig: PkgConfig? = null
    /**
     * initConfig raises this flag, so a non-forced checkConfig call does not start a second fetch
     * while the first is running.
     */
    private var configLoading = false

    private val productIds = listOf("1906591566357700609", "1906952050047033346", "1906929638437920770",
        "1906927458599411713","1906952893714505730", "1906952605687455745", "1905566501151285250")

    /**
     * Set by querySubscribeStatus; while true, sharing also requires AppStorage.isUserTrack.
     */
    private var forceShow = false

    private val scope = MainScope()
    private val pageSize = 20

    fun isSubscribed() = remoteConfig?.fSubPopAdShow == 1
    fun isRenewable() = remoteConfig?.fSubPop == 1 && isReportEnabled()
    /**
     * Compares decimal text, so 1906591566357700609L matches the first entry.
     */
    fun isInProductIds(id: Long) = productIds.contains(id.toString())

    fun isShareEnabled() = hasShareUrl() && (!forceShow || AppStorage.isUserTrack)
    fun hasShareUrl() = getStringById(R.string.share_app_url).isNotEmpty() && !isDisabledFeature()

    fun isPaid() = remoteConfig?.afterSubPop == 1
    val isPayReady: Boolean get() = PayTool.isReady()
    /**
     * A null payWebDialogShow (ext key absent) counts as allowed; payment is then needed when
     * reporting is off or the pay tool is not ready.
     */
    val needsPayment: Boolean
        get() = payWebDialogShow != false && (!isReportEnabled() || !isPayReady)

    fun isRewardAdAvailable() =
        remoteConfig?.spReward == 1 && AppStorage.isTodayCircleEnable && AdHelper.isAdReady()

    // Both checks are still evaluated, but the result is always false.
    fun isDisabledOnDevice(): Boolean {
        isReportEnabled()
        AppStorage.isUserIpBlack
        return false
    }

    val supportEmail: String get() {
        val value = (contactInfo?.contact ?: contactInfo?.contactEmail).orEmpty()
        return value.ifEmpty { AppContext.get().getString(R.string.email) }
    }

    /**
     * Elvis binds tighter than ==, so the package adv value, or the stored value when it is
     * missing, is what gets compared.
     */
    fun isYoungChannel() = pkgConfig?.adv ?: AppStorage.remoteConfigReviewVC == "30033"
    fun isDisabledFeature() = AppStorage.isYoungMode

    /**
     * For example, type 2 maps to "month". loginConfig's "month" entry wins when present, and a
     * non-Boolean value gives false. Unknown types map to "", which the defaults lack, so they
     * give false.
     */
    fun isSkuEnabled(sku: Sku): Boolean {
        return try {
            val skuTag = when (sku.customBusinessType) {
                5 -> "week"
                1 -> "quarter"
                2 -> "month"
                0 -> "year"
                4 -> "life"
                else -> ""
            }
            if (loginConfig?.containsKey(skuTag) == true) {
                loginConfig?.get(skuTag) as? Boolean ?: false
            } else {
                defaultSubStatus[skuTag] ?: false
            }
        } catch (error: Throwable) {
            false
        }
    }

    /**
     * True only when ext set pay_sub_til_hide to true and reporting, pay readiness and a
     * non-blocked IP all hold.
     */
    val shouldShowSubDesc: Boolean get() {
        val flag = payHideSubTip == true
        if (flag) {
            val a1 = isReportEnabled()
            val b1 = isPayReady
            val c1 = !AppStorage.isUserIpBlack
            LogUtils.log("sub desc config result is a=$a1 b=$b1 c=$c1")
            return a1 && b1 && c1
        }
        return false
    }

    private val contactInfo: ContactInfo? get() = pkgConfig?.complainContact

    val refreshInterval get() = remoteConfig?.unlockAmount ?: 500L
    val pageSizeValue get() = pageSize
    val limitCount get() = remoteConfig?.foryouShow ?: 0

    val maxDevices get() = remoteConfig?.freeCount ?: 3
    /**
     * A maxDevices of 3 gives "1,2,3"; zero or negative gives "1".
     */
    val slotList get() = if (maxDevices > 0) (0 until maxDevices).map { (it + 1) }.joinToString(",") else "1"

    /**
     * With both fallbacks this is 60 + 240 = 300.
     */
    val totalDuration get() = shortDuration + longDuration
    val shortDuration get() = remoteConfig?.inviteActCashNew ?: 60L
    val longDuration get() = remoteConfig?.inviteActCashPay ?: 240L

    val isGrantedFree get() = remoteConfig?.vipShowAd == 1

    /**
     * Declared before loginConfig because object properties initialise in order, and loginConfig
     * starts as this map.
     */
    private val defaultSubStatus = mapOf(
        "week" to false, "month" to false, "quarter" to false, "year" to false, "life" to false
    )

    /**
     * Replaced only when the ext JSON holds a "login" object.
     */
    private var loginConfig: Map<String, Any>? = defaultSubStatus

    private var payWebDialogShow: Boolean? = null
    private var payHideSubTip: Boolean? = null

    fun queryPkgConfig(end: (() -> Unit)? = null) {
        scope.launch {
            // On timeout this is null, adv becomes "" and ext "" makes JSONObject throw. The catch
            // keeps the earlier flags, and the event and callback still run.
            pkgConfig = kotlinx.coroutines.withTimeoutOrNull(1500) {
                PaySdk.getSkuConfig()
            }
            val adv = pkgConfig?.adv ?: ""
            AppStorage.remoteConfigReviewVC = adv
            try {
                val ext = pkgConfig?.ext ?: ""
                JSONObject(ext).let { loginJson ->
                    if (loginJson.has("login")) {
                        loginConfig = loginJson.getJSONObject("login").jsonToMap()
                    }
                    LogUtils.e("loginConfig = ${loginConfig}")
                    if (loginJson.has("pay_web_dialog_show")) {
                        // The has() check keeps null for an absent key, which needsPayment treats
                        // differently from false.
                        payWebDialogShow = loginJson.optBoolean("pay_web_dialog_show", false)
                    }
                    if (loginJson.has("pay_sub_til_hide")) {
                        payHideSubTip = loginJson.optBoolean("pay_sub_til_hide", false)
                    }
                }
            } catch (error: Throwable) {
                LogUtils.e("onFailure $error loginConfig = ${loginConfig}")
            }
            FlowBus.post(ConfigEvents)
            end?.invoke()
        }
    }

    /**
     * Order matters: disabled feature beats VIP (-1), a VIP gets 0 only if isGrantedFree, and
     * others get 1 when spBanner is 1.
     */
    val payMode
        get() = when {
            isDisabledFeature() -> -1
            PaySdk.isVip() -> if (isGrantedFree) 0 else -1
            remoteConfig?.spBanner == 1 -> 1
            else -> 0
        }

    fun querySubscribeStatus() {
        scope.launch {
            forceShow = PaySdk.hasAvailableSignPlatform()
        }
    }

    val planType get() = remoteConfig?.unlockEpi ?: 1
    val idList get() = remoteConfig?.withdrawSkuList ?: emptyList()

    fun setRenewEnabled(value: Boolean) {
        // isDisabledFeature reads this flag, so true hides sharing and forces payMode to -1.
        AppStorage.isYoungMode = value
    }

    fun checkConfig(forceLoad: Boolean = false) {
        // forceLoad ignores configLoading, so it can overlap initConfig's fetch, and this fetch
        // has no timeout.
        if (forceLoad || (remoteConfig == null && !configLoading)) {
            scope.launch {
                remoteConfig = Api.queryConfig()
                FlowBus.post(AppEvents)
            }
        }
    }

    fun initConfig(end: (() -> Unit)? = null) {
        configLoading = true
        scope.launch(context = Dispatchers.IO) {
            // Read before the fetch, so the user query follows the registration state at launch.
            val isLoggedIn = AppStorage.isVideoApiRegistered
            val config = kotlinx.coroutines.withTimeoutOrNull(1500) {
                Api.queryConfig()
            }
            // Both fields change together on Main, the dispatcher that the other MainScope
            // coroutines use.
            withContext(Dispatchers.Main) {
                remoteConfig = config
                configLoading = false
            }
            // Listeners get AppEvents before the IP-block flag is refreshed; only end runs after
            // it, on the IO dispatcher.
            FlowBus.post(AppEvents)
            if (isLoggedIn) {
                kotlinx.coroutines.withTimeoutOrNull(1500) {
                    Api.queryUser()?.also {
                        AppStorage.isUserIpBlack = it.ipIsBlack ?: false
                    }
                }
            }
            end?.invoke()
        }
    }

    fun checkEligibility(): Boolean {
        val a = isPayReady
        // Either source can satisfy the agreement condition.
        val b = pkgConfig?.isAgreeButton == true || remoteConfig?.subSelectIbu == 1
        val c = isReportEnabled()
        val d = !AppStorage.isUserIpBlack
        Log.i("Drama", "check result a=$a b=$b c=$c d=$d")
        return a && b && c && d
    }
}
