package com.tools.app.common

import app.login.model.Sku
import com.tools.app.AppContext
import com.tools.app.R

/**
 * A subscription: it renews at [Sku.subscribePrice].
 */
fun Sku.isVipSku(): Boolean = subscribePrice > 0

/**
 * A one-time purchase that never runs out (business type 4, "life", as AppConfig names it);
 * coins are bought this way.
 */
val Sku.isLifetimeSku: Boolean
    get() = customBusinessType == 4

/**
 * The period of the business type, as AppConfig maps it: 5 week, 2 month, 1 quarter, 0 year.
 */
fun Sku.getPeriodUnit(): String = when (customBusinessType) {
    5 -> "周"
    2 -> "月"
    1 -> "季"
    0 -> "年"
    else -> ""
}

fun Sku.getShowPriceText(): String = showPrice.fenToYuanString()

fun Sku.getSubscribePriceText(): String = subscribePrice.fenToYuanString()

/**
 * The saving against the shown price, in yuan.
 */
fun Sku.offerAmount(): String = (showPrice - price).fenToYuanString()

/**
 * A trial SKU is marked as such; others have no badge.
 */
fun Sku.getSkuBadge(): String? = if (isOnTrial) getStringById(R.string.trial) else null

/**
 * The trial length of a trial SKU, null for others.
 */
fun Sku.getSkuPurchaseDesc(): String? =
    if (isOnTrial && trialDays > 0) getStringById(R.string.trial) + trialDays + getStringById(R.string.day) else null

/**
 * How the subscription renews, with the trial first for a trial SKU.
 */
fun Sku.getSkuSubDetail(): String = if (isOnTrial) {
    AppContext.get().getString(R.string.subscribe_trial_desc, trialDays, getSubscribePriceText(), getPeriodUnit())
} else {
    AppContext.get().getString(R.string.subscribe_desc, getSubscribePriceText(), getPeriodUnit())
}

fun getSubscribeButtonText(sku: Sku): String = if (sku.isOnTrial) {
    getStringById(R.string.pay_vip_trial_now)
} else {
    AppContext.get().getString(R.string.pay_vip_now_money, sku.getShowPriceText())
}
