package app.api

import com.google.gson.annotations.SerializedName

/**
 * 钱包信息
 */
class WalletInfo {
    /**
     * 现金
     */
    @field:SerializedName("cash")
    var cash: Long = 0
        /**
         * Private setter; the SerializedName annotation sits on the backing field, so only the field is
         * mapped.
         */
        private set

    /**
     * 总现金
     */
    @field:SerializedName("totalCash")
    var totalCash: Long = 0
        private set

    /**
     * 微信昵称
     */
    @field:SerializedName("wechatNickname")
    var wechatNickname: String ?= null

    /**
     * 是否绑定微信
     */
    @field:SerializedName("bindWechat")
    var bindWechat: Boolean = false
}
