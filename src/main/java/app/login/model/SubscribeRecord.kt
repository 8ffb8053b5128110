/*
 * Gson model of one purchase record, mostly string fields plus integer channel, status and day
 * fields. The string properties default to empty but are nullable, so a JSON null replaces the
 * default with null. equals, hashCode and toString each cover all twelve properties, so records
 * compare purely by value.
 */
package app.login.model

import com.google.gson.annotations.SerializedName

class SubscribeRecord(

    @SerializedName("title")
    val title: String? = "",

    @SerializedName("vipStartTimeStr")
    val vipStartTimeStr: String? = "",

    @SerializedName("vipEndTimeStr")
    val vipEndTimeStr: String? = "",

    @SerializedName("appName")
    val appName: String? = "",

    @SerializedName("channelStr")
    val channelStr: String? = "",

    @SerializedName("channel")
    val channel: Int = 0,

    @SerializedName("payTimeStr")
    val payTimeStr: String? = "",

    @SerializedName("transactionId")
    val transactionId: String? = "",

    @SerializedName("payOrderId")
    val payOrderId: String? = "",

    @SerializedName("vipExpireStatus")
    val vipExpireStatus: Int = 0,

    @SerializedName("refundOrderStatus")
    val refundOrderStatus: Int = 0,

    @SerializedName("skuDays")
    val skuDays: Int = 0

) {

    /**
     * Returns false at the first differing property in declaration order. Null and the empty
     * string differ, so a record parsed with a JSON null is not equal to one that kept the empty
     * default.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is SubscribeRecord) {
            return false
        }
        if (title != other.title) {
            return false
        }

        if (vipStartTimeStr != other.vipStartTimeStr) {
            return false
        }

        if (vipEndTimeStr != other.vipEndTimeStr) {
            return false
        }

        if (appName != other.appName) {
            return false
        }

        if (channelStr != other.channelStr) {
            return false
        }

        if (channel != other.channel) {
            return false
        }

        if (payTimeStr != other.payTimeStr) {
            return false
        }

        if (transactionId != other.transactionId) {
            return false
        }

        if (payOrderId != other.payOrderId) {
            return false
        }

        if (vipExpireStatus != other.vipExpireStatus) {
            return false
        }

        if (refundOrderStatus != other.refundOrderStatus) {
            return false
        }

        return skuDays == other.skuDays

    }

    /**
     * Mirrors equals over the same twelve properties. A null string adds 0, and an empty string
     * also hashes to 0, so those two cases collide without being equal.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (vipStartTimeStr?.hashCode() ?: 0)
        result = 31 * result + (vipEndTimeStr?.hashCode() ?: 0)
        result = 31 * result + (appName?.hashCode() ?: 0)
        result = 31 * result + (channelStr?.hashCode() ?: 0)
        result = 31 * result + channel.hashCode()
        result = 31 * result + (payTimeStr?.hashCode() ?: 0)
        result = 31 * result + (transactionId?.hashCode() ?: 0)
        result = 31 * result + (payOrderId?.hashCode() ?: 0)
        result = 31 * result + vipExpireStatus.hashCode()
        result = 31 * result + refundOrderStatus.hashCode()
        result = 31 * result + skuDays.hashCode()
        return result
    }

    /**
     * Lists all twelve properties by name, and null values print as null.
     */
    override fun toString(): String {
        return "SubscribeRecord(title=$title, vipStartTimeStr=$vipStartTimeStr, vipEndTimeStr=$vipEndTimeStr, appName=$appName, channelStr=$channelStr, channel=$channel, payTimeStr=$payTimeStr, transactionId=$transactionId, payOrderId=$payOrderId, vipExpireStatus=$vipExpireStatus, refundOrderStatus=$refundOrderStatus, skuDays=$skuDays)"
    }


}
