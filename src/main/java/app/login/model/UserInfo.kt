package app.login.model

import com.google.gson.annotations.SerializedName

/**
 * The pay server's user. createTime is text that PayTool.parseTime reads. isNewUser is worked out
 * on the client. A successful pay sets status 1 before the server confirms it.
 */
data class UserInfo(
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("userBizId")
    val userBizId: String? = null,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("account")
    val account: String? = null,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("createTime")
    val createTime: String? = null,
    @SerializedName("realName")
    val realName: String? = null,
    @SerializedName("openId")
    val openId: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    var isNewUser: Boolean = false,
) {
    val isVip: Boolean get() = status == 1
}
