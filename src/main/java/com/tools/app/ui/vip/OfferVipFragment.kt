/*
 * Runs a VIP offer screen that lists purchasable SKUs by payment channel, shows a 30-minute
 * countdown and has a pay button. setSkus receives the SKU list, keeps only channel 1 and channel
 * 0 entries, shows the channel buttons that have SKUs and preselects one. filterSkus then loads
 * the SKUs for that channel into PayAdapter and selects the first row. Each selection change calls
 * refreshCheckbox, which passes the selected SKU and the agreement checkbox to
 * updateAgreeCheckBox. The countdown is measured from AppStorage.offerStartTime, so a later
 * display continues the same window instead of starting over.
 */
package com.tools.app.ui.vip

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.login.model.Sku
import com.hnmg.doukan.tube.R
import com.tools.app.AppContext
import com.tools.app.CountDownManager
import com.tools.app.base.AppStorage
import com.tools.app.common.fenToYuanString
import com.tools.app.common.getShowPriceText
import com.tools.app.common.getSkuBadge
import com.tools.app.common.getYuanSymbol
import com.tools.app.common.offerAmount
import com.tools.app.common.setStrikeThrough
import com.tools.app.common.toHms
import com.tools.app.common.twoDigits
import com.tools.app.databinding.FragmentVipOfferBinding
import com.tools.app.databinding.VipItemPay3Binding
import com.tools.app.utils.SpanUtils

class OfferVipFragment : BaseVipFragment() {

    /**
     * Inflated once per fragment instance, so onCreateView returns the same root each time it is
     * called.
     */
    private val binding by lazy { FragmentVipOfferBinding.inflate(layoutInflater) }

    /**
     * The callback ignores its Sku argument and reads currentSku, which is the same selected item.
     */
    private val payAdapter = PayAdapter {
        refreshCheckbox()
    }

    // 1 = Alipay, 0 = WeChat
    private var selectedPayType = -1

    /**
     * Holds every kept SKU for both channels, so switching channel only refilters this list and
     * needs no new setSkus call.
     */
    private val skuList = mutableListOf<Sku>()

    /**
     * Does nothing when no row is selected, for example when the filtered list is empty.
     */
    private fun refreshCheckbox() {
        currentSku?.let {
            updateAgreeCheckBox(binding.checkbox, it)
        }
    }

    /**
     * The starting value of -1 leaves both buttons unselected.
     */
    private fun selectPayType(type: Int) {
        selectedPayType = type
        binding.alipay.isSelected = selectedPayType == 1
        binding.wechat.isSelected = selectedPayType == 0
    }

    /**
     * When both channels have SKUs, Alipay (1) is preselected. The else branch leaves
     * selectedPayType unchanged, but skuList is empty in that case, so filtering shows nothing.
     */
    private fun updatePayOptions(hasAlipay: Boolean, hasWechat: Boolean) {
        when {

            hasAlipay && hasWechat -> {
                binding.apply {
                    wechat.visibility = View.VISIBLE
                    alipay.visibility = View.VISIBLE
                }
                selectPayType(1)
            }

            hasWechat -> {
                binding.apply {
                    wechat.visibility = View.VISIBLE
                    alipay.visibility = View.GONE
                }
                selectPayType(0)
            }

            hasAlipay -> {
                binding.apply {
                    wechat.visibility = View.GONE
                    alipay.visibility = View.VISIBLE
                }
                selectPayType(1)
            }

            else -> {
                binding.apply {
                    wechat.visibility = View.GONE
                    alipay.visibility = View.GONE
                }
            }
        }
    }

    /**
     * On an empty list, position 0 yields a null selected item. The callback still fires, and
     * refreshCheckbox skips the null.
     */
    private fun filterSkus() {
        val filteredList = skuList.filter { it.payChannel == selectedPayType }
        payAdapter.setItems(filteredList)
        payAdapter.setSelectedPosition(0)
    }

    /**
     * l is the remaining milliseconds. A value of zero or less shows 00:00:00 instead of
     * formatting a negative time.
     */
    private fun setCountdown(l: Long) {
        val binding = this.binding
        if (l <= 0) {
            binding.textH.text = "00"
            binding.textM.text = "00"
            binding.textS.text = "00"
        } else {
            val list = l.toHms()
            binding.textH.text = list[0].twoDigits()
            binding.textM.text = list[1].twoDigits()
            binding.textS.text = list[2].twoDigits()
        }
    }

