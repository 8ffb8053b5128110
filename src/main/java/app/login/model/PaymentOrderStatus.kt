package app.login.model

import com.google.gson.annotations.SerializedName

/**
 * Pay and sign state of an order, polled after a payment or a WeChat sign; 1 means done.
 */
class PaymentOrderStatus(
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("signStatus")
    val signStatus: Int = 0,
) {
    fun isSuccess(): Boolean = status == 1

    fun isNormalSign(): Boolean = signStatus == 1
}
