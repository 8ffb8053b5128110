package app.api

import json.JsonKey

/**
 * 分享信息
 */
class ShareInfo {
    /**
     * 分享链接
     */
    @field:JsonKey("shareUrl")
    val shareUrl: String = ""

    /**
     * 邀请码
     */
    @field:JsonKey("inviteCode")
    val inviteCode: String = ""
}
