/*
 * Status block of a server reply: Gson fills the code, text and server time, and isSuccess treats
 * only code 200 as success.
 */
package app.api

import com.google.gson.annotations.SerializedName

class ApiMessage {
    @SerializedName("code")
    val code = 0

    @SerializedName("messageInfo")
    val messageInfo: String? = null

    @SerializedName("serverTime")
    val serverTime: Long = 0

    val isSuccess: Boolean
        get() = code == 200

    override fun toString(): String {
        return "Message(code=" + code + ", messageInfo=" + messageInfo + ", serverTime=" + serverTime + ")"
    }

}
