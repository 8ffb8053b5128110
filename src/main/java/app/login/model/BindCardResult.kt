package app.login.model

import com.google.gson.annotations.SerializedName

/**
 * Page that finishes binding a bank card, and the signed message posted to it.
 */
class BindCardResult(
    @SerializedName("bindCardUrl")
    val bindCardUrl: String? = null,
    @SerializedName("sign")
    val sign: String? = null,
)
