/*
 * Opens a drama's detail screen from API data and reports the outcome. The id is fetched through
 * Api.detail and mapped with DramaMapper. On success the drama's rank is set to the requested
 * episode, DramaDetailActivity starts, and an event named openType is reported; otherwise an
 * openType_fail event is reported.
 */
package com.tools.app.ui

import com.tools.app.db.DramaMapper
import com.tools.app.mvi.Api
import kotlinx.coroutines.CoroutineScope

internal class DramaOpenTask(
    private val id: String,
    private val episode: Int,
    private val fragment: HomeFragment,
    private val openType: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 尝试从 API 获取详情
        val apiResult = Api.detail(id.toLongOrNull() ?: 0L)
        // A null API result and a failed mapping both lead to the failure branch, and a
        // non-numeric id has already been sent to the API as 0.
        val apiDrama = apiResult?.let { DramaMapper.fromApiItem(it) }
        if (apiDrama != null) {
            apiDrama.rank = episode
            DramaDetailActivity.start(fragment.requireActivity(), apiDrama)
            com.tools.app.common.DramaReportHelper.reportEventWithParams(
                openType,
                mapOf(
                    "id" to apiDrama.dramaId,
                    "name" to apiDrama.title,
                    "episode" to episode,
                    "source" to "api"
                )
            )
        } else {
            // For openType "play" the event is "play_fail"; the raw string id is reported because
            // no drama was mapped.
            com.tools.app.common.DramaReportHelper.reportEventWithParams(
                "${openType}_fail",
                mapOf("id" to id, "source" to "api")
            )
        }
    }
}
