package com.tools.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import api.RegisterListener
import app.api.WalletInfo
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.fenToYuanString
import com.tools.app.common.showToast
import com.tools.app.databinding.ActivityWithdrawBinding
import com.tools.app.mvi.Api
import com.tools.app.ui.dialog.WithdrawSuccessDialog
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch

/**
 * Withdraws the invite cash to the bound WeChat account; binding (or changing) that account goes
 * through WeChat's sign-in.
 */
class WithdrawActivity : BaseActivity() {

    companion object {
        private const val KEY_CASH = "cash"

        /** WeChat, as the pay channels number it. */
        private const val CHANNEL_WECHAT = 0

        fun start(context: Context, cash: Long) {
            val intent = Intent(context, WithdrawActivity::class.java)
            intent.putExtra(KEY_CASH, cash)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityWithdrawBinding.inflate(layoutInflater) }
    private var cash = 0L
    private var wallet: WalletInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        cash = intent.getLongExtra(KEY_CASH, 0L)
        showWallet()
        binding.record.setOnClickListener { startActivity(Intent(this, WithdrawRecordActivity::class.java)) }
        binding.wxBind.setOnClickListener { bindWechat() }
        binding.wxChange.setOnClickListener { bindWechat() }
        binding.withdrawBtn.setOnClickListener { withdraw() }
        loadWallet()
    }

    private fun loadWallet() {
        lifecycleScope.launch {
            Api.queryRevenue()?.let {
                wallet = it
                cash = it.cash
            }
            showWallet()
        }
    }

    private fun showWallet() {
        val bound = wallet?.bindWechat == true
        binding.cash.text = cash.fenToYuanString()
        binding.wxName.text = wallet?.wechatNickname.orEmpty()
        binding.wxName.isVisible = bound
        binding.wxChange.isVisible = bound
        binding.wxBind.isVisible = !bound
        binding.withdrawBtn.isEnabled = cash > 0
    }

    private fun bindWechat() {
        PaySdk.initWechat(getString(R.string.wx_app_id), object : RegisterListener {
            override fun onSuccess(code: String) {
                lifecycleScope.launch {
                    if (Api.bindWechat(code)?.success == true) loadWallet() else showToast(R.string.pay_sdk_bind_card_fail)
                }
            }

            override fun onError(code: Int, errorMsg: String?, errorDetail: String?) {
                showToast(errorMsg ?: getString(R.string.pay_sdk_bind_card_fail))
            }
        })
    }

    private fun withdraw() {
        if (wallet?.bindWechat != true) {
            bindWechat()
            return
        }
        val amount = cash
        lifecycleScope.launch {
            val response = Api.applyWithdraw(amount, CHANNEL_WECHAT)
            if (response?.isSuccess == true) {
                WithdrawSuccessDialog(this@WithdrawActivity, amount, wallet?.wechatNickname.orEmpty()).show()
                loadWallet()
            } else {
                showToast(response?.message?.messageInfo ?: getString(R.string.withdraw_fail))
            }
        }
    }
}
