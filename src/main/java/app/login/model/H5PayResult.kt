package app.login.model

import com.google.gson.annotations.SerializedName

/**
 * Pay page that an H5 payment opens.
 */
class H5PayResult(
    @SerializedName("h5PayUrl")
    val h5PayUrl: String? = null,
)
