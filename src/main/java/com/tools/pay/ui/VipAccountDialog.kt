package com.tools.pay.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.ScopeProvider
import com.tools.pay.net.Request
import kotlinx.coroutines.launch

/**
 * Finds a VIP account by its name and password (the server's VIP audit); onResult hears whether
 * one was found. A found account refreshes the user first.
 */
class VipAccountDialog(private val activity: Activity, private val onResult: (Boolean) -> Unit) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pay_sdk_dialog_vip_account)
        findViewById<android.view.View>(R.id.confirm).setOnClickListener {
            val name = findViewById<EditText>(R.id.account_name).text.toString()
            val pwd = findViewById<EditText>(R.id.account_pwd).text.toString()
            ScopeProvider.getLifecycleScope(activity).launch {
                val found = Request.auditVip(name, pwd)
                if (found) {
                    PaySdk.refreshUser()
                }
                dismiss()
                onResult(found)
            }
        }
    }
}
