/*
 * Shows a paged ranking list for the rank type and theme passed in through the fragment arguments.
 * On first resume, loadData(true) asks Api.rankList for page 1 and builds a ConcatAdapter: a title
 * row, the first item, a native ad, then the remaining items. Load-more calls append the next page
 * to rankAdapter until 50 items are shown. An empty first page swaps in EmptyAdapter, whose retry
 * runs the refresh again. The binding and the ad adapter live only between onCreateView and
 * onDestroyView.
 */
package com.tools.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.tools.app.R
import com.tools.app.base.BaseFragment
import com.tools.app.common.extraKey2
import com.tools.app.common.getExtraKey
import com.tools.app.common.setClickListeners
import com.tools.app.common.withDarkTheme
import com.tools.app.databinding.FragmentListRankBinding
import com.tools.app.databinding.LayoutRankTitleBinding
import com.tools.app.mvi.Api
import com.tools.app.ui.adapter.AdAdapter
import com.tools.app.ui.adapter.EmptyAdapter
import com.tools.app.ui.adapter.RankAdapter
import com.tools.app.ui.adapter.SimpleAdapter
import com.tools.app.ui.dialog.RuleDialog
import kotlinx.coroutines.launch

class ListRankFragment : BaseFragment() {

    companion object {
        /**
         * The rank type and dark-mode flag are stored in the arguments, and onCreate reads them
         * back under the same keys.
         */
        fun newInstance(rankType: String, isDarkMode: Boolean): ListRankFragment {
            return ListRankFragment().apply {
                arguments = Bundle().apply {
                    putString(getExtraKey(), rankType)
                    putBoolean(extraKey2, isDarkMode)
                }
            }
        }
    }

    private var binding: FragmentListRankBinding? = null
    private var concatAdapter: ConcatAdapter? = null
    private var adAdapter: AdAdapter? = null
    private var isDarkMode = false
    /**
     * The item adapters are lazy, so rankType is read when they are first used in loadData, after
     * onCreate has set it from the arguments.
     */
    private val rankTopAdapter by lazy { RankAdapter(rankType == "TrendingTopic") }
    private val rankAdapter by lazy { RankAdapter(rankType == "TrendingTopic") }
    private val titleAdapter by lazy {
        SimpleAdapter { parent ->
            LayoutRankTitleBinding.inflate(
                layoutInflater.withDarkTheme(isDarkMode),
                parent,
                false
            ).also { binding ->
                setClickListeners(binding.qa, binding.rule) {
                    RuleDialog(activity).show()
                }
            }.root
        }
    }
    private var rankType = "Heat"
    /**
     * Retry clears the list, shows the loading view and reloads from page 1.
     */
    private val emptyAdapter = EmptyAdapter {
        binding?.recyclerView?.adapter = null
        showLoadingView()
        loadData(true)
    }
    private var page = 1

    private fun initViews() {
        binding?.let { binding ->
            binding.refreshLayout.run {
                // Load-more stays off until a refresh returns a non-empty first page.
                setEnableLoadMore(false)
                setOnRefreshListener { loadData(true) }
                setOnLoadMoreListener { loadData(false) }
            }
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(activity)
            }
        }
    }

    private fun loadData(isRefresh: Boolean) {
        if (binding == null) return
        if (isRefresh) {
            page = 1
        } else {
            page++
        }
        lifecycleScope.launch {
            // Positions continue after the items already shown when loading more
            val offset = if (isRefresh) 0 else rankTopAdapter.itemCount + rankAdapter.itemCount
            // Positions are zero-based across pages: after a first page of 25 (1 top + 24 more),
            // the offset is 25, so page 2 gets positions 25 to 49.
            val list = Api.rankList(rankType, page, 25).orEmpty().onEachIndexed { index, drama ->
                drama.position = offset + index
            }
            // The binding is read again after the request, because the view may have been
            // destroyed while it was suspended.
            val binding = binding ?: return@launch
            if (isRefresh) {
                removeLoadingView()
                binding.refreshLayout.finishRefresh()
                if (list.isEmpty()) {
                    binding.refreshLayout.setEnableLoadMore(false)
                    binding.recyclerView.adapter = emptyAdapter
                } else {
                    // A fresh ConcatAdapter is built on each refresh, so old rows and ads are not
                    // kept.
                    concatAdapter = ConcatAdapter().also { adapter ->
                        adapter.addAdapter(titleAdapter)
                        // With two or more items, the first item sits above the ad. A single item
                        // goes straight into rankAdapter with no ad row.
                        if (list.size > 1) {
                            rankTopAdapter.setItems(list.take(1))
                            adapter.addAdapter(rankTopAdapter)
                            // The previous ad is destroyed before it is replaced, so only one ad
                            // adapter is alive at a time.
                            adAdapter?.destroyAd()
                            adAdapter = AdAdapter(viewLifecycleOwner, "排行榜$rankType")
                            adapter.addAdapter(adAdapter!!)
                            rankAdapter.setItems(list.drop(1))
                            adapter.addAdapter(rankAdapter)
                        } else {
                            rankAdapter.setItems(list)
                            adapter.addAdapter(rankAdapter)
                        }
                    }
                    binding.refreshLayout.setEnableLoadMore(true)
                    binding.recyclerView.adapter = concatAdapter
                }
            } else {
                // Later pages always go to rankAdapter, below the ad.
                rankAdapter.addItems(list)
                // isLimitReached() is passed as the no-more-data flag, which ends load-more once
                // the cap is hit.
                binding.refreshLayout.finishLoadMore(0, true, isLimitReached())
            }
        }
    }

    override fun onFirstResume() {
        super.onFirstResume()
        showLoadingView()
        loadData(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rankType = arguments?.getString(getExtraKey(), "Heat") ?: "Heat"
        isDarkMode = arguments?.getBoolean(extraKey2) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.withDarkTheme(isDarkMode).inflate(
            R.layout.fragment_list_rank,
            container,
            false
        ).also {
            binding = FragmentListRankBinding.bind(it)
        }
    }

    override fun onDestroyView() {
        // After the binding is cleared here, any loadData call or pending result returns early
        // without touching views.
        adAdapter?.destroyAd()
        adAdapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The ad view is asked to show again on every resume, but only once an ad adapter exists.
        adAdapter?.showNativeAd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun isLimitReached(): Boolean {
        // Two pages of 25 give 1 + 49 = 50, which reaches the cap.
        val total = rankTopAdapter.itemCount + rankAdapter.itemCount
        return total >= 50
    }
}
