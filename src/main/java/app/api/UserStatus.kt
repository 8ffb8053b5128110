package app.api

import com.google.gson.annotations.SerializedName

/**
 * User state parsed by Gson: id, coin balance, a tracking flag, nullable blacklist and new-user
 * flags that stay null when absent, and nested invite settings.
 */
class UserStatus {
    @SerializedName("id")
    val id: String = ""

    @SerializedName("goldCoin")
    private val goldCoin: Long = 0

    @SerializedName("userTrack")
    val userTrack: Boolean = false

    @SerializedName("ipIsBlack")
    val ipIsBlack: Boolean? = null

    @SerializedName("isNewUser")
    private val isNewUser: Boolean? = null

    @SerializedName("configAll")
    private val configAll: InviteConfig? = null
}
