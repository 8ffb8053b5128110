/*
 * Holds app configuration parsed by Gson from a server reply: mostly numeric switches, counts and
 * amounts, plus a nested InviteConfig and a list of withdraw amounts.
 */
package app.api

import com.google.gson.annotations.SerializedName

class AppConfig2 {
    @SerializedName("unlockAmount")
    val unlockAmount = 0L

    @SerializedName("freeCount")
    val freeCount = 0

    @SerializedName("unlockEpi")
    val unlockEpi = 0

    @SerializedName("self")
    private val self = 0

    @SerializedName("foryouShow")
    val foryouShow = 0

    @SerializedName("ext")
    private val ext: String? = null

    @SerializedName("inviteActTime")
    private val inviteActTime: Long = 0

    @SerializedName("inviteActCashNew")
    val inviteActCashNew: Long = 0

    @SerializedName("inviteActCashPay")
    val inviteActCashPay: Long = 0

    @SerializedName("vipShowAd")
    val vipShowAd: Int = 0

    @SerializedName("spBanner")
    val spBanner: Int = 0

    @SerializedName("spReward")
    val spReward: Int = 0

    @SerializedName("subSelectIbu")
    val subSelectIbu: Int = 0

    @SerializedName("fSubPop")
    val fSubPop = 0

    @SerializedName("fSubPopAdShow")
    val fSubPopAdShow = 0

    @SerializedName("afterSubPop")
    val afterSubPop = 0

    @SerializedName("configAll")
    private val configAll: InviteConfig? = null

    /**
     * Starts as an empty list, and Gson replaces it with the parsed array when the withdrawSkuList
     * key is present.
     */
    @SerializedName("withdrawSkuList")
    val withdrawSkuList: List<Long> = mutableListOf()
}
