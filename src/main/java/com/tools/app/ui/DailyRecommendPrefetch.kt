/*
 * Suspending step that asks Data to prepare the daily recommendation.
 */
package com.tools.app.ui

import com.tools.app.mvi.Data
import kotlinx.coroutines.CoroutineScope

class DailyRecommendPrefetch {

    suspend operator fun invoke(scope: CoroutineScope) {
        Data.prepareDailyRecommend()
    }
}
