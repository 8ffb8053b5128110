/*
 * Gson model holding one nullable isBlack flag, null when absent.
 */
package app.login.model

import com.google.gson.annotations.SerializedName

class BlackStatus {
    @SerializedName("isBlack")
    val isBlack: Boolean? = null
}
