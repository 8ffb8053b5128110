package com.tools.app.ui.vip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.login.model.Sku
import com.tools.app.databinding.FragmentVipBinding
import com.tools.app.ui.RechargeActivity

/**
 * The default VIP page: the VIP SKUs as cards, the agreement checkbox (ticking it is the consent
 * the VIP page asks for), the subscription terms of the chosen SKU and the pay button.
 */
class NormalVipFragment : BaseVipFragment() {

    private val binding by lazy { FragmentVipBinding.inflate(layoutInflater) }
    private val skuAdapter = RechargeActivity.VipAdapter({ vipActivity?.onPayClick() }, { onSkuSelected(it) })

    override var isPurchasing: Boolean
        get() = binding.checkbox.isChecked
        set(value) {
            binding.checkbox.isChecked = value
        }

    override val currentSku: Sku?
        get() = skuAdapter.getSelectedSku()

    private val allSkus = ArrayList<Sku>()

    /**
     * As BannerVipFragment: channel-15 SKUs, when there are any, are shown alone; otherwise the
     * Alipay and WeChat SKUs, one channel at a time (Alipay first), with the channel buttons only
     * when both have SKUs. SKUs of other channels are never shown.
     */
    override fun setSkus(skus: List<Sku>) {
        binding.loading.isVisible = false
        val alipaySkus = skus.filter { it.payChannel == 1 }
        val wxSkus = skus.filter { it.payChannel == 0 }
        val zfbWxSkus = skus.filter { it.payChannel == 15 }
        allSkus.clear()
        allSkus.addAll(zfbWxSkus.ifEmpty { alipaySkus + wxSkus })
        binding.alipay.isVisible = zfbWxSkus.isEmpty() && alipaySkus.isNotEmpty() && wxSkus.isNotEmpty()
        binding.wechat.isVisible = binding.alipay.isVisible
        selectChannel(if (zfbWxSkus.isNotEmpty()) -1 else if (alipaySkus.isEmpty() && wxSkus.isNotEmpty()) 0 else 1)
    }

    /** 1 Alipay, 0 WeChat, -1 every SKU (the channel-15 SKUs). */
    private fun selectChannel(channel: Int) {
        binding.alipay.isSelected = channel == 1
        binding.wechat.isSelected = channel == 0
        val shown = if (channel == -1) allSkus else allSkus.filter { it.payChannel == channel }
        skuAdapter.setItems(shown)
        if (shown.isNotEmpty()) skuAdapter.selectIndex(0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
        binding.recyclerView.adapter = skuAdapter
        binding.payBtn.setOnClickListener { vipActivity?.onPayClick() }
        binding.alipay.setOnClickListener { selectChannel(1) }
        binding.wechat.setOnClickListener { selectChannel(0) }
        binding.loading.isVisible = true
        updateAgreeCheckBox(binding.checkbox)
        updateSubscribeDesc(binding.subscribeDesc, null)
    }

    private fun onSkuSelected(sku: Sku?) {
        if (sku == null) return
        updateAgreeCheckBox(binding.checkbox, sku)
        updateSubscribeDesc(binding.subscribeDesc, sku)
    }
}
