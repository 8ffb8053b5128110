/*
 * Submits bank card details to the bind endpoint as a JSON POST and waits for the reply. When the
 * reply has both a bind URL and a sign, the dialog is dismissed and the result is passed on; any
 * other outcome shows a failure toast.
 */
package com.tools.pay

import android.widget.Toast
import api.BindBankDialog
import api.UrlBuilder
import api.UrlEncoder
import api.toJsonBody
import app.login.model.BankCardInfo
import app.login.model.BindCardResult
import com.tools.pay.R
import com.tools.pay.net.Request
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The dialog is passed as a supplier, so it is read only when the result arrives, after the caller
 * has assigned it.
 */
internal suspend fun bindCard(
    request: BankCardInfo,
    dialog: () -> BindBankDialog?,
    onResult: (BindCardResult) -> Unit
) {
    val bankId = request.bankId
    val cardHolderName = request.cardHolderName
    // Only the holder ID and phone number are URL-encoded; the other fields go into the body as
    // they are.
    val cardHolderId = UrlEncoder.encode(request.cardHolderId)
    val phoneNo = UrlEncoder.encode(request.phoneNo)
    val cardType = request.cardType
    val url = UrlBuilder.build(Request, StringBuilder(), "/api/v1/quick/money/bindCard")
    val result = suspendCancellableCoroutine<Any?> { continuation ->
        val httpRequest = okhttp3.Request.Builder().url(url)
            .post(
                mapOf(
                    "bankId" to bankId,
                    "cardHolderName" to cardHolderName,
                    "cardHolderId" to cardHolderId,
                    "phoneNo" to phoneNo,
                    "cardType" to cardType,
                    "redirectUrl" to "https://open.99bill.com"
                ).toJsonBody()
            )
            .build()
        Request.client.newCall(httpRequest).enqueue(ObjectResponseCallback(continuation))
    } as BindCardResult?
    val bindCardUrl = result?.bindCardUrl
    if (result != null && !bindCardUrl.isNullOrEmpty() && !result.sign.isNullOrEmpty()) {
        dialog()?.dismiss()
        onResult(result)
    } else {
        Toast.makeText(PaySdk.getContext(), R.string.pay_sdk_bind_card_fail, Toast.LENGTH_SHORT).show()
    }
}
