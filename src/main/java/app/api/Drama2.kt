/*
 * Gson-mapped short-drama record. Each field is bound through the SerializedName on its backing
 * field. Most setters are protected, so only subclasses such as DramaDetail can change those
 * fields, while labelCode keeps a public setter. The helper methods turn the raw values into
 * display values: the cover to show, localized heat and search counts, and label and VIP checks.
 */
package app.api

import com.tools.app.AppContext
import com.tools.app.R
import com.tools.app.common.formatWan
import com.google.gson.annotations.SerializedName

/**
 * 短剧
 */
open class Drama2 {
    /**
     * These initializers are the values a key missing from the JSON leaves behind, because Gson
     * builds instances through the no-argument constructor.
     */
    @field:SerializedName("id")
    var id: Long = 0
        protected set

    @field:SerializedName("name")
    var name: String ?= null
        protected set

    @field:SerializedName("coverImage")
    var coverImage: String ?= null
        protected set

    @field:SerializedName("coverVideo")
    var coverVideo: String ?= null
        protected set

    @field:SerializedName("description")
    var description: String ?= null
        protected set

    /**
     * Stays null when the response has no endStatus, which is not the same as false.
     */
    @field:SerializedName("endStatus")
    var endStatus: Boolean ?= null
        protected set

    @field:SerializedName("episodes")
    var episodes: Int = 0
        protected set

    @field:SerializedName("lastEpisode")
    var lastEpisode: Int = 0
        protected set

    @field:SerializedName("categoryId")
    var categoryId: Long = 0
        protected set

    @field:SerializedName("categoryName")
    var categoryName: String ?= null
        protected set

    @field:SerializedName("watchTimes")
    var watchTimes: Long = 0
        protected set

    @field:SerializedName("recommendImage")
    var recommendImage: String ?= null
        protected set

    @field:SerializedName("recommendedWords")
    var recommendedWords: String ?= null
        protected set

    /**
     * 第一集剧集
     */
    @field:SerializedName("firstShortPlayEpisode")
    var firstShortPlayEpisode: ShortPlayEpisode?= null
        protected set

    /**
     * 标签
     */
    @field:SerializedName("labelCode")
    var labelCode: String ?= null

    /**
     * 版本号
     */
    @field:SerializedName("versionNumber")
    var versionNumber: String ?= null
        protected set

    /**
     * 媒体信息
     */
    @field:SerializedName("mediaInfo")
    var mediaInfo: MediaInfo ?= null
        protected set

    /**
     * 剧集锁定状态
     */
    @field:SerializedName("payLock")
    var payLock: Int = 0
        protected set

    /**
     * 解锁所需金币
     */
    @field:SerializedName("lockCoins")
    var lockCoins: Long = 0
        protected set

    /**
     * 缩略图
     */
    @field:SerializedName("thumbPhotoPath")
    var thumbPhotoPath: String ?= null
        protected set

    /**
     * 是否广告解锁
     */
    @field:SerializedName("isAdUnlock")
    var adUnlock: Boolean = false
        protected set

    /**
     * 分类列表
     */
    @field:SerializedName("categoryList")
    var categoryList: List<DramaCategory>?= null
        protected set
    /**
     * 是否只允许VIP
     */
    @field:SerializedName("isOnlyVip")
    var onlyVip: Int = 0
        protected set

    @field:SerializedName("actorNameList")
    var actorNameList: List<String>?= null
        protected set

    @field:SerializedName("heatValue")
    var heatValue: Long = 0
        protected set

    @field:SerializedName("totalSearch")
    var totalSearch: Long = 0
        protected set

    /**
     * Has no SerializedName and a public setter, unlike the mapped fields; callers assign it.
     */
    var position: Int = 0

    /**
     * 有缩略图时返回缩略图，否则返回封面图
     */
    fun getCoverOrThumb(): String? {
        // A null or empty thumbnail falls back to coverImage. For example, thumbPhotoPath "" with
        // coverImage "a.jpg" returns "a.jpg"; the result is null if both are missing.
        return thumbPhotoPath.takeIf { !it.isNullOrEmpty() } ?: coverImage
    }

    fun getHotValueText(): String {
        // Formats heatValue with formatWan and puts it into the hot_value string resource, using
        // the application context from AppContext.
        return AppContext.get().resources.getString(R.string.hot_value, formatWan(heatValue))
    }

    fun getSearchValueText(): String {
        return AppContext.get().resources.getString(R.string.search_value, formatWan(totalSearch))
    }

    /**
     * True only when the label code is exactly "#"; null or any other code gives false.
     */
    fun isHashLabel(): Boolean {
        return labelCode == "#"
    }

    /**
     * 是否为VIP专属
     */
    fun isOnlyVip(): Boolean {
        // Only the value 1 means VIP-only. The default 0, which is also what a missing key leaves,
        // and any other number give false.
        return onlyVip == 1
    }
}
