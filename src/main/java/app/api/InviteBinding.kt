/*
 * Gson-parsed invite binding state: the inviter's code, if any, and whether a binding exists.
 */
package app.api

import com.google.gson.annotations.SerializedName

class InviteBinding {
    @SerializedName("inviterInviteCode")
    val inviterInviteCode: String? = null

    @SerializedName("hasBind")
    val hasBind: Boolean = false
}
