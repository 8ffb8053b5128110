/*
 * Shows one media account's dramas in one category as a paged three-column grid. Pull-to-refresh
 * and load-more both route through loadData, and the first page loads as soon as the view exists.
 * loadData resets or advances the page counter and asks Data.loadApiListByCategory with the
 * category id, page, size and media id. It then replaces the adapter items on a refresh or appends
 * them on load-more.
 */
package com.tools.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.api.Category
import com.tools.app.base.BaseFragment
import com.tools.app.databinding.FragmentListBinding
import com.tools.app.mvi.Data
import com.tools.app.ui.adapter.DramaAdapter
import kotlinx.coroutines.launch

/**
 * The dramas of one media account in one category, a page at a time.
 */
class MediaFeedFragment : BaseFragment() {

    companion object {
        private const val KEY_CATEGORY = "category"
        private const val KEY_MEDIA_ID = "media_id"

        fun newInstance(category: Category, mediaId: String): MediaFeedFragment {
            return MediaFeedFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_CATEGORY, category)
                    putString(KEY_MEDIA_ID, mediaId)
                }
            }
        }
    }

    private val binding by lazy { FragmentListBinding.inflate(layoutInflater) }
    private val dramaAdapter = DramaAdapter()
    /**
     * Both arguments are nullable, and a missing value reaches the loader as null rather than
     * failing here.
     */
    private val category by lazy { arguments?.getParcelable<Category>(KEY_CATEGORY) }
    private val mediaId by lazy { arguments?.getString(KEY_MEDIA_ID) }
    private var page = 1
    private val pageSize = 18

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
        binding.recyclerView.adapter = dramaAdapter
        binding.refreshLayout.setOnRefreshListener { loadData(true) }
        binding.refreshLayout.setOnLoadMoreListener { loadData(false) }
        showLoadingView()
        loadData(true)
    }

    private fun loadData(isRefresh: Boolean) {
        // A refresh goes to page 1 and load-more goes to the next page. requested pins the value
        // the coroutine sends.
        page = if (isRefresh) 1 else page + 1
        val requested = page
        lifecycleScope.launch {
            val list = Data.loadApiListByCategory(category?.id, requested, pageSize, mediaId)
            removeLoadingView()
            if (isRefresh) {
                binding.refreshLayout.finishRefresh()
                // An empty first page leaves the grid as it is, with no switch to an empty state.
                dramaAdapter.setItems(list)
            } else {
                // An empty page closes load-more as having no more data, while the page counter
                // stays advanced.
                binding.refreshLayout.finishLoadMore(0, true, list.isEmpty())
                dramaAdapter.addItems(list)
            }
        }
    }
}
