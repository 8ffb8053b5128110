/*
 * Builds a password screen in code from a title bar, a tip, a numeric input and a button. Every
 * button tap passes the input text to onInput, which ignores anything not exactly four characters
 * long and otherwise clears the field. In open mode, the first entry waits in firstInput until a
 * matching second entry is saved. Saving stores the password, sets the flag, posts FlowEvents2 and
 * starts YoungModeActivity. In close mode, a match clears the flag and restarts MainActivity in a
 * fresh task.
 */
package com.tools.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.tools.app.FlowEvents2
import com.tools.app.R
import com.tools.app.base.AppStorage
import com.tools.app.base.BaseActivity
import com.tools.app.common.dpToPxInt
import com.tools.app.common.showToast
import com.tools.app.flowbus.FlowBus
import com.tools.app.view.TitleBar

/**
 * The young-mode password: with [open] a 4-digit password is set (entered twice) and young mode
 * turns on; without it the stored password must be entered to turn young mode off.
 */
class YoungModePwdActivity : BaseActivity() {

    companion object {
        private const val KEY_OPEN = "open"
        private const val PASSWORD_LENGTH = 4

        fun start(context: Context, open: Boolean) {
            val intent = Intent(context, YoungModePwdActivity::class.java)
            intent.putExtra(KEY_OPEN, open)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * A missing extra defaults to open mode.
     */
    private val open by lazy { intent.getBooleanExtra(KEY_OPEN, true) }
    /**
     * Holds the first entry between the two taps in open mode; null means the next entry is the
     * first.
     */
    private var firstInput: String? = null
    private lateinit var tip: TextView
    private lateinit var input: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleBar = TitleBar(this).apply {
            setTitle(if (open) R.string.open_young_mode else R.string.close_young_mode)
        }
        tip = TextView(this).apply {
            setText(if (open) R.string.set_password else R.string.close_young_mode_input_pwd)
            gravity = Gravity.CENTER
        }
        input = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            // The length filter caps input at four characters, so the length check below only
            // rejects shorter entries.
            filters = arrayOf(InputFilter.LengthFilter(PASSWORD_LENGTH))
            gravity = Gravity.CENTER
        }
        val confirm = Button(this).apply {
            setText(if (open) R.string.open_young_mode else R.string.close_young_mode)
            setOnClickListener { onInput(input.text.toString()) }
        }
        val margin = 24.dpToPxInt()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            listOf(tip, input, confirm).forEach {
                addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(margin, margin, margin, 0)
                })
            }
        })
    }

    private fun onInput(password: String) {
        // A short entry such as "123" is ignored silently and stays in the field.
        if (password.length != PASSWORD_LENGTH) return
        input.setText("")
        if (open) {
            val first = firstInput
            if (first == null) {
                firstInput = password
                tip.setText(R.string.input_password_again)
                return
            }
            // A mismatch restarts from the first entry. For example, 1234 then 1243 shows the
            // error, and the next four digits count as a new first entry.
            if (first != password) {
                showToast(R.string.password_not_same)
                firstInput = null
                tip.setText(R.string.set_password)
                return
            }
            AppStorage.youngModePassword = password
            AppStorage.isYoungMode = true
            // The event is posted only after both the password and the flag are stored.
            FlowBus.post(FlowEvents2)
            YoungModeActivity.start(this)
        } else {
            // A wrong password keeps the screen open with the field already cleared.
            if (password != AppStorage.youngModePassword) {
                showToast(R.string.password_error)
                return
            }
            AppStorage.isYoungMode = false
            // Clearing the task removes the young-mode screen, so the main screen starts as the
            // only activity.
            startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        // Reached only after a successful set or close, since every failing path returns earlier.
        finish()
    }
}
