package app.login.model

import com.google.gson.annotations.SerializedName

/**
 * Package config from the pay server. ext is JSON text.
 */
class PkgConfig(
    @SerializedName("adv")
    val adv: String? = null,
    @SerializedName("ext")
    val ext: String? = null,
    @SerializedName("complainContact")
    val complainContact: ContactInfo? = null,
    @SerializedName("isAgreeButton")
    val isAgreeButton: Boolean = false,
)
