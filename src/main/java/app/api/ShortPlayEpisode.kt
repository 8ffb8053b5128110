package app.api

import json.JsonKey

/**
 * 短剧剧集
 */
class ShortPlayEpisode {
    @field:JsonKey("photo")
    val photo: String? = null

    @field:JsonKey("description")
    val description: String? = null

    @field:JsonKey("url")
    val url: String? = null

    @field:JsonKey("episode")
    val episode: Int = 0

    /**
     * The only mutable field, so lock state can be updated in place.
     */
    @field:JsonKey("locked")
    var locked: Int = 0

    @field:JsonKey("id")
    val id: String = ""
}
