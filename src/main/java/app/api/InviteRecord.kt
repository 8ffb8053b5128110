/*
 * One reward record parsed by Gson: a type code, VIP days, invited user number and id, creation
 * time and cash amount, all defaulting to zero or empty.
 */
package app.api

import com.google.gson.annotations.SerializedName

class InviteRecord {
    @SerializedName("type")
    val type: Int = 0

    @SerializedName("rewardVipDays")
    val rewardVipDays: Int = 0

    @SerializedName("invitedUserNum")
    val invitedUserNum: Int = 0

    @SerializedName("invitedUserId")
    val invitedUserId: String = ""

    @SerializedName("createTime")
    val createTime: Long = 0L

    @SerializedName("cash")
    val cash: Long = 0L
}
