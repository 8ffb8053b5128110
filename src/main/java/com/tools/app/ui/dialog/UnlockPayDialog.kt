/*
 * Shows a bottom-sheet offer to unlock content. It loads the SKUs for one page key, splits them by
 * pay channel and by lifetime versus subscription, and shows the current channel's subscriptions
 * ahead of its lifetime items in a three-column grid. Picking an item stores it and rebuilds the
 * agreement text beside the checkbox. Paying then passes through an optional login, the agreement
 * check and the pay SDK. Results reach the callback through answer as "" for closing, "COIN" for a
 * lifetime purchase or "VIP" for a subscription or VIP gained elsewhere, while a cancel reports ""
 * through the cancel listener.
 */
package com.tools.app.ui.dialog

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.login.model.Sku
import com.tools.app.AppContext
import com.tools.app.R
import com.tools.app.VipStateEvent
import com.tools.app.base.CommonDialog
import com.tools.app.common.UIHelper
import com.tools.app.common.clipRoundRect
import com.tools.app.common.fenToYuanString
import com.tools.app.common.getCoinPageKey
import com.tools.app.common.getPeriodUnit
import com.tools.app.common.getStringById
import com.tools.app.common.getUnlockPageKey
import com.tools.app.common.pageKey
import com.tools.app.common.isAdapterEmpty
import com.tools.app.common.isCoinEnabled
import com.tools.app.common.isLifetimeSku
import com.tools.app.common.isVipSku
import com.tools.app.common.openPrivacyPage
import com.tools.app.common.openUserAgreementPage
import com.tools.app.common.openVipSubscribePage
import com.tools.app.common.openVipTermsPage
import com.tools.app.databinding.DialogUnlockPayBinding
import com.tools.app.flowbus.FlowBusCore
import com.tools.app.mvi.AppConfig
import com.tools.app.mvi.Data
import com.tools.app.ui.RechargeActivity
import com.tools.app.utils.SpanUtils
import com.tools.pay.PayCoin
import com.tools.pay.PaySdk
import com.tools.pay.ui.VipAccountDialog
import kotlinx.coroutines.flow.collectLatest

/**
 * unlockCost is only shown in the cost text. onlyCoin hides the account and view-all links and,
 * when coins are enabled, keeps only lifetime SKUs.
 */
