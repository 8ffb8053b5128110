package app.login.model

import com.google.gson.annotations.SerializedName

/**
 * An order of the pay server: WeChat pay parameters, or for a sign order the mini program
 * (userName, path) or the entrust id in sign.
 */
class OrderInfo(
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("appId")
    val appId: String? = null,
    @SerializedName("partnerId")
    val partnerId: String? = null,
    @SerializedName("prepayId")
    val prepayId: String? = null,
    @SerializedName("packageValue")
    val packageValue: String? = null,
    @SerializedName("nonceStr")
    val nonceStr: String? = null,
    @SerializedName("timeStamp")
    val timeStamp: String? = null,
    @SerializedName("sign")
    val sign: String? = null,
    @SerializedName("userName")
    val userName: String? = null,
    @SerializedName("path")
    val path: String? = null,
    @SerializedName("signOrder")
    private val signOrder: Boolean = false,
) {
    fun isSignOrder(): Boolean = signOrder
}
