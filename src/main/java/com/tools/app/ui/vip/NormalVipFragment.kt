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
    private var selectedSku: Sku? = null

    override var isPurchasing: Boolean
        get() = binding.checkbox.isChecked
        set(value) {
            binding.checkbox.isChecked = value
        }

    override val currentSku: Sku?
        get() = selectedSku

    override fun setSkus(skus: List<Sku>) {
        binding.loading.isVisible = false
        skuAdapter.setItems(skus)
        if (skus.isNotEmpty()) skuAdapter.selectIndex(0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
        binding.recyclerView.adapter = skuAdapter
        binding.payBtn.setOnClickListener { vipActivity?.onPayClick() }
        binding.loading.isVisible = true
        updateAgreeCheckBox(binding.checkbox)
        updateSubscribeDesc(binding.subscribeDesc, null)
    }

    private fun onSkuSelected(sku: Sku?) {
        if (sku == null) return
        selectedSku = sku
        updateAgreeCheckBox(binding.checkbox, sku)
        updateSubscribeDesc(binding.subscribeDesc, sku)
    }
}
