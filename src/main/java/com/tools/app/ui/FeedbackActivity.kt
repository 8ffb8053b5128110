/*
 * Collects feedback text and an optional contact, then logs both with the current user's ids as a
 * feedback event through XHReportSdk. It then shows a confirmation dialog whose OK button closes
 * the screen. Closing the screen, whether or not anything was submitted, posts a page event on
 * FlowBus.
 */
package com.tools.app.ui

import android.os.Bundle
import android.view.View
import com.tools.app.PageName
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.databinding.ActivityFeedbackBinding
import com.tools.app.common.showToast
import com.tools.app.flowbus.FlowBus
import com.tools.app.ui.dialog.Tip2Dialog
import com.tools.pay.PaySdk
import com.xhroi.report.sdk.XHReportSdk

class FeedbackActivity : BaseActivity() {
    private val bindingLazy = lazy { ActivityFeedbackBinding.inflate(layoutInflater) }
    private val binding: ActivityFeedbackBinding by bindingLazy

    private fun onSubmitClick(binding: ActivityFeedbackBinding, activity: FeedbackActivity, view: View) {
        // Content is trimmed first, so whitespace-only input counts as empty and stops with a
        // toast.
        val content = binding.contentInput.text.toString().trim()
        if (content.isEmpty()) {
            showToast(R.string.plz_input_feedback_text)
            return
        }
        val phone = binding.contactInput.text.toString().trim()
        // The contact may be an empty string, and both ids are null when the pay SDK has no user
        // state. The state flow is read twice, so the two ids come from separate reads.
        XHReportSdk.getInstance().logEvent("feedback", mapOf("content" to content, "phone" to phone, "userId" to PaySdk.getUserStateFlow().value?.userId, "userBizId" to PaySdk.getUserStateFlow().value?.userBizId))
        Tip2Dialog(activity)
            .setHtmlContent(getString(R.string.feedback_suc))
            .enableAd()
            .setSingleButton(getString(R.string.ok)) { view ->
                onDialogOkClick(activity, view)
            }.show()
    }

    private fun onDialogOkClick(activity: FeedbackActivity, view: View) {
        activity.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tip.text = getString(R.string.feedback_tip, getString(R.string.app_name))
        binding.submit.setOnClickListener { view ->
            onSubmitClick(binding, this, view)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted on every close, including when the user leaves without submitting.
        FlowBus.post(PageName, "反馈-关闭")
    }
}
