package app.api

import com.google.gson.annotations.SerializedName

/**
 * 观看记录
 */
class WatchRecord {
    /**
     * 观看时长
     */
    @field:SerializedName("watchTime")
    val watchTime: Long = 0
}
