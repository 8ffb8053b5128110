/*
 * Shows a tabbed pager of drama categories with a loading view while they load. On the first
 * resume a coroutine loads the categories and puts Category.allCategory at the front, then
 * setupPager removes the loading view, gives each category a ListFragment page and fills each
 * tab's custom view with that category's name. The binding is inflated lazily and its root is what
 * onCreateView returns, so the pager and tabs exist before setupPager touches them.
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
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tools.app.R
import com.tools.app.base.BaseFragment
import com.tools.app.databinding.FragmentHomeFreeBinding
import com.tools.app.mvi.Data
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class HomeFreeFragment : BaseFragment() {
    /**
     * Lazy inflation means every onCreateView call on this fragment instance returns the same root
     * view.
     */
    private val binding by lazy { FragmentHomeFreeBinding.inflate(layoutInflater) }

    private fun setupPager(categories: List<Category>) {
        removeLoadingView()
        binding.apply {
            // Keeps two pages on each side of the current one alive instead of recreating them
            // when swiping.
            viewPager.offscreenPageLimit = 2
            viewPager.adapter = object : FragmentStateAdapter(this@HomeFreeFragment) {
                override fun createFragment(position: Int): Fragment {
                    // Page positions index straight into categories, so page 0 is always the
                    // all-category entry prepended in onFirstResume.
                    return ListFragment.newInstance(categories[position], false)
                }

                override fun getItemCount(): Int {
                    return categories.size
                }
            }
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                configureTab(binding, categories, tab, position)
            }.attach()
        }
    }

    private fun configureTab(
        binding: FragmentHomeFreeBinding,
        categories: List<Category>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        binding.apply {
            tab.customView = layoutInflater.inflate(
                R.layout.layout_sub_tab, tabLayout, false
            ).apply { findViewById<TextView>(R.id.tab_name).text = categories[position].name }
        }
    }

    // Falls back to an empty list when loading does not finish within 2 seconds.
    private suspend fun loadCategories(): List<Category> {
        // A 2000 ms limit, so a slow or hanging fetch yields an empty list rather than leaving the
        // loading view up indefinitely.
        return withTimeoutOrNull(2000L) {
            Data.fetchDramaCategories().map { Category(it, "", "", "csj") }
        } ?: emptyList()
    }

    override fun onFirstResume() {
        super.onFirstResume()
        showLoadingView()
        lifecycleScope.launch {
            val categories = loadCategories()
            // Because allCategory is prepended, the pager still gets one tab even when loading
            // timed out.
            setupPager(mutableListOf(Category.allCategory) + categories)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }
}