class UnlockPayDialog(
    val activity: ComponentActivity,
    val unlockCost: Long,
    val onlyCoin: Boolean,
    val callback: (String) -> Unit
) : CommonDialog(activity) {

    private val binding = DialogUnlockPayBinding.inflate(LayoutInflater.from(context))
    private val concatAdapter = ConcatAdapter()
    private val rechargeAdapter = RechargeActivity.RechargeAdapter({ onPayClick() }, { selectSku(it) }, true)
    private val vipAdapter = RechargeActivity.VipAdapter({ onPayClick() }, { selectSku(it) }, true)
    /**
     * Hold every loaded SKU for both channels; the adapters only ever get filtered copies for the
     * current channel.
     */
    private val rechargeSkus = arrayListOf<Sku>()
    private val vipSkus = arrayListOf<Sku>()

    // -1 until a pay channel has been chosen
    private var payChannel = -1
    /**
     * Set only by selectSku; while it is null, both onPayClick and confirmPay return without doing
     * anything.
     */
    private var selectedSku: Sku? = null

    init {
        setContentView(binding.root)
        initView()
        initData()
        // Dialog cancel (such as Back) reports an empty result here. The dismiss inside answer
        // does not run this listener, so each exit reports once.
        setOnCancelListener { callback("") }
        window?.apply {
            // A ColorDrawable with no colour is transparent, so only the layout's own background
            // shows.
            setBackgroundDrawable(ColorDrawable())
            setWindowAnimations(R.style.BottomInAndOutStyle)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }
    }

    private fun initData() {
        launch {
            // The user became VIP: the dialog closes and reports "VIP", whatever was selected.
            FlowBusCore.getOrCreateFlow(VipStateEvent.javaClass.name, false).collectLatest {
                if (it == true) answer("VIP")
            }
        }
        launch {
            PayCoin.getCoinBalanceFlow().collectLatest {
                binding.gold.text = it.toString()
            }
        }
        launch {
            // With coins disabled the generic page key is used; otherwise onlyCoin picks the coin
            // page over the unlock page.
            val key = if (!isCoinEnabled()) {
                pageKey()
            } else {
                if (onlyCoin) getCoinPageKey() else getUnlockPageKey()
            }
            // The cache is used only when it is non-empty. An empty query result is cached too,
            // but the next open queries again because ifEmpty treats it as a miss.
            val skus = Data.getSkus(key).ifEmpty {
                (PaySdk.querySkuList(key) ?: emptyList()).also {
                    Data.putSkus(key, it)
                }
            }.run {
                if (!isCoinEnabled()) this else {
                    // In coin-only mode, subscriptions are dropped here, so vipSkus ends up empty.
                    if (onlyCoin) filter { it.isLifetimeSku } else this
                }
            }
            val aliSub = arrayListOf<Sku>()
            val aliIap = arrayListOf<Sku>()
            val wxSub = arrayListOf<Sku>()
            val wxIap = arrayListOf<Sku>()
            skus.forEach {
                // SKUs with any other channel value fall into neither list and are never shown.
                when (it.payChannel) {
                    PAY_CHANNEL_ALI -> if (it.isLifetimeSku) aliIap.add(it) else aliSub.add(it)
                    PAY_CHANNEL_WX -> if (it.isLifetimeSku) wxIap.add(it) else wxSub.add(it)
                }
            }
            // The lists are cleared before refilling, so a reload replaces the old items; Alipay
            // items come before WeChat items.
            rechargeSkus.clear()
            rechargeSkus.addAll(aliIap)
            rechargeSkus.addAll(wxIap)
            vipSkus.clear()
            vipSkus.addAll(aliSub)
            vipSkus.addAll(wxSub)
            val hasAliPay = aliIap.isNotEmpty() || aliSub.isNotEmpty()
            val hasWxPay = wxIap.isNotEmpty() || wxSub.isNotEmpty()
            updatePayChannels(hasAliPay, hasWxPay)
            refreshAdapters()
        }
    }

    private fun refreshAdapters() {
        rechargeAdapter.setItems(rechargeSkus.filter { it.payChannel == payChannel }.toMutableList())
        vipAdapter.setItems(vipSkus.filter { it.payChannel == payChannel }.toMutableList())
        // Subscriptions win the initial highlight. If both lists are empty for this channel,
        // neither adapter's selection is touched.
        when {
            !vipAdapter.isAdapterEmpty -> {
                rechargeAdapter.selectIndex(-1)
                vipAdapter.selectIndex(0)
            }

            rechargeAdapter.itemCount > 0 -> {
                vipAdapter.selectIndex(-1)
                rechargeAdapter.selectIndex(0)
            }
        }
    }

    private fun initView() {
        binding.findAccount.visibility = if (!onlyCoin) View.VISIBLE else View.GONE
        binding.viewAll.visibility = if (!onlyCoin) View.VISIBLE else View.GONE
        binding.close.setOnClickListener { answer("") }
        binding.findAccount.setOnClickListener {
            VipAccountDialog(activity) { found -> if (found) answer("VIP") }.show()
        }
        binding.viewAll.setOnClickListener {
            // the recharge page reports the bought SKU, or null when nothing was paid
            RechargeActivity.launch(activity, false) { sku -> sku?.let { finishWithSku(it) } }
        }
        // The grid never scrolls on its own, so the dialog grows to fit all rows.
        val gridLayoutManager = object : GridLayoutManager(activity, 3) {
            override fun canScrollVertically() = false
        }
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Each side gets 4dp, so neighbouring items sit 8dp apart; at density 2.0 that is
                // 8px per side.
                val space = (4 * view.resources.displayMetrics.density).toInt()
                outRect.set(space, space, space, space)
            }
        })
        // Adding vipAdapter first puts subscriptions in the leading grid positions.
        concatAdapter.addAdapter(vipAdapter)
        concatAdapter.addAdapter(rechargeAdapter)
        binding.recyclerView.adapter = concatAdapter
        binding.alipay.clipRoundRect(5f)
        // Changing channel refilters both lists and resets the highlight through refreshAdapters.
        binding.alipay.setOnClickListener { selectChannel(PAY_CHANNEL_ALI); refreshAdapters() }
        binding.wechat.clipRoundRect(5f)
        binding.wechat.setOnClickListener { selectChannel(PAY_CHANNEL_WX); refreshAdapters() }
        binding.costText.text = AppContext.get().getString(R.string.unlock_cost, unlockCost)
        binding.payBtn.setOnClickListener { onPayClick() }
        if (isCoinEnabled()) {
            binding.goldTip.setText(R.string.gold_balance_symbol)
            binding.goldGroup.visibility = View.VISIBLE
        } else {
            binding.goldTip.setText(R.string.become_vip)
            binding.goldGroup.visibility = View.GONE
        }
    }

    /**
     * Only one item may look selected, so picking from one adapter clears the highlight in the
     * other. The agreement text follows the kind of SKU.
     */
    private fun selectSku(sku: Sku?) {
        if (sku == null) {
            return
        }
        binding.checkbox.visibility = View.VISIBLE
        if (sku.isLifetimeSku) {
            vipAdapter.selectIndex(-1)
            selectedSku = sku
            binding.checkbox.text = buildCoinAgreement()
        } else {
            rechargeAdapter.selectIndex(-1)
            selectedSku = sku
            binding.checkbox.text = buildVipAgreement(sku)
        }
    }

    /**
     * Coin purchases show a recharge notice with links to the user agreement and the privacy
     * policy.
     */
    private fun buildCoinAgreement(): CharSequence = SpanUtils.with(binding.checkbox)
        .append(getStringById(R.string.pay_sdk_recharge_check_tip))
        .append(getStringById(R.string.user_agreement))
        .setClickSpan(ContextCompat.getColor(activity, R.color.text_link), false) {
            openUserAgreementPage(activity)
        }
        .append(getStringById(R.string.vip_check_tip_part2))
        .append(getStringById(R.string.privacy_policy))
        .setClickSpan(ContextCompat.getColor(activity, R.color.text_link), false) {
            openPrivacyPage(activity)
        }
        .create()

    /**
     * For a subscription SKU the second link opens the subscribe terms, and renewal wording with
     * the price and period is appended. Any other SKU links to the user agreement and gets no
     * renewal text.
     */
    private fun buildVipAgreement(sku: Sku?): CharSequence {
        val isVip = sku != null && sku.isVipSku()
        return SpanUtils.with(binding.checkbox)
            .append(getStringById(R.string.vip_check_tip_part1))
            .append(getStringById(R.string.vip_terms))
            .setClickSpan(ContextCompat.getColor(activity, R.color.text_link), false) {
                openVipTermsPage(activity)
            }
            .append(getStringById(R.string.vip_check_tip_part2))
            .append(getStringById(if (isVip) R.string.vip_subscribe else R.string.user_agreement))
            .setClickSpan(ContextCompat.getColor(activity, R.color.text_link), false) {
                if (isVip) openVipSubscribePage(activity) else openUserAgreementPage(activity)
            }.apply {
                if (sku == null || !sku.isVipSku()) {
                    return@apply
                }
                append(getStringById(R.string.vip_check_tip_part3))
                // subscribePrice is passed to fenToYuanString for display and is appended between
                // the part3 and part4 strings.
                append(sku.subscribePrice.fenToYuanString())
                append(getStringById(R.string.vip_check_tip_part4))
                append(sku.getPeriodUnit())
                append(getStringById(R.string.vip_check_tip_part5))
            }
            .create()
    }

    /**
     * Login is required only for SKUs that AppConfig enables; other SKUs go straight to the
     * agreement check.
     */
    private fun onPayClick() {
        val sku = selectedSku ?: return
        if (AppConfig.isSkuEnabled(sku)) {
            if (PaySdk.isLoggedIn()) {
                confirmPay()
            } else {
                // After login the checkbox is ticked, so confirmPay pays at once without showing
                // the agreement dialog.
                UIHelper.showLogin(activity) { binding.checkbox.isChecked = true; confirmPay() }
            }
        } else {
            confirmPay()
        }
    }

    /**
     * The answer depends only on the SKU kind: lifetime gives "COIN", anything else gives "VIP".
     */
    private fun finishWithSku(sku: Sku) = answer(if (sku.isLifetimeSku) "COIN" else "VIP")

    /** One offer gives one answer: once the dialog has answered or closed, a later result reaches nobody. */
    private fun answer(result: String) {
        // The first result wins. A later VIP event, payment result or account lookup after
        // dismissal or cancel is ignored, because the dialog is no longer showing.
        if (!isShowing) return
        dismiss()
        callback(result)
    }

    private fun confirmPay() {
        val sku = selectedSku ?: return
        if (binding.checkbox.isChecked) {
            startPay(sku)
        } else {
            // An unticked box opens the agreement dialog. Agreeing there ticks the box and starts
            // the same payment.
            AgreeDialog(activity, sku) { binding.checkbox.isChecked = true; startPay(sku) }.show()
        }
    }

    private fun selectChannel(channel: Int) {
        payChannel = channel
        binding.alipay.isSelected = channel == PAY_CHANNEL_ALI
        // The two buttons act as a pair: exactly one shows as selected when channel is one of the
        // two constants.
        binding.wechat.isSelected = payChannel == PAY_CHANNEL_WX
    }

    private fun startPay(sku: Sku) {
        // Only a successful payment closes the dialog. Other outcomes leave it open for another
        // try.
        PaySdk.pay(
            activity,
            sku,
            customData = skuParams(sku),
            paySuccess = { finishWithSku(sku) }
        )
    }

    /**
     * The channel buttons are shown only when both channels have SKUs. For example, Alipay-only or
     * no SKUs hides both and selects Alipay, while WeChat-only hides both and selects WeChat.
     */
    private fun updatePayChannels(hasAliPay: Boolean, hasWxPay: Boolean) {
        when {
            hasAliPay && hasWxPay -> {
                binding.wechat.visibility = View.VISIBLE
                binding.alipay.visibility = View.VISIBLE
                selectChannel(PAY_CHANNEL_ALI)
            }

            hasWxPay -> {
                binding.wechat.visibility = View.GONE
                binding.alipay.visibility = View.GONE
                selectChannel(PAY_CHANNEL_WX)
            }

            else -> {
                binding.wechat.visibility = View.GONE
                binding.alipay.visibility = View.GONE
                selectChannel(PAY_CHANNEL_ALI)
            }
        }
    }

    /**
     * A linked map keeps the order "sku" then "price" in the custom data sent with the payment.
     */
    private fun skuParams(sku: Sku): Map<String, Any> = linkedMapOf(
        "sku" to sku.skuId,
        "price" to sku.showPrice
    )

    /**
     * These codes are compared with Sku.payChannel and stored in payChannel, whose initial -1
     * matches neither.
     */
    private companion object {
        const val PAY_CHANNEL_WX = 0
        const val PAY_CHANNEL_ALI = 1
    }

}
