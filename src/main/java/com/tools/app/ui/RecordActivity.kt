/*
 * Shows two RecordFragment pages in a ViewPager with text tabs, opened through launch with a
 * starting tab index passed as an intent extra. The pager adapter records each page it
 * instantiates in the fragments list, and the edit and cancel buttons walk that list to switch
 * edit mode and swap which button is visible. Tabs get custom TextViews after the pager is linked,
 * and the selection listener enlarges the selected tab's text.
 */
package com.tools.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.tools.app.R
import com.tools.app.AppContext
import com.tools.app.base.BaseActivity
import com.tools.app.common.dpToPxInt
import com.tools.app.common.getExtraKey
import com.tools.app.databinding.ActivityRecordBinding

class RecordActivity : BaseActivity() {

    companion object Launcher {
        /**
         * The type stored here is read back in onCreate as the index of the tab to open on.
         */
        fun launch(context: Context, type: Int) {
            val intent = Intent(context, RecordActivity::class.java)
            intent.putExtra(getExtraKey(), type)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityRecordBinding.inflate(layoutInflater) }

    // Fragments created by the pager, toggled together between edit and normal mode
    private val fragments = mutableListOf<RecordFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.back.setOnClickListener {
            onBackPressed()
        }
        // Only pages already instantiated by the pager are in fragments, so only those receive the
        // mode change.
        binding.edit.setOnClickListener {
            fragments.forEach {
                it.setEditMode(true)
            }
            binding.cancel.visibility = View.VISIBLE
            binding.edit.visibility = View.GONE
        }
        binding.cancel.setOnClickListener {
            fragments.forEach {
                it.setEditMode(false)
            }
            binding.cancel.visibility = View.GONE
            binding.edit.visibility = View.VISIBLE
        }

        // With this behavior only the page on screen is moved to the resumed state; the others
        // stop at started.
        binding.viewPager.adapter =
            object : FragmentStatePagerAdapter(
                supportFragmentManager,
                BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getCount(): Int {
                    return 2
                }

                override fun getItem(position: Int): Fragment {
                    return RecordFragment.newInstance(position)
                }

                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val fragment = super.instantiateItem(container, position)
                    // Pages restored from saved state skip getItem, so each page is recorded here
                    // and edit mode reaches every page this pager shows.
                    if (fragment is RecordFragment && !fragments.contains(fragment)) {
                        fragments.add(fragment)
                    }
                    return fragment
                }

                override fun getPageTitle(position: Int): CharSequence {
                    // Titles stay empty because each tab's text comes from the custom view set
                    // after setupWithViewPager.
                    return ""
                }
            }

        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // These must follow setupWithViewPager, which builds the tabs from the pager and would
        // replace views set earlier.
        binding.tabLayout.getTabAt(0)?.customView = createTabView(getString(R.string.my_follow))
        binding.tabLayout.getTabAt(1)?.customView = createTabView(getString(R.string.watch_history))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as TextView?)?.textSize = 18f
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as TextView?)?.textSize = 16f
            }

            // Selecting the already current tab counts as a reselection, so this path also has to
            // apply the selected size.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                (tab?.customView as TextView?)?.textSize = 18f
            }
        })
        // An extra of 1 selects the second tab, giving it 18 and the first 16; an extra of 0
        // reselects the first tab; an index outside 0 to 1 yields null and the default tab stays.
        binding.tabLayout.getTabAt(intent.getIntExtra(getExtraKey(), 0))?.let {
            binding.tabLayout.selectTab(it)
        }
    }

    private fun createTabView(text: String): View {
        return TextView(this).apply {
            this.text = text
            // 16 matches the unselected size, so a tab looks unselected until the listener changes
            // it.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            setBackgroundResource(R.drawable.sel_indicator2)
            setTextColor(ContextCompat.getColorStateList(AppContext.context, R.color.sel_tab_color2))
            gravity = Gravity.CENTER
            layoutParams = ViewGroup.LayoutParams(75.dpToPxInt(),35.dpToPxInt())
        }
    }

    override fun isTransparentStatusBar() = true
}
