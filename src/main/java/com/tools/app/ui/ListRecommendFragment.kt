/*
 * Shows a recommended drama list in a three-column grid inside a refresh layout. The first load
 * waits for the sticky DpInitEvent, which also enables pull-to-refresh and load-more. loadData
 * sets the page number and launches loadDataPage on lifecycleScope, which uses fetchApi,
 * fetchBanner and fetchCsj to build the page. The empty-state retry and the ad adapter's destroy
 * and show calls are tied to the view and resume lifecycle.
 */
package com.tools.app.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.djx.DJXSdk
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tools.app.App
import com.tools.app.DpInitEvent
import com.tools.app.base.BaseFragment
import com.tools.app.common.dpToPxInt
import com.tools.app.db.Drama
import app.api.Drama2
import com.tools.app.databinding.FragmentListBinding
import com.tools.app.flowbus.FlowBus
import com.tools.app.mvi.Data
import com.tools.app.ui.adapter.AdAdapter
import com.tools.app.ui.adapter.BannerDramaAdapter
import com.tools.app.ui.adapter.DramaAdapter
import com.tools.app.ui.adapter.EmptyAdapter
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ListRecommendFragment : BaseFragment() {

    /**
     * These adapters start as null and are assigned elsewhere, so the ad calls use safe calls and
     * do nothing while adAdapter is null.
     */
    internal var concatAdapter: ConcatAdapter? = null
    internal var bannerAdapter: BannerDramaAdapter? = null
    internal var adAdapter: AdAdapter? = null
    /**
     * The binding is inflated on first access and kept for the fragment's lifetime, so
     * onCreateView returns the same root view every time.
     */
    internal val binding by lazy { FragmentListBinding.inflate(layoutInflater) }
    internal var gridLayoutManager: GridLayoutManager? = null

    internal val dramaAdapter = DramaAdapter()
    internal val dramaAdapterSecond = DramaAdapter()
    /**
     * On retry the list is cleared and the loading view shown; if the drama SDK has not started,
     * it is initialized first and the load runs in its callback.
     */
    internal val emptyAdapter: EmptyAdapter = EmptyAdapter {
        binding.recyclerView.adapter = null
        showLoadingView()
        if (DJXSdk.isStartSuccess()) {
            loadData(true)
        } else {
            App.instance.initDjxSdk { loadData(true) }
        }
    }

    companion object Factory {
        fun newInstance(): ListRecommendFragment {
            // The Bundle is empty, so the fragment takes no arguments.
            val args = Bundle()
            val fragment = ListRecommendFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * page starts at 1 and is reset or advanced only by loadData.
     */
    private var page = 1
    /**
     * totalCount is the target size of one page across both sources (24); pageSize is what the API
     * is asked for (18), so if the API returns 18 items the SDK is asked for 24 - 18 = 6.
     */
    private val totalCount = 12 * 2
    private val pageSize = 18

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        // The ad is destroyed before super tears the view down.
        adAdapter?.destroyAd()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        adAdapter?.showNativeAd()
    }

    private fun initView() {
        binding.apply {
            refreshLayout.apply {
                // Both gestures stay off until DpInitEvent arrives, so no load can start before
                // the SDK is ready.
                setEnableRefresh(false)
                setEnableLoadMore(false)
                setOnRefreshListener(::onRefresh)
                setOnLoadMoreListener(::onLoadMore)
            }
        }
        gridLayoutManager = GridLayoutManager(activity, 3)
        gridLayoutManager!!.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions 0 and 4 span all 3 columns and every other item takes 1, giving a full
                // row, then items 1 to 3, then a full row, then rows of three from 5 onward.
                return when (position.toInt()) {
                    0, 4 -> 3
                    else -> 1
                }
            }
        }
        binding.recyclerView.layoutManager = gridLayoutManager
        // The binding, and so the RecyclerView, survives view recreation, so this check stops the
        // decoration from being added again.
        if (binding.recyclerView.itemDecorationCount == 0) binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val spacing = 10.dpToPxInt()

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The position is counted across the whole attached adapter, matching the span
                // rule above.
                val position = parent.getChildAdapterPosition(view)
                when {
                    position == 0 -> { // 第一项占满整行，左右留满间距
                        outRect.left = spacing
                        outRect.right = spacing
                        outRect.top = spacing / 2 // 上方间距
                        outRect.bottom = spacing / 2 // 底部间距

                    }

                    // With spacing = 30px, columns 0, 1 and 2 get left/right insets of 30/10,
                    // 20/20 and 10/30.
                    position == 1 || position == 2 || position == 3 -> { // 前三个网格项
                        // 设置上下左右的间距
                        val column = (position - 1) % 3 // 计算当前项的列索引
                        outRect.left =
                            spacing - column * spacing / 3 // 根据列索引调整左侧间距
                        outRect.right =
                            (column + 1) * spacing / 3
                        outRect.top = spacing / 2 // 上方间距
                        outRect.bottom = spacing / 2 // 底部间距
                    }

                    position == 4 -> { // 第五项占满整行，左右留满间距
                        outRect.left = spacing
                        outRect.right = spacing
                        outRect.top = spacing / 2 // 上方间距
                        outRect.bottom = spacing / 2 // 底部间距

                    }

                    else -> { // 其余网格项
                        // 设置上下左右的间距
                        val column = (position - 2) % 3 // 计算当前项的列索引
                        // Offsetting by 2 puts position 5 in column 0, because (5 - 2) % 3 = 0;
                        // positions 6 and 7 fall in columns 1 and 2.
                        outRect.left =
                            spacing - column * spacing / 3 // 根据列索引调整左侧间距
                        outRect.right =
                            (column + 1) * spacing / 3
                        outRect.top = spacing / 2 // 上方间距
                        outRect.bottom = spacing / 2 // 底部间距
                    }
                }
            }
        })

        // The loading view stays up until the first load is triggered by DpInitEvent.
        showLoadingView()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData(false)
    }

    internal fun loadData(isRefresh: Boolean) {
        // A refresh also reloads the hot-search data.
        if (isRefresh) {
            Data.loadSearchHot(lifecycleScope)
        }
        if (isRefresh) {
            page = 1
        } else {
            // page is advanced before the coroutine starts, so fetchApi and fetchCsj both read the
            // new page number.
            page++
        }
        lifecycleScope.launch {
            // Banner, first three items, ad, then the rest (ListRecommendFragmentLoadData.kt), as
            // the position-based span and spacing rules above expect.
            loadDataPage(this, isRefresh)
        }
    }

    /**
     * page is read at call time, not when loadData was called.
     */
    internal suspend fun fetchApi(): List<Drama> = Data.loadRecommendList(page, pageSize)

    /**
     * Banners are fetched only on refresh.
     */
    internal suspend fun fetchBanner(isRefresh: Boolean): List<Drama2> =
        if (isRefresh) Data.loadApiBanners() else emptyList()

    /**
     * The drama SDK fills the page up to totalCount.
     */
    internal suspend fun fetchCsj(apiList: List<Drama>): List<Drama> =
        Data.fetchRecommendDramas(page, totalCount - apiList.size)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // The event is sticky, so one posted before this view existed still triggers the first
        // load; refresh and load-more are enabled only from then on.
        FlowBus.observeEvent(viewLifecycleOwner, DpInitEvent, isSticky = true) {
            binding.refreshLayout.apply {
                setEnableRefresh(true)
                setEnableLoadMore(true)
            }
            loadData(true)
        }
    }

}
