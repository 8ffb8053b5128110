package com.tools.app.common

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

/**
 * Counts from 10 000 up in 万 with one decimal: 9999 gives "9999", 12345 gives "1.2万".
 */
fun formatWan(count: Long): String {
    if (count < 10_000) return count.toString()
    return DecimalFormat("#.#").apply { roundingMode = RoundingMode.DOWN }.format(count / 10_000.0) + "万"
}

/**
 * A ratio as a percentage: 0.2 with 0 decimals gives "20%".
 */
fun formatPercent(ratio: Double, decimals: Int): String =
    String.format("%.${decimals}f%%", ratio * 100)

/**
 * Milliseconds as [days, hours, minutes, seconds].
 */
fun splitDurationDhms(millis: Long): List<Long> {
    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
    return listOf(seconds / 86_400, seconds % 86_400 / 3_600, seconds % 3_600 / 60, seconds % 60)
}

/**
 * Milliseconds as [hours, minutes, seconds].
 */
fun Long.toHms(): List<Long> {
    val seconds = TimeUnit.MILLISECONDS.toSeconds(this)
    return listOf(seconds / 3_600, seconds % 3_600 / 60, seconds % 60)
}

/**
 * At least two digits: 5 gives "05".
 */
fun Long.twoDigits(): String = toString().padStart(2, '0')

fun getYuanSymbol(): String = "¥"
