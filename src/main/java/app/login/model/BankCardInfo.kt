package app.login.model

import com.google.gson.annotations.SerializedName

/**
 * Bank card that the bind form sends back as JSON.
 */
class BankCardInfo(
    @SerializedName("bankId")
    val bankId: String? = null,
    @SerializedName("cardHolderName")
    val cardHolderName: String? = null,
    @SerializedName("cardHolderId")
    val cardHolderId: String? = null,
    @SerializedName("phoneNo")
    val phoneNo: String? = null,
    @SerializedName("cardType")
    val cardType: Int = 0,
)
