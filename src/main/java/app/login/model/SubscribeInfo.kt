/*
 * Gson model of one subscription's renewal details, with each constructor parameter defaulted so
 * that absent JSON keys keep null or 0. equals, hashCode and toString all cover the same eight
 * properties, including the private status, skuName and currencyCode.
 */
package app.login.model

import com.google.gson.annotations.SerializedName

class SubscribeInfo(
    @SerializedName("nextTime")
    val nextTime: Long? = null, //下次扣款时间
    @SerializedName("amount")
    val amount: Long? = null,
    @SerializedName("payChannel")
    val payChannel: Int? = null,
    @SerializedName("renewalStatus")
    val renewalStatus: Int = 0,
    @SerializedName("subId")
    val subId: String? = null,
    @SerializedName("status")
    private val status: String? = null,
    @SerializedName("skuName")
    private val skuName: String? = null,
    @SerializedName("currencyCode")
    private val currencyCode: String? = null,
) {

    /**
     * The empty companion lets extension members be declared on SubscribeInfo.Companion.
     */
    companion object {}

    /**
     * Checks all eight properties field by field and stops at the first mismatch; for the nullable
     * ones, null equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is SubscribeInfo) {
            return false
        }
        if (nextTime != other.nextTime) {
            return false
        }

        if (amount != other.amount) {
            return false
        }

        if (payChannel != other.payChannel) {
            return false
        }

        if (renewalStatus != other.renewalStatus) {
            return false
        }

        if (subId != other.subId) {
            return false
        }

        if (status != other.status) {
            return false
        }

        if (skuName != other.skuName) {
            return false
        }

        if (currencyCode != other.currencyCode) {
            return false
        }

        return true

    }

    /**
     * Uses the same eight properties as equals, in declaration order, with null contributing 0 and
     * each step multiplying by 31, so equal objects share a hash.
     */
    override fun hashCode(): Int {
        var result = nextTime?.hashCode() ?: 0
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (payChannel?.hashCode() ?: 0)
        result = 31 * result + renewalStatus.hashCode()
        result = 31 * result + (subId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (skuName?.hashCode() ?: 0)
        result = 31 * result + (currencyCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SubscribeInfo(nextTime=$nextTime, amount=$amount, payChannel=$payChannel, renewalStatus=$renewalStatus, subId=$subId, status=$status, skuName=$skuName, currencyCode=$currencyCode)"
    }
}
