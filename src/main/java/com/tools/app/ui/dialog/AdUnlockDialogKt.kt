/*
 * Unlocks up to planType consecutive episodes of an API drama. It credits coins for them before
 * the server unlock and subtracts them again if that unlock fails.
 */
@file:JvmName("AdUnlockDialogKt")

package com.tools.app.ui.dialog

import app.api.DramaDetail
import com.tools.app.R
import com.tools.app.common.showToast
import com.tools.app.mvi.Api
import com.tools.app.mvi.AppConfig
import com.tools.pay.PayCoin

/**
 * 解锁的剧集uids
 */
suspend fun unlockApiEpisodes(
    shortPlayDetail: DramaDetail?,
    epNo: Int,
    callback: (result: String, unlocked: List<String>) -> Unit
): Unit {
    if (shortPlayDetail == null) return callback("", listOf())
    val episodes = shortPlayDetail.shortPlayEpisodeList
    if (episodes.isNullOrEmpty()) return callback("", listOf())
    val ids = arrayListOf<String>()
    // epNo is 1-based. With planType 3, epNo 5 and 6 episodes, indices 5, 6 and 7 are tried, 7 is
    // skipped, and the ids of episodes 5 and 6 are kept.
    repeat(AppConfig.planType) {
        val index = epNo + it
        if (index <= episodes.size) {
            val id = episodes.getOrNull(index - 1)?.id ?: ""
            if (id.isNotEmpty()) ids.add(id)
        }
    }

    var coins = shortPlayDetail.lockCoins
    // A lockCoins of zero falls back to AppConfig.refreshInterval per episode.
    if (coins == 0L) coins = AppConfig.refreshInterval

    // For example, a price of 30 with two ids found gives a total of 60.
    val total = coins * ids.size
    if (PayCoin.addCoin(total, "UNLOCK_AD").not()) {
        showToast(R.string.unlock_fail)
        return callback("", listOf())
    }
    if (Api.unlock(ids).not()) {
        showToast(R.string.unlock_fail)
        callback("", listOf())
        // Subtracts the same total credited above, under UNLOCK_CANCEL, after the failure
        // callback.
        PayCoin.subCoin(total, "UNLOCK_CANCEL")
    } else callback("AD", ids)
}
