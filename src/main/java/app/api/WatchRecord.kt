package app.api

import json.JsonKey

/**
 * 观看记录
 */
class WatchRecord {
    /**
     * 观看时长
     */
    @field:JsonKey("watchTime")
    val watchTime: Long = 0
}
