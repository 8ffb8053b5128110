/*
 * Builds the home screen: a tab bar linked to a swipeable pager, plus a search button. Setup is
 * deferred to the first resume, where one category list drives the page count, the tab labels and
 * the starting page. The binding is inflated lazily once, so onCreateView hands back that same
 * root.
 */
package com.tools.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.api.Category
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tools.app.base.BaseFragment
import com.tools.app.databinding.FragmentDrawHomeBinding

class HomeDrawFragment : BaseFragment() {

    private val binding by lazy { FragmentDrawHomeBinding.inflate(layoutInflater) }


    private fun initView(d: List<String>) {
        binding.searchIcon.setOnClickListener {
            openSearch()
        }
        // Setting the limit to the page count keeps every page alive beside the current one, so
        // swiping never rebuilds a page.
        binding.viewPager.offscreenPageLimit = d.size
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = d.size
            override fun createFragment(position: Int): Fragment {
                // Only the first page is the rank list. Every other page is the feed, which hides
                // the tab bar and search icon while its list refreshes.
                return if (position == 0) HomeRankFragment.newInstance(true) else DrawFragment()
            }
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
            setTabTitle(d, tab, position)
        }.attach()
        // Opens on the last page without animation; for the list rank, recommend that is index 1,
        // the feed rather than the rank list.
        binding.viewPager.setCurrentItem(d.size - 1, false)
    }

    private fun openSearch() {
        SearchActivity.start(activity, "")
    }

    private fun setTabTitle(d: List<String>, tab: TabLayout.Tab, position: Int) {
        // Positions come from the adapter, whose item count is d.size, so this index stays in
        // range.
        val model = d[position]
        tab.text = Category.getLabel(model)
    }

    override fun onFirstResume() {
        super.onFirstResume()
        initView(listOf("rank", "recommend"))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    // Hidden controls keep their space in the layout.
    fun setControlsVisible(visible: Boolean) {
        binding.tabLayout.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.searchIcon.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
