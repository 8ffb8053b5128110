/*
 * Chained wrapper over an alert builder: each setter returns the same MessageDialog, and show
 * builds and displays the alert in one call.
 */
package api

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * A message with one button.
 */
class MessageDialog(context: Context) {
    private val builder = AlertDialog.Builder(context)

    fun setMessage(message: String) = apply { builder.setMessage(message) }

    fun setPositiveButton(text: String, onClick: (() -> Unit)?) = apply {
        // A null onClick still adds the button, and tapping it only closes the dialog.
        builder.setPositiveButton(text) { _, _ -> onClick?.invoke() }
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) = apply {
        builder.setOnDismissListener(listener)
    }

    fun show(): AlertDialog = builder.show()
}
