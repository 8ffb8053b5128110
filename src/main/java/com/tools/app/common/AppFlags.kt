package com.tools.app.common

import android.content.pm.PackageManager
import com.tools.app.AppContext
import com.tools.app.base.AppStorage
import com.tools.app.mvi.AppConfig
import com.xhroi.report.sdk.XHReportSdk
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Background work of the app start.
 */
val executor: ExecutorService = Executors.newCachedThreadPool()

/**
 * The build's channel: the manifest meta-data "app.build.channel" that the request parameters
 * also send ("" when none).
 */
private val appChannel: String get() {
    val context = AppContext.get()
    return runCatching {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("app.build.channel")
    }.getOrNull().orEmpty()
}

/**
 * The phone makers' app stores; a build for one of them follows the store's review rules.
 */
private val storeChannels = setOf("huawei", "honor", "xiaomi", "oppo", "vivo")

fun isAppStoreStrategy(): Boolean = appChannel in storeChannels

/**
 * The config does not name this version as the one under store review.
 */
fun isStoreStrategyActive(): Boolean = !AppConfig.isYoungChannel()

/**
 * Ads, push, device data and permission requests: off only for a store build under review.
 */
fun isReportEnabled(): Boolean = !isAppStoreStrategy() || isStoreStrategyActive()

/**
 * A store build under review, where ads, push, device data and permission requests are off.
 */
fun isFeatureDisabled(): Boolean = !isReportEnabled()

/**
 * Under review only dramas with an ICP number may show.
 */
fun isOnlyIcp(): Boolean = !isReportEnabled()

fun isNotHonorStore(): Boolean = appChannel != "honor"

/**
 * The report SDK identified this install as a paying user.
 */
fun isIbu(): Boolean = XHReportSdk.getInstance().isSubscribed()

/**
 * Coin recharge is offered, unless young mode is on.
 */
fun isCoinEnabled(): Boolean = !AppConfig.isDisabledFeature()

/**
 * The cash variant of the invite flow, used while the config offers invite cash.
 */
fun isUseInviteDialog(): Boolean = AppConfig.totalDuration > 0

/**
 * Remembers whether this install came through a channel package.
 */
fun readHumeChannel() {
    AppStorage.hasOpenFromHume = appChannel.isNotEmpty()
}
