package app.api

import com.google.gson.annotations.SerializedName

/**
 * 分享信息
 */
class ShareInfo {
    /**
     * 分享链接
     */
    @field:SerializedName("shareUrl")
    val shareUrl: String = ""

    /**
     * 邀请码
     */
    @field:SerializedName("inviteCode")
    val inviteCode: String = ""
}
