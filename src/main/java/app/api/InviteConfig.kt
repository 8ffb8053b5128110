/*
 * Invite settings parsed by Gson; spReward accepts either the sp_reward or spReward key, and
 * disPlayRecordNumber maps to displayRecordNumber.
 */
package app.api

import com.google.gson.annotations.SerializedName

class InviteConfig {
    @SerializedName(value = "sp_reward", alternate = ["spReward"])
    private val spReward = 0

    @SerializedName("inviteShareUrlInfo")
    private val inviteShareUrlInfo: String? = null

    @SerializedName("appId")
    private val appId: String? = null

    @SerializedName("appSecret")
    private val appSecret: String? = null

    @SerializedName("disPlayRecordNumber")
    private val displayRecordNumber = 0
}
