package app.login.model

import com.google.gson.annotations.SerializedName

/**
 * Complaint contact of the package config.
 */
class ContactInfo(
    @SerializedName("contact")
    val contact: String? = null,
    @SerializedName("contactEmail")
    val contactEmail: String? = null,
)
