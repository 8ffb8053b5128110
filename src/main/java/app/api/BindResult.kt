/*
 * Gson-parsed outcome of a bind request: a success flag and whether a binding already exists.
 */
package app.api

import com.google.gson.annotations.SerializedName

class BindResult {
    @SerializedName("success")
    val success: Boolean = false

    @SerializedName("hasBind")
    val hasBind: Boolean = false
}
