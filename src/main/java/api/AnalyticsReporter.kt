/*
 * Sends each named event to XHReportSdk as a payment of 0.0 CNY, copying the optional params into
 * a fresh HashMap, which is empty when params is null.
 */
package api

import com.xhroi.report.sdk.XHReportSdk

object AnalyticsReporter {
    @JvmOverloads
    fun trackEvent(eventKey: String, params: Map<String, Any>? = null) {
        val map = HashMap<String, Any>()
        if (params != null) {
            map.putAll(params)
        }
        XHReportSdk.getInstance().trackPayment(
            eventKey,
            0.0,
            XHReportSdk.PaymentCurrency.CNY, // 人民币
            map
        )
    }
}
