/*
 * Gson fills the inherited Drama2 fields and these two from the same JSON object, and only
 * subclasses can reassign them through the protected setters.
 */
package app.api

import com.google.gson.annotations.SerializedName

/**
 * 短剧详情，比 Drama2 多 beforeFreeEpisode、shortPlayEpisodeList
 */
class DramaDetail : Drama2() {

    /**
     * 前N集免费
     */
    @field:SerializedName("beforeFreeEpisode")
    var beforeFreeEpisode: Int = 0
        protected set

    /**
     * 短剧剧集列表
     */
    @field:SerializedName("shortPlayEpisodeList")
    var shortPlayEpisodeList: List<ShortPlayEpisode>? = null
        protected set
}
