package app.api

import json.JsonKey

/**
 * 登录操作返回类
 */
class LoginResult {
    /**
     * 是否成功
     */
    @field:JsonKey("success")
    val success: Boolean = false

    /**
     * 微信昵称
     */
    @field:JsonKey("wechatNickname")
    val wechatNickname: String ?= null
}