    private fun initView() {
        binding.apply {
            activity?.window?.setNavigationBarColor(0xFFFFFFFF.toInt())
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = payAdapter

            alipay.setOnClickListener {
                selectPayType(1)
                filterSkus()
            }
            wechat.setOnClickListener {
                selectPayType(0)
                filterSkus()
            }

            payButton.setOnClickListener {
                vipActivity?.onPayClick()
            }
        }
        // The offer lasts 30 minutes from its first display; restart it when out of range.
        if (AppStorage.offerStartTime == 0L) {
            AppStorage.offerStartTime = System.currentTimeMillis()
        }
        // Remaining = start + 30 min - now. If the start was 10 minutes ago, this is -now + (now -
        // 600000) + 1800000 = 1200000 ms, or 20 minutes.
        var expireTime = -System.currentTimeMillis()
        expireTime += AppStorage.offerStartTime
        expireTime += 30 * 60 * 1000
        // A negative value means the window has passed. A value above 30 minutes means the stored
        // start lies in the future. Both cases reset the start to now.
        if (expireTime < 0 || expireTime > 30 * 60 * 1000) {
            expireTime = 30 * 60 * 1000L
            AppStorage.offerStartTime = System.currentTimeMillis()
        }
        // Each tick recomputes the remaining time from the stored start and the clock instead of
        // decrementing a counter, so the display stays tied to offerStartTime even if ticks are
        // delayed.
        CountDownManager.startCountDown(activity as LifecycleOwner, expireTime, 1000, {
            val t = -System.currentTimeMillis()
            val key = AppStorage.offerStartTime
            var tx = t + key
            tx += 30 * 60 * 1000
            setCountdown(tx)
        }, {
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    /**
     * Runs once the SKUs arrive: hides the loading view and reveals the countdown, checkbox and
     * pay button.
     */
    override fun setSkus(skus: List<Sku>) {
        binding.loading.visibility = View.GONE

        binding.timeLayer.visibility = View.VISIBLE
        binding.checkbox.visibility = View.VISIBLE
        binding.payButton.isVisible = true

        // Channel codes follow selectedPayType: 1 is Alipay and 0 is WeChat.
        val alipaySkus = skus.filter { it.payChannel == 1 }
        val wechatSkus = skus.filter { it.payChannel == 0 }

        // Only pay channel 1 and 0 SKUs are kept, with Alipay first. Any other type is dropped.
        skuList.clear()
        skuList.addAll(alipaySkus)
        skuList.addAll(wechatSkus)

        val hasAlipay = alipaySkus.isNotEmpty()
        val hasWechat = wechatSkus.isNotEmpty()

        updatePayOptions(hasAlipay, hasWechat)
        filterSkus()
    }

    /**
     * This is the selected SKU within the current channel's filtered list, or null if nothing is
     * selected.
     */
    override val currentSku: Sku?
        get() = payAdapter.getSelectedItem()

    /**
     * Reads and writes the checkbox's checked state directly.
     */
    override var isPurchasing: Boolean
        get() = binding.checkbox.isChecked()
        set(isCheck) {
            binding.checkbox.setChecked(isCheck)
        }

    /**
     * Single-selection list. selectedPosition indexes items, and -1 means nothing is selected.
     */
    class PayAdapter(
        private val selectCallback: (Sku?) -> Unit,
    ) : RecyclerView.Adapter<PayItemHolder>() {
        private var selectedPosition = -1

        private var items: MutableList<Sku> = mutableListOf()

        fun setSelectedPosition(position: Int) {
            selectedPosition = position
            notifyDataSetChanged()
            selectCallback(getSelectedItem())
        }

        /**
         * Does not reset selectedPosition, so callers follow it with setSelectedPosition to keep
         * the index valid for the new items.
         */
        fun setItems(value: List<Sku>) {
            items.clear()
            items.addAll(value)
            notifyDataSetChanged()
        }

        /**
         * getOrNull returns null for -1 or for any index past the end.
         */
        fun getSelectedItem(): Sku? {
            return items.getOrNull(selectedPosition)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayItemHolder {
            val binding = VipItemPay3Binding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return PayItemHolder(binding)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: PayItemHolder, position: Int) {
            val sku = items[position]
            holder.binding.apply {
                root.isSelected = selectedPosition == position
                select.visibility = if (selectedPosition == position) View.VISIBLE else View.GONE
                // Badge priority: the SKU's own badge first; otherwise the first row gets a fixed
                // string; otherwise the badge is hidden.
                val badge = sku.getSkuBadge()
                if (badge != null) {
                    this.badge.visibility = View.VISIBLE
                    this.badge.text = badge
                } else if (position == 0) {
                    this.badge.setText(R.string.pay_badge_more_buy)
                    this.badge.visibility = View.VISIBLE
                } else {
                    this.badge.visibility = View.GONE
                }
                name.text = sku.detail
                price.text =
                    SpanUtils().append(getYuanSymbol()).setFontSize(15, true).append(sku.getShowPriceText()).create()
                // The original price is shown struck through next to the current price.
                price2.text = getYuanSymbol() + sku.originalPrice.fenToYuanString()
                price2.setStrikeThrough(true)

                // Only the first row uses the new-user wording for the offer amount.
                if (position == 0) {
                    amount.text = AppContext.get()
                        .getString(R.string.offer_with_amount_new_user, sku.offerAmount())
                } else {

                    amount.text = AppContext.get().getString(R.string.offer_with_amount, sku.offerAmount())
                }
            }

            // The position is read when the click happens, not from the bound position, so it
            // stays correct after changes to the list. A full refresh then moves the highlight. If
            // the position is pending, RecyclerView gives -1 and the selection becomes null.
            holder.itemView.setOnClickListener {
                selectedPosition = holder.bindingAdapterPosition
                notifyDataSetChanged()
                selectCallback(getSelectedItem())
            }
        }

        /**
         * The row count follows the current filtered items only, not all SKUs.
         */
        override fun getItemCount(): Int {
            return items.size
        }
    }

    class PayItemHolder(val binding: VipItemPay3Binding) : RecyclerView.ViewHolder(binding.root)
}
