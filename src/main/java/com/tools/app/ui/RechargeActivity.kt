/*
 * Shows a recharge page where the user picks a coin or lifetime SKU for pay channel 1 or 0 and
 * pays through PaySdk. initData loads SKUs from the Data cache or PaySdk and splits them by
 * channel and by isLifetimeSku. refreshAdapters then fills the two grids with the selected
 * channel's SKUs and preselects one. A tap on a grid item goes through onSkuSelected, which clears
 * the other grid and rewrites the agreement text, and then onPayClick, which may ask for login and
 * agreement before PaySdk.pay. On success the balance is refetched, the companion's shared
 * selectCallback receives the SKU, and a coin shower with a balance count-up can play.
 */
package com.tools.app.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ProviderRegistry
import app.login.model.Sku
import com.tools.app.AppContext
import com.tools.app.AppEvents
import com.tools.app.PageName
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.DramaReportHelper
import com.tools.app.common.PageConfig
import com.tools.app.common.UIHelper
import com.tools.app.common.appColor
import com.tools.app.common.parseHexColor
import com.tools.app.common.isAdapterEmpty
import com.tools.app.common.fenToYuanString
import com.tools.app.common.clipRoundRect
import com.tools.app.common.openPrivacyPage
import com.tools.app.common.openUserAgreementPage
import com.tools.app.common.openVipTermsPage
import com.tools.app.common.openVipSubscribePage
import com.tools.app.common.isVipSku
import com.tools.app.common.isLifetimeSku
import com.tools.app.common.getPeriodUnit
import com.tools.app.common.getExtraKey
import com.tools.app.common.getPageKey2
import com.tools.app.common.getYuanSymbol
import com.tools.app.common.getShowPriceText
import com.tools.app.common.getSkuPurchaseDesc
import com.tools.app.common.getSubscribePriceText
import com.tools.app.common.showCoinShower
import com.tools.app.common.formatPercent
import com.tools.app.databinding.ActivityRechargeBinding
import com.tools.app.databinding.ItemRechargeBinding
import com.tools.app.databinding.VipItemPay4Binding
import com.tools.app.flowbus.FlowBus
import com.tools.app.mvi.AppConfig
import com.tools.app.mvi.Data
import com.tools.app.ui.dialog.AgreeDialog
import com.tools.app.utils.SpanUtils
import com.tools.pay.PayCoin
import com.tools.pay.PaySdk
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RechargeActivity : BaseActivity(), PageConfig {
    companion object {
        /**
         * Held in the companion, so one callback is shared by every instance. Each launch()
         * replaces it, and onDestroy clears it when the page finishes and it is still the callback
         * this page was launched with.
         */
        var selectCallback: ((Sku?) -> Unit)? = null
        /**
         * Stores the callback before starting the page so the new instance can capture it in
         * launchCallback; showRechargeResult travels as a Boolean extra under getExtraKey().
         */
        fun launch(context: Context, showRechargeResult: Boolean = true, callback: ((Sku?) -> Unit)? = null) {
            selectCallback = callback
            val intent = Intent(context, RechargeActivity::class.java)
            intent.putExtra(getExtraKey(), showRechargeResult)
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity, so the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityRechargeBinding

    /**
     * The SKU the next payment uses; it is set only through onSkuSelected, which ignores null, so
     * clearing a grid's selection leaves it as it was.
     */
    private var selectedSku: Sku? = null
    /**
     * Read from the companion when this instance is constructed, so onDestroy can tell whether a
     * later launch has replaced the shared callback.
     */
    private val launchCallback = selectCallback
    /**
     * The balance the last count-up finished on; it becomes the start value of the next animation.
     */
    private var animatedValue = 0
    /**
     * Created with a single value and started only in playCoinAnimation, while the balance flow
     * sets its range. The update listener writes into binding, which onCreate has set by the time
     * a payment can start the animation.
     */
    private val animator = ValueAnimator.ofInt(animatedValue).apply {
        duration = 500
        addUpdateListener {
            binding.gold.text = it.animatedValue.toString()
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Reads the number back from the text so the next count-up starts where this one
                // ended; text that is not a number gives 0.
                this@RechargeActivity.animatedValue = binding.gold.text.toString().toIntOrNull() ?: 0
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }



    /**
     * Lifetime SKUs of both channels, channel 1 first; refreshAdapters shows these in the coin
     * grid.
     */
    private val vipList = mutableListOf<Sku>()
    /**
     * Non-lifetime SKUs of both channels, channel 1 first; refreshAdapters shows these in the VIP
     * grid.
     */
    private val coinList = mutableListOf<Sku>()
    /**
     * Selected pay channel: 1 for the alipay button, 0 for the wechat button. It is -1 until a
     * channel is set, and while it is -1 refreshAdapters filters out every SKU.
     */
    private var selectedChanel = -1

    /**
     * Builds the agreement line used before any SKU is chosen and for lifetime SKUs: the recharge
     * tip, a clickable user agreement link, joining text, then a clickable privacy policy link.
     */
    private fun buildCheckTip(): CharSequence {
        return SpanUtils.with(binding.checkbox).append(getString(R.string.pay_sdk_recharge_check_tip))
            .append(getString(R.string.user_agreement)).setClickSpan(ContextCompat.getColor(this, R.color.text_link), false) {
                openUserAgreementPage(this)
            }.append(getString(R.string.vip_check_tip_part2)).append(getString(R.string.privacy_policy))
            .setClickSpan(ContextCompat.getColor(this, R.color.text_link), false) {
                openPrivacyPage(this)
            }.create()
    }

    /**
     * Returns the unfinished SpanUtils so onSkuSelected can append subscription terms before
     * create(). For a VIP SKU the second link opens the subscription page instead of the user
     * agreement.
     */
    private fun buildVipCheckTip(sku: Sku?): SpanUtils {
        val isSubscribe = sku != null && sku.isVipSku()
        val span = SpanUtils.with(binding.checkbox).append(getString(R.string.vip_check_tip_part1))
            .append(getString(R.string.vip_terms)).setClickSpan(ContextCompat.getColor(this, R.color.text_link), false) {
                openVipTermsPage(this)
            }
            .append(getString(R.string.vip_check_tip_part2))
            .append(getString(if (isSubscribe) R.string.vip_subscribe else R.string.user_agreement))
            .setClickSpan(ContextCompat.getColor(this, R.color.text_link), false) {
                if (isSubscribe) {
                    openVipSubscribePage(this)
                } else {
                    openUserAgreementPage(this)
                }
            }
        return span
    }

    /**
     * Packs the SKU id and shown price into a new map under the keys sku and price.
     */
    private fun buildSkuMap(sku: Sku): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        map["sku"] = sku.skuId
        map["price"] = sku.showPrice
        return map
    }

    // Shows the coin shower and plays the balance count-up after a short delay
    private fun playCoinAnimation() {
        showCoinShower(binding.goldCoin)
        // The 1200 ms delay lets the coin shower play before the 500 ms count-up starts.
        animator.startDelay = 1200
        animator.start()
    }

    /**
     * Null is ignored, so selectIndex(-1) on the other adapter neither clears selectedSku nor
     * calls back into this method. Lifetime SKUs, which sit in the coin grid, clear the VIP grid's
     * selection and restore the plain recharge tip. Any other SKU clears the coin grid's selection
     * instead.
     */
    private fun onSkuSelected(sku: Sku?) = sku?.let {
        if (it.isLifetimeSku) {
            vipAdapter.selectIndex(-1)
            selectedSku = sku
            binding.checkbox.text = buildCheckTip()
        } else {
            coinAdapter.selectIndex(-1)
            selectedSku = sku
            binding.checkbox.text =
                buildVipCheckTip(it).apply {
                    // For a VIP SKU the tip goes on with part3, the subscription price text,
                    // part4, the period unit and part5.
                    if (it.isVipSku()) {
                        append(getString(R.string.vip_check_tip_part3))
                        append(it.getSubscribePriceText())
                        append(getString(R.string.vip_check_tip_part4))
                        append(it.getPeriodUnit())
                        append(getString(R.string.vip_check_tip_part5))
                    }
                }.create()
        }
    }

    /**
     * A missing extra reads as true, so a page started without launch still plays the result
     * animation.
     */
    private val showRechargeResultLazy: Boolean by lazy {
        intent.getBooleanExtra(getExtraKey(), true)
    }

    private fun shouldShowRechargeResult(): Boolean {
        return showRechargeResultLazy
    }

    override fun useLightStatusBar() = true
    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
        DramaReportHelper.reportEvent("recharge_show")
    }


    private fun observePayChannels() {
        // Looks only at channel 1 and channel 0 among the pay channels the pay SDK registered.
        // This can override the visibility set after SKUs load, and the later call wins.
        val channels = ProviderRegistry.providers
        // Key 1 feeds the alipay flag and key 0 the wechat flag. This path only sets button
        // visibility and selectedChanel; the grids are refiltered by the next refreshAdapters
        // call.
        updateChannelVisibility(channels[1] != null, channels[0] != null)
    }

    override fun onDestroy() {
        // The isChangingConfigurations check keeps the callback across a configuration change. The
        // identity check keeps a callback that a newer launch has already installed.
        if (!isChangingConfigurations && selectCallback === launchCallback) {
            selectCallback = null
        }
        super.onDestroy()
        // Posts a fixed close notice for this page under PageName on the FlowBus after the
        // activity is torn down.
        FlowBus.post(PageName, "充值页-关闭")
    }

    class RechargeItemHolder(val binding: ItemRechargeBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Selection is kept as an index. Both selectIndex and a tap report the SKU at that index, or
     * null when the index is out of range, such as -1.
     */
    class RechargeAdapter(private val onPayClick: () -> Unit, private val selectCallback: (Sku?) -> Unit, private val isDark: Boolean = false) :
        RecyclerView.Adapter<RechargeItemHolder>() {

        private var selectedIndex = -1

        fun selectIndex(index: Int) {
            selectedIndex = index
            // notifyDataSetChanged rebinds every item, so both the old and the new isSelected
            // state are redrawn.
            notifyDataSetChanged()
            selectCallback(items.getOrNull(selectedIndex))
        }

        private var items: List<Sku> = emptyList()

        /**
         * Leaves selectedIndex untouched; refreshAdapters calls selectIndex afterwards to pick a
         * row.
         */
        fun setItems(items: List<Sku>) {
            this.items = items
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RechargeItemHolder, position: Int) {
            val sku = items.get(position)
            holder.binding.run {
                root.isSelected = selectedIndex == position
                price.text = "${getYuanSymbol()}${sku.getShowPriceText()}"
                coin.text = "${sku.originalPrice}"

                // The badge shows the extra coins as a share of the base amount: discountPrice 20
                // with originalPrice 100 passes 0.2 to formatPercent with 0 as its second
                // argument. The positive checks mean the division runs only with a positive
                // originalPrice.
                if (sku.discountPrice > 0 && sku.originalPrice > 0) {
                    coinExt.text = AppContext.get().getString(R.string.pay_sdk_coin_ext_format, sku.discountPrice)
                    offer.visibility = View.VISIBLE
                    offer.text = "+${formatPercent(sku.discountPrice * 1.0 / sku.originalPrice, 0)}"
                } else {
                    coinExt.text = ""
                    offer.visibility = View.GONE
                }
            }
            // One tap both selects the item and starts payment. The listener is set again on each
            // bind and reads the holder's current position at click time.
            holder.itemView.setOnClickListener {
                selectedIndex = holder.bindingAdapterPosition
                notifyDataSetChanged()
                selectCallback(items.getOrNull(selectedIndex))
                onPayClick()
            }
        }

        /**
         * isDark picks the dark or light card and text colours once, when a view is created, not
         * on each bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeItemHolder {
            return RechargeItemHolder(ItemRechargeBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                if (isDark) {
                    card.setBackgroundResource(R.drawable.sel_coin_card2)

                    price.setTextColor(Color.WHITE)
                    coin.setTextColor(Color.WHITE)

                    coinExt.setTextColor(R.color.yellow.appColor)

                    offer.setBackgroundResource(R.drawable.bg_offer2)
                    offer.setTextColor(R.color.yellow.appColor)
                } else {
                    card.setBackgroundResource(R.drawable.sel_coin_card)

                    price.setTextColor(Color.BLACK)
                    coin.setTextColor(R.color.color_66.appColor)

                    coinExt.setTextColor(R.color.red.appColor)

                    offer.setBackgroundResource(R.drawable.bg_offer)
                    offer.setTextColor(R.color.red.appColor)
                }
            })
        }

        override fun onViewAttachedToWindow(holder: RechargeItemHolder) {
            super.onViewAttachedToWindow(holder)
            // Even positions pin the card to the start of its cell and odd positions to the end,
            // to match the two-column grid. A holder with no position gives -1, which matches
            // neither branch, so its layout params stay as they were.
            when (holder.bindingAdapterPosition % 2) {
                0 -> (holder.binding.card.layoutParams as ConstraintLayout.LayoutParams).run {
                    horizontalBias = 0f
                    holder.binding.card.layoutParams = this
                }

                1 -> (holder.binding.card.layoutParams as ConstraintLayout.LayoutParams).run {
                    horizontalBias = 1f
                    holder.binding.card.layoutParams = this
                }
            }
        }
    }

    class VipItemHolder(val binding: VipItemPay4Binding) : RecyclerView.ViewHolder(binding.root)

    class VipAdapter(private val onPayClick: () -> Unit, private val selectCallback: (Sku?) -> Unit, private val isDark: Boolean = false) :
        RecyclerView.Adapter<VipItemHolder>() {

        private var selectedIndex = -1
        /**
         * Null when nothing is selected or the index is past the end of the list.
         */
        fun getSelectedSku() = items.getOrNull(selectedIndex)
        fun selectIndex(index: Int) {
            selectedIndex = index
            notifyDataSetChanged()
            selectCallback(getSelectedSku())
        }

        private var items: List<Sku> = emptyList()
        fun setItems(items: List<Sku>) {
            this.items = items
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: VipItemHolder, position: Int) {
            val sku = items.get(position)
            holder.binding.run {
                root.isSelected = selectedIndex == position
                name.text = sku.detail
                price.text = SpanUtils().append(getYuanSymbol()).append(sku.getShowPriceText()).create()
                // Without a purchase description the text falls back to the yuan symbol plus the
                // fen price converted by fenToYuanString. The line is visible only when the text
                // starts with the yuan symbol, which the fallback always does.
                val desc = sku.getSkuPurchaseDesc() ?: "${getYuanSymbol()}${sku.price.fenToYuanString()}"
                this.desc.text = desc
                this.desc.isVisible = desc.startsWith(getYuanSymbol())
            }
            holder.itemView.setOnClickListener {
                selectedIndex = holder.bindingAdapterPosition
                notifyDataSetChanged()
                selectCallback(getSelectedSku())
                onPayClick()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipItemHolder {
            return VipItemHolder(VipItemPay4Binding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                if (isDark) {
                    card.setBackgroundResource(R.drawable.sel_pay_card5)

                    name.setTextColor(Color.WHITE)
                    price.setTextColor("#FFE9B7".parseHexColor())
                    this.desc.setTextColor(R.color.color_99.appColor)
                } else {
                    card.setBackgroundResource(R.drawable.sel_pay_card4)

                    name.setTextColor(Color.BLACK)
                    price.setTextColor(Color.BLACK)
                    this.desc.setTextColor(R.color.color_66.appColor)
                }
            })
        }
    }

    private fun initView() {
        binding.checkbox.text = buildCheckTip()
        // Scrolling is turned off in both directions, so the grid does not scroll by itself.
        binding.coinRecycler.layoutManager = object : GridLayoutManager(this, 2) {
            override fun canScrollVertically() = false
            override fun canScrollHorizontally() = false
        }
        binding.coinRecycler.addItemDecoration(RechargeItemDecoration())
        binding.coinRecycler.adapter = coinAdapter

        binding.vipRecycler.layoutManager = object : GridLayoutManager(this, 2) {
            override fun canScrollVertically() = false
            override fun canScrollHorizontally() = false
        }
        binding.vipRecycler.addItemDecoration(VipItemDecoration())
        binding.vipRecycler.adapter = vipAdapter


        // Each channel button selects its channel and refilters both grids, which also preselects
        // the first SKU of the new channel.
        binding.alipay.clipRoundRect(5f)
        binding.alipay.setOnClickListener {
            setPayChannel(1)
            refreshAdapters()
        }

        binding.wechat.clipRoundRect(5f)
        binding.wechat.setOnClickListener {
            setPayChannel(0)
            refreshAdapters()
        }
    }

    /**
     * Splits a 6 dp gap between the two columns. At density 3, the left item gets 9 px on its
     * right, the right item 9 px on its left, and every item 18 px above and below. Position -1
     * gives column -1 and is spaced like the right column.
     */
    inner class VipItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            val density = view.resources.displayMetrics.density
            // 获取当前项的位置
            val position = parent.getChildAdapterPosition(view)
            val column = position % 2 // 列索引（假设每行2个）

            // 设置左右间距
            outRect.left = if (column == 0) 0 else (3 * density).toInt() // 左列无左间距
            outRect.right = if (column == 0) (3 * density).toInt() else 0
            outRect.top = (6 * density).toInt()
            outRect.bottom = (6 * density).toInt()
        }
    }


    /**
     * Same layout with 4 dp per side. At density 2 each column gets 8 px toward the other, a 16 px
     * gap, and 8 px above and below each item.
     */
    inner class RechargeItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            val density = view.resources.displayMetrics.density
            // 获取当前项的位置
            val position = parent.getChildAdapterPosition(view)
            val column = position % 2 // 列索引（假设每行2个）

            // 设置左右间距
            outRect.left = if (column == 0) 0 else (4 * density).toInt() // 左列无左间距
            outRect.right = if (column == 0) (4 * density).toInt() else 0
            outRect.top = (4 * density).toInt()
            outRect.bottom = (4 * density).toInt()
        }
    }

    private fun updateChannelVisibility(aliEnable: Boolean, wxEnable: Boolean) {
        // Both buttons appear only when both channels have SKUs, with channel 1 preselected. With
        // one channel or none the buttons are hidden, and the channel is 0 only when wechat alone
        // is available, otherwise 1.
        if (aliEnable && wxEnable) {
            binding.wechat.visibility = View.VISIBLE
            binding.alipay.visibility = View.VISIBLE
            setPayChannel(1)
        } else if (wxEnable) {
            binding.wechat.visibility = View.GONE
            binding.alipay.visibility = View.GONE
            setPayChannel(0)
        } else {
            binding.wechat.visibility = View.GONE
            binding.alipay.visibility = View.GONE
            setPayChannel(1)
        }
    }

    /**
     * Keeps both buttons' selected states in step with selectedChanel.
     */
    private fun setPayChannel(channel: Int) {
        selectedChanel = channel
        binding.alipay.isSelected = selectedChanel == 1
        binding.wechat.isSelected = selectedChanel == 0
    }

    private fun initData() {
        // The subscription is sticky, so the last AppEvents event is replayed and the checkbox
        // starts from AppConfig.checkEligibility(). Every later event sets it again, unticking it
        // whenever eligibility is false.
        FlowBus.observeEvent(this, AppEvents, isSticky = true) {
            binding.checkbox.isChecked = AppConfig.checkEligibility()
        }
        lifecycleScope.launch {
            // Only updates the animator's range; the count-up runs when playCoinAnimation starts
            // it. If a count finished on 100 and the balance arrives as 160, the next run counts
            // from 100 to 160.
            PayCoin.getCoinBalanceFlow().collectLatest { coin ->
                animator.setIntValues(animatedValue, coin.toInt())
            }
        }
        lifecycleScope.launch {
            // A non-empty cached list for the page key is used as is. Only an empty cache triggers
            // a query, and its result is cached too, with null becoming an empty list.
            val key = getPageKey2()
            val list = Data.getSkus(key)
            val skus = list.ifEmpty {
                (PaySdk.querySkuList(key) ?: emptyList()).apply {
                    Data.putSkus(key, this)
                }
            }
            val skuAliVip = mutableListOf<Sku>()
            val skuWxVip = mutableListOf<Sku>()
            val skuAliCoin = mutableListOf<Sku>()
            val skuWxCoin = mutableListOf<Sku>()
            for (sku in skus) {
                // Channels other than 1 and 0 are dropped. Take A on channel 1 and lifetime, B on
                // channel 0 and not lifetime, and C on channel 2: they give vipList [A], coinList
                // [B], and both channels enabled.
                if (sku.payChannel != 0 && sku.payChannel != 1) continue
                if (sku.payChannel == 1) {
                    if (sku.isLifetimeSku) skuAliVip.add(sku) else skuAliCoin.add(sku)
                } else {
                    if (sku.isLifetimeSku) skuWxVip.add(sku) else skuWxCoin.add(sku)
                }
            }
            vipList.clear()
            vipList.addAll(skuAliVip); vipList.addAll(skuWxVip)
            coinList.clear()
            coinList.addAll(skuAliCoin); coinList.addAll(skuWxCoin)
            val aliEnable = skuAliVip.isNotEmpty() || skuAliCoin.isNotEmpty()
            val wxEnable = skuWxVip.isNotEmpty() || skuWxCoin.isNotEmpty()
            // Sets the channel before refreshAdapters, so the filter there uses it.
            updateChannelVisibility(aliEnable, wxEnable)
            refreshAdapters()
        }
        lifecycleScope.launch {
            observePayChannels()
        }
    }

    private fun refreshAdapters() {
        // The coin grid gets the lifetime SKUs from vipList and the VIP grid gets the others from
        // coinList, each filtered to the selected channel.
        coinAdapter.setItems(vipList.filter { it.payChannel == selectedChanel }.toMutableList())
        vipAdapter.setItems(coinList.filter { it.payChannel == selectedChanel }.toMutableList())
        // The coin grid's first item is preferred. The other grid is cleared first, and
        // onSkuSelected ignores that null, so the second call sets selectedSku. When both grids
        // are empty neither branch runs and selectedSku keeps its previous value.
        if (coinAdapter.itemCount > 0) {
            vipAdapter.selectIndex(-1)
            coinAdapter.selectIndex(0)
        } else if (!vipAdapter.isAdapterEmpty) {
            coinAdapter.selectIndex(-1)
            vipAdapter.selectIndex(0)
        }
    }

    /**
     * Initialised with the instance, before onCreate runs, so initView can attach both adapters
     * even though they are declared later.
     */
    private val coinAdapter: RechargeAdapter = RechargeAdapter({ onPayClick() }, { onSkuSelected(it) })
    private val vipAdapter: VipAdapter = VipAdapter({ onPayClick() }, { onSkuSelected(it) })

    /**
     * Login is required only for SKUs that AppConfig.isSkuEnabled accepts. After a login the
     * checkbox is ticked and payment goes ahead without the agreement dialog; other SKUs go
     * straight to startPayFlow.
     */
    private fun onPayClick() {
        val sku = selectedSku ?: return
        if (AppConfig.isSkuEnabled(sku)) {
            if (PaySdk.isLoggedIn()) {
                startPayFlow()
            } else {
                UIHelper.showLogin(this) {
                    binding.checkbox.isChecked = true
                    startPayFlow()
                }
            }
        } else {
            startPayFlow()
        }
    }

    /**
     * Reads selectedSku at call time, so a run from the login callback uses whatever SKU is
     * selected then.
     */
    private fun startPayFlow() {
        val sku = selectedSku ?: return
        // An unticked agreement opens AgreeDialog. Confirming ticks the box and pays with the SKU
        // read above.
        if (binding.checkbox.isChecked) {
            startPaySdk(sku)
        } else {
            AgreeDialog(this, sku) {
                binding.checkbox.isChecked = true
                startPaySdk(sku)
            }.show()
        }
    }

    /**
     * On success and on failure this calls the shared companion callback, not launchCallback,
     * passing the SKU or null; the three failure values are ignored. The coin animation follows a
     * success only when the page was launched with showRechargeResult true.
     */
    private fun startPaySdk(sku: Sku) {
        PaySdk.pay(
            this,
            sku,
            paySuccess = {
                // The new balance reaches the count-up through the balance flow.
                lifecycleScope.launch { PayCoin.fetchUserCoin() }
                selectCallback?.invoke(sku)
                if (shouldShowRechargeResult()) {
                    playCoinAnimation()
                }
            },
            payFail = { _, _, _ ->
                selectCallback?.invoke(null)
            }
        )
    }

}
