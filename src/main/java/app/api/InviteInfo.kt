/*
 * Gson-parsed invite summary: end times, invited-user count, earned VIP days, reward records, a
 * rule page link and an invite code.
 */
package app.api

import com.google.gson.annotations.SerializedName

class InviteInfo {
    @SerializedName("endTime")
    val endTime: Long = 0

    @SerializedName("cashActiveEndTime")
    private val cashActiveEndTime: Long = 0

    @SerializedName("invitedUserCount")
    val invitedUserCount: Int = 0

    @SerializedName("invitedRewardVipDays")
    val invitedRewardVipDays: Int = 0

    @SerializedName("invitedRewardRecords")
    val invitedRewardRecords: List<InviteRecord>? = null

    @SerializedName("ruleDetailPageUrl")
    val ruleDetailPageUrl: String = ""

    @SerializedName("inviteCode")
    val inviteCode: String = ""
}
