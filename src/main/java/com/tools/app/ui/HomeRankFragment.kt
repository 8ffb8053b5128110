/*
 * Shows a ranking pager with three fixed tab keys, in a light or dark look. newInstance stores the
 * dark flag in the arguments and onCreate reads it back into dark, so it must be read before
 * setupTabs runs on the first resume. The flag then reaches each ListRankFragment page, the theme
 * of the inflated tab views and the root's top padding.
 */
package com.tools.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.api.Category
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tools.app.R
import com.tools.app.base.BaseFragment
import com.tools.app.common.dpToPxInt
import com.tools.app.common.getExtraKey
import com.tools.app.common.withDarkTheme
import com.tools.app.databinding.FragmentHomeRankBinding

class HomeRankFragment : BaseFragment() {
    companion object {
        fun newInstance(isDark: Boolean = false): HomeRankFragment {
            return HomeRankFragment().apply {
                arguments = Bundle().apply {
                    // Keeping the flag in the arguments bundle rather than a field lets it survive
                    // the fragment being recreated by the system.
                    putBoolean(getExtraKey(), isDark)
                }
            }
        }
    }

    /**
     * Stays false until onCreate reads the arguments.
     */
    private var dark = false
    private val binding by lazy { FragmentHomeRankBinding.inflate(layoutInflater) }

    private fun setupTabs(tabs: List<String>) {
        // Only the dark variant gets an 80 dp top inset.
        if (dark) binding.root.setPadding(0, 80.dpToPxInt(), 0, 0)
        binding.apply {
            // With the limit equal to the tab count, all three ranking pages are kept alive once
            // created.
            viewPager.offscreenPageLimit = tabs.size
            viewPager.adapter = object : FragmentStateAdapter(this@HomeRankFragment) {
                override fun createFragment(position: Int): Fragment {
                    return ListRankFragment.newInstance(tabs[position], dark)
                }

                override fun getItemCount(): Int {
                    return tabs.size
                }
            }
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                configureTab(binding, tabs, tab, position)
            }.attach()
        }
    }

    private fun configureTab(
        binding: FragmentHomeRankBinding,
        tabs: List<String>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        binding.apply {
            tab.customView = layoutInflater.withDarkTheme(dark).inflate(
                R.layout.layout_sub_tab, tabLayout, false
            ).apply {
                // The tab shows the label that Category.getLabel gives for the key, while the raw
                // key is what goes to ListRankFragment.
                findViewById<TextView>(R.id.tab_name).text = Category.getLabel(tabs[position])
            }
        }
    }

    override fun onFirstResume() {
        super.onFirstResume()
        setupTabs(listOf("Heat", "NewDrama", "TrendingTopic"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle falls back to the light variant.
        dark = arguments?.getBoolean(getExtraKey(), false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }
}
