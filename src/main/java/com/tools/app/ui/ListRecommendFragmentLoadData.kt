/*
 * Loads one page of dramas for the recommend list and builds the adapters that show it. The API
 * and banner fetches start together, and the two drama lists are merged into one page. On
 * load-more, the page is appended to the existing list. On refresh, the loading view is removed
 * and either the empty adapter or a new ConcatAdapter is installed.
 */
package com.tools.app.ui

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.tools.app.db.Drama
import com.tools.app.ui.adapter.AdAdapter
import com.tools.app.ui.adapter.BannerDramaAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun ListRecommendFragment.loadDataPage(
    loadCoroutineScope: CoroutineScope,
    isRefresh: Boolean,
) {
    val deferredApi = loadCoroutineScope.async { fetchApi() }
    val deferredBanner = loadCoroutineScope.async { fetchBanner(isRefresh) }
    val apiDramas = deferredApi.await().toMutableList()
    // Starts only after the API result is awaited, because fetchCsj receives that list.
    val deferredCsj = loadCoroutineScope.async {
        fetchCsj(apiDramas)
    }
    val csjDramas = deferredCsj.await().toMutableList()
    // Interleave: three API dramas followed by one CSJ drama.
    val combined = mutableListOf<Drama>()
    // Example: 5 API and 2 CSJ dramas give a1 a2 a3 c1 a4 a5 c2. Once one list runs out, the rest
    // of the other is appended.
    while (apiDramas.isNotEmpty() || csjDramas.isNotEmpty()) {
        repeat(3) { apiDramas.removeFirstOrNull()?.let(combined::add) }
        csjDramas.removeFirstOrNull()?.let(combined::add)
    }
    val bannerDramas = deferredBanner.await()

    // The third argument marks that there is no more data when the merged page is empty.
    if (!isRefresh) {
        binding.refreshLayout.finishLoadMore(0, true, combined.isEmpty())
        dramaAdapter.addItems(combined)
        return
    }

    removeLoadingView()
    if (combined.isEmpty()) {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.setEnableLoadMore(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = emptyAdapter
        return
    }

    binding.refreshLayout.finishRefresh()
    concatAdapter = ConcatAdapter()
    // Releases the previous banner's player before replacing it. Only the first banner drama is
    // shown.
    bannerAdapter?.releasePlayer()
    bannerAdapter = BannerDramaAdapter()
    bannerAdapter?.addItems(bannerDramas.take(1))
    concatAdapter?.addAdapter(bannerAdapter!!)

    // With more than three items, the first three go above an ad row and the rest follow it.
    if (combined.size > 3) {
        dramaAdapterSecond.setItems(combined.take(3))
        concatAdapter?.addAdapter(dramaAdapterSecond)
        // Destroys the old ad before its adapter is replaced.
        adAdapter?.destroyAd()
        adAdapter = AdAdapter(viewLifecycleOwner, "推荐页")
        concatAdapter?.addAdapter(adAdapter!!)
        dramaAdapter.setItems(combined.drop(3))
        concatAdapter?.addAdapter(dramaAdapter)
        binding.refreshLayout.setEnableLoadMore(true)
    } else {
        dramaAdapter.setItems(combined)
        concatAdapter?.addAdapter(dramaAdapter)
    }

    binding.recyclerView.layoutManager = gridLayoutManager
    binding.recyclerView.adapter = concatAdapter
}
