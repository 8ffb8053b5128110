/*
 * Builds a tabbed pager of actor lists, one ListActorFragment per category key. TabLayoutMediator
 * labels each tab through Category.getLabel on a custom tab view. The pager is set up on the first
 * resume rather than in onCreateView, so the tabs appear only once the fragment has resumed.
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
import com.tools.app.databinding.FragmentHomeActorBinding

class HomeActorFragment : BaseFragment() {
    private val bindingLazy = lazy { FragmentHomeActorBinding.inflate(layoutInflater) }
    private val binding: FragmentHomeActorBinding by bindingLazy

    private fun setupPager(tabs: List<String>) {
        binding.viewPager.apply {
            // With three tabs, a limit of 3 keeps every page alive once it has been created.
            offscreenPageLimit = 3
            // The adapter is bound to this fragment's lifecycle and reads the tab list captured
            // here, so the count and keys stay fixed after setup.
            adapter = object : FragmentStateAdapter(this@HomeActorFragment) {
                override fun getItemCount(): Int = tabs.size
                override fun createFragment(position: Int): Fragment {
                    return ListActorFragment.newInstance(tabs[position])
                }
            }
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(binding, tabs, tab, position)
        }.attach()
    }

    private fun configureTab(binding: FragmentHomeActorBinding, tabs: List<String>, tab: TabLayout.Tab, position: Int) {
        // Each tab gets its own inflated layout, which is set as the tab's custom view rather than
        // added to the tab layout directly.
        val customView = layoutInflater.inflate(R.layout.layout_sub_tab, binding.tabLayout, false)
        val tabName = customView.findViewById<TextView>(R.id.tab_name)
        tabName.text = Category.getLabel(tabs[position])
        tab.customView = customView
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // Each key is passed to ListActorFragment and turned into a label by Category.getLabel. The
        // list order sets the tab order.
        setupPager(listOf("all", "male", "female"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }
}
