package app.api

import json.JsonKey

/**
 * 钱包信息
 */
class WalletInfo {
    /**
     * 现金
     */
    @field:JsonKey("cash")
    var cash: Long = 0
        /**
         * Private setter; the JsonKey annotation sits on the backing field, so only the field is
         * mapped.
         */
        private set

    /**
     * 总现金
     */
    @field:JsonKey("totalCash")
    var totalCash: Long = 0
        private set

    /**
     * 微信昵称
     */
    @field:JsonKey("wechatNickname")
    var wechatNickname: String ?= null

    /**
     * 是否绑定微信
     */
    @field:JsonKey("bindWechat")
    var bindWechat: Boolean = false
}
