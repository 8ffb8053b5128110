package com.tools.app.common

import android.app.Application
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.tools.app.base.AppStorage
import com.xhroi.report.sdk.XHReportSdk

/**
 * Ad and payment revenue: counted in AppStorage (ecpm in fen) and sent to the report SDK.
 */
object Reporter {

    /**
     * Sends the totals counted so far, once per start.
     */
    fun init(app: Application) {
        XHReportSdk.getInstance().trackEvent(
            "ad_total",
            mapOf(
                "count" to AppStorage.allAdCount,
                "ecpm" to AppStorage.ecpmFenSum,
                "pay" to AppStorage.payEcpmFenSum,
            )
        )
    }

    /**
     * [adType]: splash, reward, fullscreen, interstitial, native or draw.
     */
    fun reportShow(adType: String, ecpm: MediationAdEcpmInfo?, page: String?) {
        val fen = ecpm?.ecpm?.toDoubleOrNull()?.toLong() ?: 0L
        AppStorage.allAdCount++
        AppStorage.ecpmFenSum += fen
        when (adType) {
            "splash" -> AppStorage.splashAdCount++
            "reward" -> AppStorage.rewardAdCount++
            "fullscreen" -> AppStorage.fullScreenAdCount++
            "interstitial" -> AppStorage.interstitialAdCount++
            else -> AppStorage.nativeAdCount++
        }
        XHReportSdk.getInstance().trackEvent("ad_show", adParams(adType, ecpm, page))
    }

    fun reportClick(adType: String, ecpm: MediationAdEcpmInfo?, page: String?) {
        XHReportSdk.getInstance().trackEvent("ad_click", adParams(adType, ecpm, page))
    }

    /**
     * [priceFen]: the price paid, in fen.
     */
    fun reportPayment(priceFen: Long) {
        AppStorage.payEcpmFenSum += priceFen
    }

    private fun adParams(adType: String, ecpm: MediationAdEcpmInfo?, page: String?) = mapOf(
        "type" to adType,
        "ecpm" to (ecpm?.ecpm ?: ""),
        "slot" to (ecpm?.slotId ?: ""),
        "page" to (page ?: ""),
    )
}
