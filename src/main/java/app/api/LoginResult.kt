package app.api

import com.google.gson.annotations.SerializedName

/**
 * 登录操作返回类
 */
class LoginResult {
    /**
     * 是否成功
     */
    @field:SerializedName("success")
    val success: Boolean = false

    /**
     * 微信昵称
     */
    @field:SerializedName("wechatNickname")
    val wechatNickname: String ?= null
}
