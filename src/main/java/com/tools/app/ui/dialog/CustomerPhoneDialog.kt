/*
 * Shows a phone number in a rounded dialog and opens the system dialer with it when the user
 * confirms. The close button dismisses it. The window gets a clear background, wraps its content
 * height and is centered before configureWindow runs.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import com.tools.app.base.CommonDialog
import com.tools.app.common.clipRoundRect
import com.tools.app.databinding.DialogCustomerPhoneBinding

class CustomerPhoneDialog(context: Context, phone: String) : CommonDialog(context) {
    private val binding = DialogCustomerPhoneBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.root.clipRoundRect(10f)
        binding.close.setOnClickListener {
            this.dismiss()
        }
        binding.phone.text = phone
        binding.ok.setOnClickListener {
            // runCatching swallows any failure to start the dialer, such as no app handling
            // ACTION_DIAL, so the tap then does nothing.
            kotlin.runCatching {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.setData(Uri.parse("tel:$phone"))
                // The context may not be an Activity, and starting an activity from a non-Activity
                // context needs NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
        window?.run {
            setBackgroundDrawable(ColorDrawable())
            val layoutParams = attributes
            layoutParams.width = width
            // -2 is WRAP_CONTENT, so the height follows the layout.
            layoutParams.height = -2
            layoutParams.gravity = Gravity.CENTER
            attributes = layoutParams
            configureWindow()
        }
    }
}
