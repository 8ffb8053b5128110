/*
 * Shows one category's dramas as a paged three-column grid, with each page merging two sources.
 * Pull-to-refresh and load-more both call loadData. loadData resets or advances the shared page
 * counter, fetches through loadPage on the lifecycle scope, and then replaces or appends the
 * adapter items. On a refresh, whether the result is empty goes to EmptyChangeListener. The empty
 * adapter's retry shows the loading view and refreshes again. newInstance must set the arguments
 * bundle before any lazy field is first read.
 */
package com.tools.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.Category
import com.tools.app.base.BaseFragment
import com.tools.app.db.Drama
import com.tools.app.mvi.Data
import com.tools.app.ui.adapter.DramaAdapter
import com.tools.app.ui.adapter.EmptyAdapter
import kotlinx.coroutines.launch

/**
 * The drama grid of one category: server dramas (by tag, or by category id) and, under the same
 * name, the drama SDK's dramas. Without [withApi] only the SDK is asked.
 */
class ListFragment : BaseFragment() {

    companion object {
        private const val KEY_CATEGORY = "category"
        private const val KEY_TAG = "tag"
        private const val KEY_WITH_API = "with_api"

        fun newInstance(category: Category, withApi: Boolean = true): ListFragment {
            return ListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_CATEGORY, category)
                    // The tag is not parcelled with the category, so it travels on its own.
                    putString(KEY_TAG, category.tag)
                    putBoolean(KEY_WITH_API, withApi)
                }
            }
        }
    }

    private val binding by lazy(FragmentListInflater(this))
    private val dramaAdapter = DramaAdapter()
    /**
     * The retry action of the empty state shows the loading view and reloads from page 1.
     */
    private val emptyAdapter = EmptyAdapter {
        showLoadingView()
        loadData(true)
    }
    /**
     * A missing category argument falls back to Category.allCategory, so loadPage always has an id
     * and a display name to query.
     */
    private val category by lazy { arguments?.getParcelable<Category>(KEY_CATEGORY) ?: Category.allCategory }
    private val categoryTag by lazy { arguments?.getString(KEY_TAG).orEmpty() }
    /**
     * Defaults to true both when the key is absent and when there are no arguments at all.
     */
    private val withApi by lazy { arguments?.getBoolean(KEY_WITH_API, true) ?: true }
    private var page = 1
    /**
     * Eighteen items fill six rows of the three-column grid.
     */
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

    fun updateEmptyState(empty: Boolean) {
        // The empty state is laid out in one column instead of the three-column grid. Load-more is
        // turned off while empty, so no page beyond an empty result is requested.
        binding.recyclerView.layoutManager = if (empty) LinearLayoutManager(activity) else GridLayoutManager(activity, 3)
        binding.recyclerView.adapter = if (empty) emptyAdapter else dramaAdapter
        binding.refreshLayout.setEnableLoadMore(!empty)
    }

    private fun loadData(isRefresh: Boolean) {
        // A refresh resets to page 1, and load-more advances before asking. After pages 1 and 2,
        // the next load-more asks for page 3. The value is captured in requested, so the coroutine
        // uses the page chosen at launch.
        page = if (isRefresh) 1 else page + 1
        val requested = page
        lifecycleScope.launch {
            val list = loadPage(requested)
            removeLoadingView()
            if (isRefresh) {
                binding.refreshLayout.finishRefresh()
                dramaAdapter.setItems(list)
                // Emptiness is reported only on a refresh. On load-more, an empty page only ends
                // paging.
                EmptyChangeListener(this@ListFragment).invoke(list.isEmpty())
            } else {
                // An empty page means there is no more data.
                binding.refreshLayout.finishLoadMore(0, true, list.isEmpty())
                dramaAdapter.addItems(list)
            }
        }
    }

    private suspend fun loadPage(page: Int): List<Drama> {
        // The server source is skipped entirely without withApi. Otherwise a non-empty tag takes
        // priority over the category id.
        val api = when {
            !withApi -> emptyList()
            categoryTag.isNotEmpty() -> Data.loadApiListByTag(categoryTag, page, pageSize)
            else -> Data.loadApiListByCategory(category.id, page, pageSize)
        }
        // The all-category tag is checked before the non-empty test, so that tag fetches every SDK
        // drama. Any other tag yields no SDK dramas, and an untagged category asks the SDK by
        // display name.
        val csj = when {
            categoryTag == Category.allCategory.tag -> Data.fetchAllDramas(page, pageSize)
            categoryTag.isNotEmpty() -> emptyList()
            else -> Data.loadDramasByCategory(category.getDisplayName(), page, pageSize)
        }
        // Server dramas come first, then SDK dramas. With 18 from each, one page can hold up to 36
        // items.
        return api + csj
    }
}
