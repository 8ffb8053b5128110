package app.login.model

import com.google.gson.annotations.SerializedName

/**
 * Coin balance that the coin and unlock calls return.
 */
class Coin(
    @SerializedName("totalCoin")
    val totalCoin: Long = 0,
)
