/*
 * Opens a drama through openDramaFromCsj using the application instance and reports the result
 * from its callback. A resolved drama yields an openType event tagged with source csj, and a null
 * drama yields an openType_fail event.
 */
package com.tools.app.ui

import com.tools.app.App

internal class OpenCsjAction(
    private val id: String,
    private val episode: Int,
    private val openType: String
) : () -> Unit {
    override fun invoke() {
        com.tools.app.common.openDramaFromCsj(
            App.instance,
            id.toLongOrNull() ?: 0,
            episode
        ) { drama ->
            if (drama != null) {
                com.tools.app.common.DramaReportHelper.reportEventWithParams(
                    openType,
                    mapOf(
                        "id" to drama.dramaId,
                        "name" to drama.title,
                        "episode" to episode,
                        "source" to "csj"
                    )
                )
            } else {
                // Only the raw string id is known here, because no drama came back.
                com.tools.app.common.DramaReportHelper.reportEventWithParams(
                    "${openType}_fail",
                    mapOf("id" to id, "source" to "csj")
                )
            }
        }
    }
}
