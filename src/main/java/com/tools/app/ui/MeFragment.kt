/*
 * Builds the account page. On view creation it wires the click handlers and starts coroutines that
 * keep the coin balance, VIP card, watch-card hours and user ID label in step with flows from
 * PaySdk, PayCoin and Data. Tab selection drives the horizontal drama list: selectRecordTab
 * records currentTab and calls loadList, which cancels the previous database subscription and
 * collects either follows or plays into historyAdapter. Each onResume refreshes the banner ad, the
 * user state and the watch-card time. The binding is inflated lazily and kept, so onCreateView
 * returns the same root every time.
 */
package com.tools.app.ui

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.R
import com.tools.app.AppContext
import com.tools.app.base.AppStorage
import com.tools.app.base.BaseFragment
import com.tools.app.common.AdHelper
import com.tools.app.common.UIHelper
import com.tools.app.common.isCoinEnabled
import com.tools.app.common.isNotHonorStore
import com.tools.app.common.clipRoundRect
import com.tools.app.common.isVipSku
import com.tools.app.common.pageKey
import com.tools.app.common.setClickListeners
import com.tools.app.databinding.FragmentMeBinding
import com.tools.app.db.AppDatabase
import com.tools.app.mvi.Api
import com.tools.app.mvi.AppConfig
import com.tools.app.mvi.Data
import com.tools.app.ui.adapter.HistoryAdapter
import com.tools.app.ui.dialog.InviteCodeBindDialog
import com.tools.app.ui.dialog.Tip2Dialog
import com.tools.app.ui.dialog.YoungModeDialog
import com.tools.app.ui.vip.VipActivity
import com.tools.pay.PayCoin
import com.tools.pay.PaySdk
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MeFragment : BaseFragment() {

    /**
     * Lazy on the fragment, so the binding lives as long as the fragment rather than one view, and
     * a recreated view gets this same root back.
     */
    private val binding: FragmentMeBinding by lazy { FragmentMeBinding.inflate(layoutInflater) }
    private val historyAdapter = HistoryAdapter()

    /**
     * Handle to the coroutine that collects the list, kept so that a tab switch can cancel the old
     * query before starting a new one.
     */
    private var loadJob: Job? = null
    /**
     * Decides which query loadList observes and which tab RecordActivity opens.
     */
    private var currentTab = TAB_FOLLOW

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The page tag is set before showCardNative so the banner request carries it.
        binding.adView.setTag(R.id.ad_tag_page, "我的")
        AdHelper.showCardNative(binding.adView)
        // Runs in the fragment's lifecycleScope, not the view's, so it is not tied to the current
        // view.
        lifecycleScope.launch {
            PaySdk.refreshUser()
        }
        Data.queryWatchCardTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.avatar.setOnClickListener { handleAccountClick(it) }
        // When coins are enabled, tapping either the balance or the recharge link opens
        // RechargeActivity.
        if (isCoinEnabled()) {
            binding.toRechargeText.isVisible = true
            setClickListeners(binding.goldText, binding.toRechargeText) {
                RechargeActivity.launch(activity)
            }
        } else {
            binding.toRechargeText.isVisible = false
        }
        binding.vipCard.setOnClickListener { onVipClick(it) }
        // Selecting the follow tab here also starts the first loadList, so the list fills before
        // any tab is tapped.
        selectRecordTab(TAB_FOLLOW)
        binding.historyText.setOnClickListener { onHistoryTabClick(it) }
        binding.followText.setOnClickListener { onFollowTabClick(it) }
        binding.allText.setOnClickListener { onRecordClick(it) }
        binding.earnCoinText.setOnClickListener { onTaskClick(it) }
        binding.inviteCodeText.setOnClickListener { onInviteClick(it) }
        binding.inviteCodeText.isVisible = AppConfig.isShareEnabled()
        binding.youngModeText.setOnClickListener { onYoungModeClick(it) }
        binding.youngModeText.isVisible = isNotHonorStore()
        binding.feedbackText.setOnClickListener { onFeedbackClick(it) }
        binding.contactText.setOnClickListener { onHelpClick(it) }
        binding.aboutText.setOnClickListener { onAboutClick(it) }
        binding.unregisterText.setOnClickListener { onUnregisterClick(it) }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = historyAdapter
        // The guard is needed because the RecyclerView outlives view recreation along with the
        // binding. Without it, each onViewCreated would add another offset decoration.
        if (binding.recyclerView.itemDecorationCount == 0) binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Gap between neighbouring history items
                if (parent.getChildAdapterPosition(view) > 0) {
                    // At density 2.75, 10 * 2.75 = 27.5 truncates to 27 px. The item at position 0
                    // gets no left offset.
                    outRect.left = (10 * view.resources.displayMetrics.density).toInt()
                }
            }
        })
        binding.adView.clipRoundRect(10f)
        viewLifecycleOwner.lifecycleScope.launch {
            PaySdk.getUserStateFlow().collect {
                // Without a subscription SKU the VIP card is hidden.
                binding.vipCard.isVisible = Data.getSkus(pageKey()).any { it.isVipSku() }
                // Called here because the VIP card's visibility may just have changed, and that
                // visibility decides which watch-card label shows.
                updateWatchCardTime()
            }
        }
        // Uses the stored API user ID when it is present. A null or empty one triggers a server
        // query, and a null result there shows the app name instead.
        lifecycleScope.launch {
            var id: String? = AppStorage.apiUserId
            if (id.isNullOrEmpty()) {
                id = Api.queryUser()?.id
            }
            if (id != null) {
                binding.nameText.text = "ID：${id}"
            } else {
                binding.nameText.text = getString(R.string.app_name)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            PayCoin.getCoinBalanceFlow().collect { balance ->
                binding.goldText.text = "$balance"
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            Data.watchCardTimeFlow.collect {
                updateWatchCardTime()
            }
        }
    }

    private fun updateWatchCardTime() {
        // Reads the current value rather than an emitted one, so both collectors share one path.
        val watchCardTime = Data.watchCardTimeFlow.value
        if (watchCardTime > 0) {
            // Hours are truncated: 5,400,000 ms (1.5 h) shows as 1, and anything under an hour
            // shows as 0.
            val hour = watchCardTime.toDuration(DurationUnit.MILLISECONDS).inWholeHours
            val hourStr = AppContext.get().resources.getString(R.string.watch_card_hour, hour)
            binding.watchCardTime1Text.text = hourStr
            binding.watchCardTime2Text.text = hourStr
            binding.watchCardSpace.isVisible = true
            // Exactly one of the two labels shows: the first when the VIP card is visible, the
            // second otherwise.
            if (binding.vipCard.isVisible) {
                binding.watchCardTime1Text.isVisible = true
                binding.watchCardTime2Text.isVisible = false
            } else {
                binding.watchCardTime1Text.isVisible = false
                binding.watchCardTime2Text.isVisible = true
            }
        } else {
            binding.watchCardSpace.isVisible = false
            binding.watchCardTime1Text.isVisible = false
            binding.watchCardTime2Text.isVisible = false
        }
    }

    private fun loadList() {
        // Stops collecting the previous tab's query so that two flows never write into the
        // adapter.
        loadJob?.cancel()
        // The collect never finishes by itself; it ends only when cancelled by the next call or by
        // the fragment's lifecycle.
        loadJob = lifecycleScope.launch {
            when (currentTab) {
                // Null lists and null entries from either query are dropped before they reach the
                // adapter.
                TAB_FOLLOW -> AppDatabase.instance.dramaDao().observeFollows()
                else -> AppDatabase.instance.dramaDao().observePlays()
            }.collect { list ->
                historyAdapter.setItems(list.orEmpty().filterNotNull())
                // The empty hint shows only while the chosen list has no drama.
                binding.emptyIcon.isVisible = historyAdapter.items.isEmpty()
                binding.emptyText.isVisible = historyAdapter.items.isEmpty()
            }
        }
    }

    /**
     * VIP users go to subscription management and logged-out users to the login screen. A tap from
     * a logged-in non-VIP user does nothing.
     */
    private fun handleAccountClick(view: View) {
        if (PaySdk.isVip()) {
            UIHelper.manageSubscriptions(activity)
        } else if (!PaySdk.isLoggedIn()) {
            UIHelper.showLogin(activity as ComponentActivity)
        }
    }

    /**
     * Unlike the avatar, this always leads somewhere: non-VIP users get the VIP page with the "me"
     * argument.
     */
    private fun onVipClick(view: View) {
        if (PaySdk.isVip()) {
            UIHelper.manageSubscriptions(activity)
        } else {
            VipActivity.launch(activity, "me")
        }
    }

    private fun onHistoryTabClick(view: View) {
        selectRecordTab(TAB_HISTORY)
    }

    private fun onFollowTabClick(view: View) {
        selectRecordTab(TAB_FOLLOW)
    }

    private fun onRecordClick(view: View) {
        // Opens the full record list for whichever tab is currently selected.
        RecordActivity.launch(activity, currentTab)
    }

    private fun onTaskClick(view: View) {
        activity.startActivity(Intent(activity, TaskActivity::class.java))
    }

    private fun onInviteClick(view: View) {
        InviteCodeBindDialog(activity).show()
    }

    private fun onYoungModeClick(view: View) {
        YoungModeDialog(activity).show()
    }

    private fun onFeedbackClick(view: View) {
        activity.startActivity(Intent(activity, FeedbackActivity::class.java))
    }

    private fun onHelpClick(view: View) {
        UIHelper.showContact(activity)
    }

    private fun onAboutClick(view: View) {
        activity.startActivity(Intent(activity, AboutActivity::class.java))
    }

    private fun onUnregisterClick(view: View) {
        // The dialog only shows the unregister tip, and its single button just dismisses it.
        Tip2Dialog(activity).setHtmlContent(getString(R.string.unregister_tip)).enableAd().setRightButton(getString(R.string.ok)) { it.dismiss() }.show()
    }

    private fun selectRecordTab(tab: Int) {
        with(binding) {
            val select = { textView: TextView, selected: Boolean ->
                textView.isSelected = selected
            }
            select(historyText, tab == TAB_HISTORY)
            select(followText, tab == TAB_FOLLOW)
            // Must be set before loadList, which reads currentTab to pick the query.
            currentTab = tab
            loadList()
        }
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // The young mode dialog is shown on the first resume only when isNotHonorStore() is true,
        // the same condition that shows its menu entry.
        if (isNotHonorStore()) {
            YoungModeDialog(activity).show()
        }
    }

    companion object {
        /**
         * These ints are passed to RecordActivity.launch. TAB_FOLLOW is public and TAB_HISTORY is
         * private.
         */
        val TAB_FOLLOW = 0
        private val TAB_HISTORY = 1
    }

}
