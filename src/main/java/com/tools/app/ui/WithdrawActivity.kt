/*
 * Shows the invite cash balance, lets the user pick a configured amount, and sends a withdraw
 * request on the WeChat channel. cash starts from the intent extra so a balance shows at once.
 * loadWallet then replaces cash and wallet with the server's revenue record and redraws through
 * showWallet. The amount grid is refilled from AppConfig.idList on each sticky AppEvents. Its
 * adapter writes the chosen value into the activity's amount, which withdraw reads. Binding passes
 * PaySdk's sign-in code to Api.bindWechat and reloads the wallet on success.
 */
package com.tools.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.RegisterListener
import app.api.WalletInfo
import com.tools.app.AppEvents
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.dpToPxInt
import com.tools.app.common.fenToYuanString
import com.tools.app.common.showToast
import com.tools.app.databinding.ActivityWithdrawBinding
import com.tools.app.flowbus.FlowBus
import com.tools.app.mvi.Api
import com.tools.app.mvi.AppConfig
import com.tools.app.ui.dialog.WithdrawSuccessDialog
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch

/**
 * Withdraws one of the server's amounts (AppConfig.idList, the config's withdrawSkuList) of the
 * invite cash to the bound WeChat account; the server refuses an amount above the balance or not
 * in its list. Binding (or changing) that account goes through WeChat's sign-in.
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
    /**
     * Balance in fen, converted by fenToYuanString only for display.
     */
    private var cash = 0L
    private var wallet: WalletInfo? = null
    /**
     * The selected withdraw amount in fen. It stays 0 until the amount list arrives, or when that
     * list is empty.
     */
    private var amount = 0L
    /**
     * True while a withdraw request is in flight.
     */
    private var withdrawing = false
    private val amounts = AmountAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        cash = intent.getLongExtra(KEY_CASH, 0L)
        showWallet()
        binding.record.setOnClickListener { startActivity(Intent(this, WithdrawRecordActivity::class.java)) }
        binding.wxBind.setOnClickListener { bindWechat() }
        binding.wxChange.setOnClickListener { bindWechat() }
        binding.withdrawBtn.setOnClickListener { withdraw() }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = amounts
        // Because the observation is sticky, an event posted before this screen opened still fills
        // the grid at once. Each event re-reads AppConfig.idList.
        FlowBus.observeEvent(this, AppEvents, isSticky = true) { amounts.setItems(AppConfig.idList) }
        loadWallet()
    }

    private fun loadWallet() {
        lifecycleScope.launch {
            // A null reply keeps the previous cash and wallet, but the screen is still redrawn.
            Api.queryRevenue()?.let {
                wallet = it
                cash = it.cash
            }
            showWallet()
        }
    }

    private fun showWallet() {
        // With no wallet loaded yet, the account counts as unbound and the bind button shows.
        val bound = wallet?.bindWechat == true
        binding.cash.text = cash.fenToYuanString()
        binding.wxName.text = wallet?.wechatNickname.orEmpty()
        binding.wxName.isVisible = bound
        binding.wxChange.isVisible = bound
        binding.wxBind.isVisible = !bound
        // Enablement looks only at the balance, not at whether an amount is selected.
        binding.withdrawBtn.isEnabled = cash > 0
    }

    private fun bindWechat() {
        // The sign-in code is exchanged with the server. Only a success reply reloads the wallet,
        // which brings in the bound nickname.
        PaySdk.initWechat(getString(R.string.wx_app_id), object : RegisterListener {
            override fun onSuccess(code: String) {
                lifecycleScope.launch {
                    if (Api.bindWechat(code)?.success == true) loadWallet() else showToast(R.string.pay_sdk_bind_card_fail)
                }
            }

            override fun onError(code: Int, errorMsg: String?, errorDetail: String?) {
                // Prefers the SDK's error detail, otherwise falls back to the generic bind-failure
                // text.
                showToast(errorDetail ?: getString(R.string.pay_sdk_bind_card_fail))
            }
        })
    }

    private fun withdraw() {
        // Taps during a request are ignored. The flag is reset in finally, so an exception also
        // unlocks the button.
        if (withdrawing) return
        // An unbound or not-yet-loaded wallet starts binding instead, and the user must tap
        // withdraw again afterwards.
        if (wallet?.bindWechat != true) {
            bindWechat()
            return
        }
        // The amount is copied before launch, so the success dialog names the amount sent even if
        // another cell is tapped meanwhile.
        val amount = this.amount
        withdrawing = true
        lifecycleScope.launch {
            try {
                val response = Api.applyWithdraw(amount, CHANNEL_WECHAT)
                if (response?.isSuccess == true) {
                    // The nickname comes from the wallet as it was before the reload below.
                    WithdrawSuccessDialog(this@WithdrawActivity, amount, wallet?.wechatNickname.orEmpty()).show()
                    loadWallet()
                } else {
                    showToast(R.string.withdraw_fail)
                }
            } finally {
                withdrawing = false
            }
        }
    }

    /** The server's withdraw amounts; the first is chosen until another is tapped. */
    private inner class AmountAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<Long> = emptyList()

        fun setItems(list: List<Long>) {
            items = list
            // Keeps the selection if the new list still offers it, otherwise picks the first
            // amount, or 0 for an empty list. For example, a selection of 500 with a new list of
            // [100, 1000] becomes 100.
            if (amount !in list) amount = list.firstOrNull() ?: 0L
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            TextView(parent.context).apply {
                gravity = Gravity.CENTER
                setBackgroundResource(R.drawable.sel_coin_card)
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 56.dpToPxInt())
                    .apply { setMargins(6.dpToPxInt(), 6.dpToPxInt(), 6.dpToPxInt(), 6.dpToPxInt()) }
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val value = items[position]
            val view = holder.itemView as TextView
            view.text = value.fenToYuanString() + getString(R.string.yuan)
            // The selected state marks the one cell equal to the activity's amount.
            view.isSelected = value == amount
            view.setOnClickListener {
                // Sets the activity's amount and redraws every cell, so the previously selected
                // cell loses its mark.
                amount = value
                notifyDataSetChanged()
            }
        }
    }
}
