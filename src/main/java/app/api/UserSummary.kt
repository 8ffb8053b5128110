package app.api

import com.google.gson.annotations.SerializedName

/**
 * Smaller user record parsed by Gson, with an id, a coin balance and a nullable blacklist flag.
 */
class UserSummary {
    @SerializedName("id")
    val id: String = ""

    @SerializedName("goldCoin")
    private val goldCoin: Long = 0

    @SerializedName("ipIsBlack")
    val ipIsBlack: Boolean? = null
}
