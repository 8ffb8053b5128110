package com.tools.app.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.showToast
import com.tools.app.databinding.ActivityReportBinding
import com.tools.app.databinding.DialogReportQaBinding
import com.tools.app.db.Drama
import com.tools.app.ui.dialog.Tip2Dialog
import com.xhroi.report.sdk.XHReportSdk

/**
 * Reports a drama (content, contact and, for a copyright claim, the owner and the link). As with
 * feedback, there is no server call: the report goes to the report SDK.
 */
class ReportActivity : BaseActivity() {

    companion object {
        private const val KEY_DRAMA = "drama"

        fun start(context: Context, drama: Drama) {
            val intent = Intent(context, ReportActivity::class.java)
            intent.putExtra(KEY_DRAMA, drama)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityReportBinding.inflate(layoutInflater) }
    /**
     * A missing drama is allowed, and its id and title then go into the event as null.
     */
    private val drama by lazy { intent.getParcelableExtra<Drama>(KEY_DRAMA) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The counter shows the raw, untrimmed length. For example, "  ab " counts 5 while the
        // submitted content is "ab".
        binding.contentInput.doAfterTextChanged { binding.count.text = (it?.length ?: 0).toString() }
        binding.copyrightQa.setOnClickListener { showCopyrightQa() }
        binding.submit.setOnClickListener { submit() }
    }

    private fun submit() {
        val content = binding.contentInput.text.toString().trim()
        // Whitespace-only input is empty after trimming. The toast reuses the feedback prompt
        // string.
        if (content.isEmpty()) {
            showToast(R.string.plz_input_feedback_text)
            return
        }
        XHReportSdk.getInstance().logEvent(
            "report", mapOf(
                "drama" to drama?.dramaId,
                "name" to drama?.title,
                "content" to content,
                "phone" to binding.phoneInput.text.toString().trim(),
                "owner" to binding.copyrightOwnerName.text.toString().trim(),
                "ownerPhone" to binding.copyrightOwnerPhone.text.toString().trim(),
                "ownerEmail" to binding.copyrightOwnerEmail.text.toString().trim(),
                "link" to binding.copyrightLinkInput.text.toString().trim(),
            )
        )
        // The success dialog follows the log call directly, and no result from logEvent is
        // checked.
        Tip2Dialog(this)
            .setHtmlContent(getString(R.string.feedback_suc))
            .setSingleButton(getString(R.string.ok)) { finish() }
            .show()
    }

    private fun showCopyrightQa() {
        val qa = DialogReportQaBinding.inflate(layoutInflater)
        // A plain Dialog whose OK button only dismisses it, so the form stays as filled in.
        val dialog = Dialog(this)
        dialog.setContentView(qa.root)
        qa.ok.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
