/*
 * Handles the string submitted by a bank-card form. An empty result dismisses the dialog and
 * reports null, and unparsable JSON shows a failure toast. A parsed BankCardInfo goes to bindCard
 * in a main-thread coroutine.
 */
package com.tools.pay

import android.widget.Toast
import api.BindBankDialog
import app.login.model.BankCardInfo
import app.login.model.BindCardResult
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class BankFormResultHandler(
    private val dialogRef: Ref.ObjectRef<BindBankDialog>,
    private val onResult: (BindCardResult?) -> Unit
) : (String) -> Unit {

    override fun invoke(data: String) {
        Logger.log("bank form submit result = $data")
        if (data.isEmpty()) {
            dialogRef.element?.dismiss()
            onResult(null)
            return
        }
        val cardInfo = runCatching {
            GsonHolder.gson.fromJson(data, BankCardInfo::class.java)
        }.getOrNull()
        if (cardInfo == null) {
            Toast.makeText(PaySdk.getContext(), R.string.pay_sdk_bind_card_fail, Toast.LENGTH_SHORT).show()
            return
        }
        // The dialog is passed as a lambda, so bindCard reads the shared reference's current
        // element when it needs it.
        MainScope().launch { bindCard(cardInfo, { dialogRef.element }, onResult) }
    }
}
