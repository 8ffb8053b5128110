/*
 * Shows a tabbed pager of content categories, with a loading view until the list arrives.
 * onViewCreated shows the loading view and calls loadCategories, which fetches two category
 * sources in parallel on lifecycleScope, merges them and passes the list back. A recommend
 * category is put first, then showCategories builds pages and tabs from that one list, so tab i
 * always labels page i.
 */
package com.tools.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.api.Category
import com.google.android.material.tabs.TabLayoutMediator
import com.tools.app.R
import com.tools.app.AppContext
import com.tools.app.base.BaseFragment
import com.tools.app.common.ParameterizedTypeImpl
import com.tools.app.common.gson
import com.tools.app.databinding.FragmentHomeFindBinding
import com.tools.app.mvi.Api
import com.tools.app.mvi.Data
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class HomeFindFragment : BaseFragment() {

    /**
     * Inflated on first use; onCreateView returns its root, so later calls work on the same views.
     */
    private val binding by lazy {
        FragmentHomeFindBinding.inflate(layoutInflater)
    }

    private fun showCategories(c: List<Category>) = binding.run {
        removeLoadingView()
        // Keeps up to two pages on each side of the current one alive instead of recreating them.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = object : FragmentStateAdapter(this@HomeFindFragment) {

            override fun getItemCount(): Int = c.size

            override fun createFragment(position: Int): Fragment {
                // Page 0 is always the recommend list whatever c[0] holds, which is why
                // onViewCreated puts the recommend category first.
                return if (position == 0) ListRecommendFragment.newInstance()
                else ListFragment.newInstance(c[position])
            }
        }
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            val v = layoutInflater.inflate(R.layout.layout_sub_tab, binding.tabLayout, false)
            v.findViewById<TextView>(R.id.tab_name).text = c[position].name
            tab.customView = v
        }.attach()
        return@run
    }

    private fun loadCategories(callback: (List<Category>) -> Unit) {
        lifecycleScope.launch {
            val apiDeferred = async {
                // After 2000 ms, or on a null result, this falls back to the list parsed from the
                // default_categories string resource.
                withTimeoutOrNull(2000) { Api.categories() }
                    ?: gson().fromJson<List<Category>>(
                        AppContext.get().getString(R.string.default_categories),
                        ParameterizedTypeImpl(Category::class.java)
                    )
            }

            // Runs alongside apiDeferred, so the two waits overlap and loading takes about 2 s at
            // most; a timeout yields null, making csj empty.
            val csjDeferred = async {
                withTimeoutOrNull(2000) {
                    // Maps a csj category name to (display name, alias)
                    fun String.rename() =
                        when (this) {
                            "古言" -> "古代言情" to this
                            "现言" -> "现代言情" to this
                            "其他剧情" -> "其他" to this
                            else -> this to ""
                        }

                    Data.fetchDramaCategories().map {
                        val renamed = it.rename()
                        return@map Category(renamed.first, "", renamed.second, "csj")
                    }
                }
            }

            val api = apiDeferred.await() ?: emptyList()
            val csj = csjDeferred.await() ?: emptyList()
            val result = mutableListOf<Category>()
            result.addAll(api)
            // Categories with a matching name take the csj alias, the rest are appended
            csj.forEach { category ->
                api.find { it.name == category.name }?.let { it.alias = category.alias } ?: run {
                    result.add(category)
                }
            }
            // lifecycleScope runs on the main thread, so the callback can touch views directly.
            callback(result)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoadingView()
        loadCategories { showCategories(mutableListOf(Category.recommendCategory) + it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

}
