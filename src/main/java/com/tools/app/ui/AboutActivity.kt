package com.tools.app.ui

import android.os.Bundle
import android.view.View
import com.tools.app.PageName
import com.tools.app.R
import com.tools.app.WebViewActivity
import com.tools.app.base.AppStorage
import com.tools.app.base.BaseActivity
import com.tools.app.common.openPrivacyPage
import com.tools.app.common.openUserAgreementPage
import com.tools.app.common.showToast
import com.tools.app.databinding.ActivityAboutBinding
import com.tools.app.flowbus.FlowBus

class AboutActivity : BaseActivity() {
    /**
     * Built on first access, which happens at setContentView in onCreate, and every listener below
     * works on that same instance.
     */
    private val binding by lazy { ActivityAboutBinding.inflate(layoutInflater) }

    /**
     * Taps in the current quick run. It resets when the gap since lastClickTime is over 500 ms or
     * when the run reaches five.
     */
    private var clickCount = 0
    private var lastClickTime = 0L

    // Counts taps that follow each other within 500 ms; the fifth one sets the flag
    private fun onVersionClick(v: View) {
        // Example: taps at 0, 300 and 900 ms give counts 1, 2, then 1, because the last gap is 600
        // ms. The first tap always counts as 1, since lastClickTime starts at 0.
        if (System.currentTimeMillis() - lastClickTime > 500) clickCount = 0
        lastClickTime = System.currentTimeMillis()
        clickCount++
        if (clickCount >= 5) {
            // After the reset, five more quick taps are needed to show the toast again, while the
            // flag stays set.
            clickCount = 0
            AppStorage.canScreenshot = true
            showToast(getString(R.string.welcome_to_use, getString(R.string.app_name)))
        }
    }

    private fun openUserAgreement(v: View) {
        openUserAgreementPage(this)
    }

    private fun openPrivacyPolicy(v: View) {
        openPrivacyPage(this)
    }

    private fun openUserInfoCollectList(v: View) {
        WebViewActivity.start(
            this,
            getString(R.string.collect_user_info_list),
            getString(R.string.user_info_collect_url)
        )
    }

    private fun openUserInfoShareList(v: View) {
        WebViewActivity.start(
            this,
            getString(R.string.share_user_info_list),
            getString(R.string.user_info_share_url)
        )
    }

    private fun openChildrenProtectRule(v: View) {
        WebViewActivity.start(
            this,
            getString(R.string.children_protect_rule),
            getString(R.string.children_protect_url)
        )
    }

    private fun openYoungProtectRule(v: View) {
        WebViewActivity.start(
            this,
            getString(R.string.young_protect_rule),
            getString(R.string.young_protect_url)
        )
    }

    private fun openIcpRecord(v: View) {
        WebViewActivity.start(this, "", "https://beian.miit.gov.cn/#/Integrated/index")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.logo.setOnClickListener { v -> onVersionClick(v) }
        binding.appVersion.text = "V3.3.3"

        binding.userAgreement.setOnClickListener { v -> openUserAgreement(v) }
        binding.privacy.setOnClickListener { v -> openPrivacyPolicy(v) }
        // Only the collect URL decides whether all four rows are shown. The share, children and
        // young URLs are not checked.
        if (getString(R.string.user_info_collect_url).length > 0) {
            binding.infoListGroup.visibility = View.VISIBLE
            binding.userCollect.setOnClickListener { v -> openUserInfoCollectList(v) }
            binding.userShareList.setOnClickListener { v -> openUserInfoShareList(v) }
            binding.childrenRule.setOnClickListener { v -> openChildrenProtectRule(v) }
            binding.youngRule.setOnClickListener { v -> openYoungProtectRule(v) }
        } else {
            binding.infoListGroup.visibility = View.GONE
        }

        if (getString(R.string.license_number).length > 0) {
            binding.icp.visibility = View.VISIBLE
            binding.icp.text = getString(R.string.license_number)
            // The listener is attached only when the licence text is non-empty, so the hidden view
            // has none.
            binding.icp.setOnClickListener { v -> openIcpRecord(v) }
        } else {
            binding.icp.visibility = View.GONE
        }

        if (getString(R.string.copyright).length > 0) {
            binding.copyright.visibility = View.VISIBLE
        } else {
            binding.copyright.visibility = View.GONE
        }
    }

    override fun isTransparentStatusBar(): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the event is posted as the screen is torn down.
        FlowBus.post(PageName, "关于我们-关闭")
    }
}
