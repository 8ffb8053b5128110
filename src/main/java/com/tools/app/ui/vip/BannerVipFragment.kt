/*
 * Builds a VIP purchase screen: a curved, auto-scrolling banner of nine asset images on top and a
 * three-column grid of SKUs below, filtered by payment channel. setSkus fills allSkus, chooses
 * which channel buttons to show, and refreshSkuList pushes the filtered list into PayAdapter and
 * selects its first entry. Every selection, whether tapped or set through selectPosition, fires
 * the adapter callback into updatePrice, which reads currentSku back from the adapter to set the
 * pay button text, the agreement checkbox and the subscription description. The pay button
 * forwards to vipActivity's onPayClick.
 */
package com.tools.app.ui.vip

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.login.model.Sku
import com.bumptech.glide.Glide
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.clipRoundRect
import com.tools.app.common.dpToPxFloat
import com.tools.app.common.dpToPxInt
import com.tools.app.common.fenToYuanString
import com.tools.app.common.findFragmentActivityFromView
import com.tools.app.common.getShowPriceText
import com.tools.app.common.getSkuBadge
import com.tools.app.common.getSkuPurchaseDesc
import com.tools.app.common.getSkuSubDetail
import com.tools.app.common.getSubscribeButtonText
import com.tools.app.common.isVipSku
import com.tools.app.common.setStrikeThrough
import com.tools.app.common.getYuanSymbol
import com.tools.app.databinding.FragmentVipBannerBinding
import com.tools.app.databinding.ItemVipBannerBinding
import com.tools.app.databinding.VipItemPay3Binding
import com.tools.app.ui.adapter.BaseAdapter
import com.tools.app.ui.view.pathlayoutmanager.PathLayoutManager
import com.tools.app.utils.SpanUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class BannerVipFragment : BaseVipFragment() {

    /**
     * Inflated once, on first access; onCreateView returns this same root, so the view tree lives
     * as long as the fragment instance and not just one view lifecycle.
     */
    private val binding: FragmentVipBannerBinding by lazy {
        FragmentVipBannerBinding.inflate(layoutInflater)
    }

    /**
     * Null until onViewCreated, so the auto-scroll loop reaches it only through safe calls.
     */
    private var pathLayoutManager: PathLayoutManager? = null

    /**
     * The callback ignores the item it receives and reads the selection again through
     * currentSku.
     */
    private val payAdapter = PayAdapter { updatePrice() }

    /** 当前渠道选择：-1 全部，1 支付宝，0 微信 */
    private var selectedChannel: Int = -1

    /**
     * Holds every SKU accepted by setSkus, which appends without clearing; refreshSkuList filters
     * it by selectedChannel.
     */
    private val allSkus = ArrayList<Sku>()

    /**
     * 根据选中商品刷新支付按钮文案
     */
    private fun updatePrice() {
        // Null when the list is empty or the selected index is out of range; in that case the
        // checkbox is not refreshed.
        val sku = currentSku
        if (sku == null) {
            binding.payBtn.setText(R.string.continue_text)
            return
        }
        val payText = getSubscribeButtonText(sku)
        // An empty string from getSubscribeButtonText falls back to the default text, the same as
        // null.
        if (payText != null && payText.isNotEmpty()) {
            binding.payBtn.text = payText
        } else {
            binding.payBtn.setText(R.string.continue_text)
        }
        updateAgreeCheckBox(binding.checkbox, sku)
    }

    /**
     * 支付宝点击
     */
    private fun onAlipayClick(view: View) {
        // Refiltering resets the selection to the first SKU of the chosen channel.
        selectChannel(1)
        refreshSkuList()
    }

    private fun onWechatClick(view: View) {
        selectChannel(0)
        refreshSkuList()
    }

    private fun onCloseClick(view: View) {
        // Despite its name, this handler is bound to the pay button and starts payment through the
        // activity.
        vipActivity?.onPayClick()
    }

    /**
     * 选择渠道并更新 UI
     */
    private fun selectChannel(channel: Int) {
        // With -1 neither button is marked selected.
        selectedChannel = channel
        binding.alipay.isSelected = selectedChannel == 1
        binding.wechat.isSelected = selectedChannel == 0
    }

    /**
     * 根据可用渠道控制支付方式的显示
     */
    private fun updateChannelVisibility(aliEnable: Boolean, wxEnable: Boolean) {
        // The buttons are shown only when both channels have SKUs. With one channel they are
        // hidden, but that channel is still selected, so the list is filtered to it. With none,
        // selectedChannel keeps its old value, initially -1, which shows the whole list.
        when {
            aliEnable && wxEnable -> {
                binding.wechat.visibility = View.VISIBLE
                binding.alipay.visibility = View.VISIBLE
                selectChannel(1)
            }

            wxEnable -> {
                binding.wechat.visibility = View.GONE
                binding.alipay.visibility = View.GONE
                selectChannel(0)
            }

            aliEnable -> {
                binding.wechat.visibility = View.GONE
                binding.alipay.visibility = View.GONE
                selectChannel(1)
            }

            else -> {
                binding.wechat.visibility = View.GONE
                binding.alipay.visibility = View.GONE
            }
        }
    }

    /**
     * 根据当前渠道选择刷新商品列表
     */
    private fun refreshSkuList() {
        // For -1, allSkus itself is handed to the adapter, so the adapter and this field share one
        // list instance.
        val filtered: MutableList<Sku> = if (selectedChannel == -1) {
            allSkus
        } else {
            allSkus.filter { it.payChannel == selectedChannel }.toMutableList()
        }
        payAdapter.setItems(filtered)
        // Selecting index 0 fires the callback and so updatePrice; on an empty list the selected
        // SKU is null.
        payAdapter.selectPosition(0)
    }

    override var isPurchasing: Boolean
        get() = binding.checkbox.isChecked
        set(value) {
            binding.checkbox.isChecked = value
        }

    /**
     * Derived from the adapter's selected position, so it changes whenever the list or the
     * selection changes.
     */
    override val currentSku: Sku?
        get() = payAdapter.getSelectedItem()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window?.let {
            it.navigationBarColor = Color.WHITE
        }
        // All corners get the rounded treatment, but only the top two get a size, so the bottom
        // corners stay square.
        val model = ShapeAppearanceModel.builder()
            .setAllCorners(RoundedCornerTreatment())
            .setTopLeftCornerSize(20f.dpToPxFloat())
            .setTopRightCornerSize(20f.dpToPxFloat())
            .build()
        val shapeDrawable = MaterialShapeDrawable(model)
        shapeDrawable.setTint(Color.WHITE)
        shapeDrawable.setPaintStyle(Paint.Style.FILL)
        binding.bottom.background = shapeDrawable
        // Worked numbers: a quadratic curve from (0, 190dp) to (width, 190dp) with its control
        // point at (width/2, 150dp). Its midpoint y is 0.25·190 + 0.5·150 + 0.25·190 = 170dp, so
        // the banners rise 20dp toward the centre.
        val path = Path()
        val width = resources.displayMetrics.widthPixels.toFloat()
        val top = 240f.dpToPxFloat()
        val middle = 150f.dpToPxFloat()
        val bottom = top - 50f.dpToPxFloat()
        path.moveTo(0f, bottom)
        path.quadTo(width / 2, middle, width, bottom)
        pathLayoutManager =
            PathLayoutManager(path, 150.dpToPxInt(), 0).apply { setItemDirectionFixed(true) }
                .also { it.setItemScaleRatio(1.4f, 0.5f) }.also {
                    it.setScrollMode(2)
                }
        binding.banner.layoutManager = pathLayoutManager
        binding.banner.adapter = BannerAdapter()

        pathLayoutManager?.scrollToPosition(0)
        // 页面可见时每 5 秒自动切换到下一张 banner
        lifecycleScope.launch {
            // The block is cancelled when the view drops below RESUMED and restarted on resume, so
            // the 5-second delay starts over after each resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (true) {
                    if (!isActive) return@repeatOnLifecycle
                    delay(5000)
                    // The modulo 9 matches BannerAdapter's fixed count, so position 8 wraps to 0;
                    // an unknown current position also yields 0.
                    pathLayoutManager?.smoothScrollToItem(
                        (pathLayoutManager?.getCurrentPosition()?.plus(1)
                            ?: 0) % 9
                    )
                }
            }
        }

        // Three columns match PayAdapter's bindingAdapterPosition % 3 alignment in
        // onViewAttachedToWindow.
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.recyclerView.adapter = payAdapter

        binding.alipay.clipRoundRect(5f)
        binding.alipay.setOnClickListener { onAlipayClick(it) }

        binding.wechat.clipRoundRect(5f)
        binding.wechat.setOnClickListener { onWechatClick(it) }

        binding.payBtn.setOnClickListener { onCloseClick(it) }
    }

    /**
     * 设置商品数据
     */
    override fun setSkus(skus: List<Sku>) {
        binding.loading.visibility = View.GONE
        binding.checkbox.visibility = View.VISIBLE
        // Called here without a SKU; updatePrice calls it again with the selected SKU once
        // refreshSkuList runs.
        updateAgreeCheckBox(binding.checkbox)

        val alipaySkus = skus.filter { it.payChannel == 1 }
        val wxSkus = skus.filter { it.payChannel == 0 }
        // If any channel-15 SKUs exist, only they are kept and shown unfiltered; the Alipay and
        // WeChat SKUs are dropped, and button visibility is left unchanged.
        val zfbWxSkus = skus.filter { it.payChannel == 15 }

        if (zfbWxSkus.isEmpty()) {
            allSkus.addAll(alipaySkus)
            allSkus.addAll(wxSkus)
            updateChannelVisibility(alipaySkus.isNotEmpty(), wxSkus.isNotEmpty())
        } else {
            allSkus.addAll(zfbWxSkus)
            selectChannel(-1)
        }

        refreshSkuList()
    }

    override fun updateAgreeCheckBox(
        checkBox: CheckBox, sku: Sku?
    ) {
        super.updateAgreeCheckBox(checkBox, sku)
        if (sku != null && sku.isVipSku()) {
            binding.subDesc.visibility = View.VISIBLE
            binding.subDesc.text = sku.getSkuSubDetail()
        } else {
            // INVISIBLE rather than GONE, so the description keeps its space and the layout does
            // not jump between SKUs.
            binding.subDesc.visibility = View.INVISIBLE
        }
    }

    /**
     * Ignores any data items; the count is fixed at 9 and the images come from asset files
     * vip_banner_0 to vip_banner_8 by position.
     */
    class BannerAdapter : BaseAdapter<ItemVipBannerBinding, String>() {

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): BaseViewHolderWithBinding<ItemVipBannerBinding> {
            return BaseViewHolderWithBinding(
                ItemVipBannerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun getItemCount(): Int {
            return 9
        }

        override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemVipBannerBinding>, position: Int) {
            val binding = holder.binding
            val lifecycle = binding.image.findFragmentActivityFromView()?.lifecycle
            // Binding is skipped when no FragmentActivity is found or it is not yet CREATED, which
            // leaves a recycled image unchanged.
            if (lifecycle == null || lifecycle.currentState?.isAtLeast(Lifecycle.State.CREATED) != true) return
            Glide.with(binding.image).load(Uri.parse("file:///android_asset/vip/vip_banner_$position.png")).dontAnimate()
                .into(binding.image)
        }
    }

    class PayAdapter(
        private val selectCallback: ((item: Sku?) -> Unit)
    ) : RecyclerView.Adapter<PayItemHolder>() {

        private var items: List<Sku> = listOf()

        /**
         * -1 means nothing is selected, and getOrNull then returns null.
         */
        private var selectedPosition = -1

        fun getSelectedItem(): Sku? {
            return items.getOrNull(selectedPosition)
        }

        override fun onViewAttachedToWindow(holder: PayItemHolder) {
            super.onViewAttachedToWindow(holder)
            // Column alignment: column 0 is pushed left, 1 is centred and 2 is pushed right. For
            // example, position 4 gives 4 % 3 = 1, so it is centred. NO_POSITION (-1) gives -1 and
            // matches no branch.
            when (holder.bindingAdapterPosition % 3) {
                0 -> {
                    holder.binding.card.layoutParams =
                        (holder.binding.card.layoutParams as ConstraintLayout.LayoutParams).apply {
                            horizontalBias = 0f
                        }
                }

                1 -> {
                    holder.binding.card.layoutParams =
                        (holder.binding.card.layoutParams as ConstraintLayout.LayoutParams).apply {
                            horizontalBias = 0.5f
                        }
                }

                2 -> {
                    holder.binding.card.layoutParams =
                        (holder.binding.card.layoutParams as ConstraintLayout.LayoutParams).apply {
                            horizontalBias = 1f
                        }
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PayItemHolder {
            val binding = VipItemPay3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PayItemHolder(binding)
        }

        override fun onBindViewHolder(holder: PayItemHolder, position: Int) {
            val item = items[position]
            val binding = holder.binding

            // The selected flag drives the root's state-based drawables.
            binding.root.isSelected = selectedPosition == position

            val badge = item.getSkuBadge()
            // The first item gets a new-user badge when it has no badge of its own.
            if (badge != null) {
                binding.badge.visibility = View.VISIBLE
                binding.badge.text = badge
            } else if (position == 0) {
                binding.badge.setText(R.string.pay_sdk_new_user)
                binding.badge.visibility = View.VISIBLE
            } else {
                binding.badge.visibility = View.GONE
            }

            // Badge visibility picks the card background. Below, a visible badge also hides the
            // check icon even on the selected card.
            if (binding.badge.isVisible) {
                binding.card.setBackgroundResource(R.drawable.sel_pay_card3)
            } else {
                binding.card.setBackgroundResource(R.drawable.sel_pay_card2)
            }

            val existSelectIcon = selectedPosition == position
            if (existSelectIcon) {
                binding.select.visibility =
                    if (binding.badge.isVisible) View.GONE else View.VISIBLE
            } else {
                binding.select.visibility = View.GONE
            }

            binding.name.text = item.detail

            binding.price.text = SpanUtils().append(getYuanSymbol()).setFontSize(12, true)
                .append(item.getShowPriceText())
                .create()

            // The fallback is the yuan symbol plus the price converted from fen. Strike-through
            // applies only when the text starts with that symbol, so a custom description is left
            // plain.
            val price = item.getSkuPurchaseDesc() ?: "${getYuanSymbol()}${item.price.fenToYuanString()}"
            binding.price2.text = price
            binding.price2.setStrikeThrough(price.startsWith(getYuanSymbol()))

            holder.itemView.setOnClickListener {
                // Reads the position at click time instead of the captured position, so it stays
                // correct after items move. The full rebind moves the highlight off the old card.
                selectedPosition = holder.bindingAdapterPosition
                notifyDataSetChanged()
                selectCallback.invoke(getSelectedItem())
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * No range check: an out-of-range index gives a null selection, and updatePrice then shows
         * the default text.
         */
        fun selectPosition(index: Int) {
            selectedPosition = index
            notifyDataSetChanged()
            selectCallback.invoke(getSelectedItem())
        }

        /**
         * selectedPosition is not reset here, so refreshSkuList follows up with selectPosition(0).
         */
        fun setItems(value: List<Sku>) {
            this.items = value
            notifyDataSetChanged()
        }
    }

    class PayItemHolder(
        val binding: VipItemPay3Binding
    ) : RecyclerView.ViewHolder(binding.root)
}
