package app.login.model

import com.google.gson.annotations.SerializedName

/**
 * Alipay auth parameters as one query string.
 */
class AlipayAuthInfo(
    @SerializedName("authInfo")
    val authInfo: String? = null,
)
