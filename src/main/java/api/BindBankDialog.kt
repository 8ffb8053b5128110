package api

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import app.login.model.BankCardInfo
import com.tools.pay.R
import java.net.URLDecoder

/**
 * What the bank card form knows: the user's real name (URL-encoded, may be null) and where the
 * filled card goes.
 */
class BindBankBridge(val realName: String?, val onSubmit: (BankCardInfo) -> Unit)

/**
 * The bank card form shown before the first 快钱 payment.
 */
class BindBankDialog(activity: Activity, private val bridge: BindBankBridge) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pay_sdk_dialog_bind_bank)
        val name = findViewById<EditText>(R.id.card_holder_name)
        bridge.realName?.let { name.setText(URLDecoder.decode(it, "UTF-8")) }
        findViewById<android.view.View>(R.id.submit).setOnClickListener {
            bridge.onSubmit(
                BankCardInfo(
                    bankId = findViewById<EditText>(R.id.card_no).text.toString(),
                    cardHolderName = name.text.toString(),
                    cardHolderId = findViewById<EditText>(R.id.card_holder_id).text.toString(),
                    phoneNo = findViewById<EditText>(R.id.phone_no).text.toString(),
                    cardType = 0
                )
            )
        }
    }
}
