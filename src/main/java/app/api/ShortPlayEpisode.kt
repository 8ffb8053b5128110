/*
 * Gson-mapped single episode. Only locked is mutable, so code can update an episode's lock state
 * in place after loading, while the other fields stay as parsed.
 */
package app.api

import com.google.gson.annotations.SerializedName

/**
 * 短剧剧集
 */
class ShortPlayEpisode {
    @field:SerializedName("photo")
    val photo: String? = null

    @field:SerializedName("description")
    val description: String? = null

    @field:SerializedName("url")
    val url: String? = null

    @field:SerializedName("episode")
    val episode: Int = 0

    @field:SerializedName("locked")
    var locked: Int = 0

    @field:SerializedName("id")
    val id: String = ""
}
