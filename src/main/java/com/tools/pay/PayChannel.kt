package com.tools.pay

import android.app.Activity
import android.content.Context
import api.LoginCallback
import app.login.model.Sku

/**
 * A pay channel, registered by PaySdk.init from the manifest's PAY_PLATFORM meta-data under its
 * platformType (the channel id that Sku.payChannel names).
 */
interface PayChannel {
    val platformType: Int

    fun init(context: Context) {}

    fun pay(request: PayRequest, callback: PayCallback)

    fun login(request: LoginRequest, callback: LoginCallback?)

    suspend fun queryPayResult(fromUser: Boolean, skuList: List<ListItemModel>) {}

    fun onSkuListLoaded(refresh: Boolean, skus: List<Sku>) {}
}

/**
 * A pay result: success, or a failure code (-1 failed, -2 cancelled, -3 no order, -4 sign failed,
 * -10 app not installed, -99 bad parameters or not supported) with an optional message.
 */
interface PayCallback {
    fun onSuccess()

    fun onFail(code: Int, message: String?)
}

data class PayRequest(
    val activity: Activity?,
    val sku: Sku,
    val customData: Map<String, Any>?,
    val userName: String?
)

data class LoginRequest(
    val activity: Activity,
    val halfScreenAuth: Any? = null,
    val extra: Any? = null
)

class ListItemModel
