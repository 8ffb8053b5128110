/*
 * Shows a list of actors with their dramas for the gender passed in the fragment arguments,
 * fetched through Api.actorList in pages of 10. Pull-to-refresh reloads from page 1 and replaces
 * the adapter's items, while load-more requests the next page and appends it. The page counter is
 * the only state shared between the two paths. It is advanced before each request is launched.
 */
package com.tools.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.tools.app.base.BaseFragment
import com.tools.app.databinding.FragmentListBinding
import com.tools.app.mvi.Api
import com.tools.app.ui.adapter.ActorAdapter
import kotlinx.coroutines.launch

/**
 * The actors of one gender ("all", "male" or "female") with their dramas, a page at a time.
 */
class ListActorFragment : BaseFragment() {

    companion object {
        private const val KEY_GENDER = "gender"

        /**
         * The gender is stored in the arguments Bundle rather than a field, so it survives the
         * fragment being recreated and is read back lazily by gender.
         */
        fun newInstance(gender: String): ListActorFragment {
            return ListActorFragment().apply {
                arguments = Bundle().apply { putString(KEY_GENDER, gender) }
            }
        }
    }

    private val binding by lazy { FragmentListBinding.inflate(layoutInflater) }
    private val actorAdapter = ActorAdapter()
    private val gender by lazy { arguments?.getString(KEY_GENDER) }
    private var page = 1
    private val pageSize = 10

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = actorAdapter
        binding.refreshLayout.setOnRefreshListener { loadData(true) }
        binding.refreshLayout.setOnLoadMoreListener { loadData(false) }
        showLoadingView()
        loadData(true)
    }

    private fun loadData(isRefresh: Boolean) {
        // The page number is fixed into requested before the coroutine starts, so each request
        // keeps the page number it was made with, even if another load changes page first. For
        // example, a refresh sets page to 1, and then two load-mores ask for 2 and 3.
        page = if (isRefresh) 1 else page + 1
        val requested = page
        lifecycleScope.launch {
            // A null result becomes an empty list. On refresh this clears the adapter. On
            // load-more it appends nothing and passes true as the last argument of finishLoadMore.
            val list = Api.actorList(gender, requested, pageSize).orEmpty()
            removeLoadingView()
            if (isRefresh) {
                binding.refreshLayout.finishRefresh()
                actorAdapter.setItems(list)
            } else {
                binding.refreshLayout.finishLoadMore(0, true, list.isEmpty())
                actorAdapter.addItems(list)
            }
        }
    }
}
