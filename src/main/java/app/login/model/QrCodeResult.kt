package app.login.model

import com.google.gson.annotations.SerializedName

/**
 * QR code text of a payment.
 */
class QrCodeResult(
    @SerializedName("qrCode")
    val qrCode: String? = null,
)
