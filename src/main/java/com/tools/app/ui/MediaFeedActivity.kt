/*
 * Shows a media source's feed as swipeable pages, with one MediaFeedFragment per category and a
 * tab strip above them. Callers go through start, which packs the media info, the categories and
 * the tab index to open into the intent. onCreate reads them back, builds the pager adapter, links
 * the tabs to the pager, swaps each tab for a styled TextView and then selects the requested tab,
 * which is shown bold at 18sp while the others stay at 16sp.
 */
package com.tools.app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import app.api.Category
import app.api.MediaInfo
import com.google.android.material.tabs.TabLayout
import com.tools.app.AppContext
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.dpToPxInt
import com.tools.app.common.getExtraKey
import com.tools.app.common.extraKey2
import com.tools.app.common.extraKey3
import com.tools.app.databinding.ActivityMediaFeedBinding

class MediaFeedActivity : BaseActivity() {

    private val binding by lazy { ActivityMediaFeedBinding.inflate(layoutInflater) }

    companion object {
        /**
         * selectIndex becomes the initially selected tab; the categories are copied into an
         * ArrayList because the parcelable list extra requires that type.
         */
        fun start(context: Context, mediaInfo: MediaInfo, categories: List<Category>, selectIndex: Int) {
            val intent = Intent(context, MediaFeedActivity::class.java).apply {
                putExtra(getExtraKey(), mediaInfo)
                putParcelableArrayListExtra(extraKey2, ArrayList(categories))
                putExtra(extraKey3, selectIndex)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Builds a tab label 35dp high and as wide as its text; the selector background and color
     * state list follow the tab's selected state, while size and boldness are changed by the tab
     * listener below.
     */
    private fun createTabView(title: String): View {
        return TextView(this).apply {
            text = title
            textSize = 16f
            setBackgroundResource(R.drawable.sel_indicator2)
            setTextColor(
                ContextCompat.getColorStateList(
                    AppContext.context,
                    R.color.sel_tab_color2
                )
            )
            gravity = Gravity.CENTER
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                35.dpToPxInt()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val categoryList = intent.getParcelableArrayListExtra<Category>(extraKey2).orEmpty()
        // With no categories there are no pages to show, so the screen closes before any layout is
        // set.
        if (categoryList.isEmpty()) {
            finish()
            return
        }

        setContentView(binding.root)

        // 获取媒体信息
        val mediaInfo : MediaInfo? = intent.getParcelableExtra(getExtraKey())

        // A missing MediaInfo keeps the default title and gives every page an empty mediaId, and a
        // MediaInfo whose mediaId is null also gives an empty string.
        val mediaId = mediaInfo?.let {
            binding.titleBar.setTitle(it.mediaName.orEmpty())
            it.mediaId.orEmpty()
        } ?: ""

        // 初始化适配器
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = categoryList.size

            // Each page gets a new fragment for categoryList[position]; with
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
            // state.
            override fun getItem(position: Int): Fragment {
                return MediaFeedFragment.newInstance(
                    category = categoryList[position],
                    mediaId = mediaId
                )
            }

            override fun getPageTitle(position: Int): CharSequence {
                return categoryList[position].name
            }
        }

        // 关联TabLayout和ViewPager
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Custom views are attached after setupWithViewPager because that call builds the tabs
        // from getPageTitle; tab key matches categoryList[key].
        for (key in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(key)?.customView = createTabView(categoryList[key].name)
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.apply{
                    if(this is TextView){
                        paintFlags = paintFlags or Paint.FAKE_BOLD_TEXT_FLAG
                        textSize = 18f
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.apply{
                    if(this is TextView){
                        paintFlags = paintFlags and Paint.FAKE_BOLD_TEXT_FLAG.inv()
                        textSize = 16f
                    }
                }
            }
            // Reselection gets the selected style as well: tab 0 is already selected before this
            // listener is added, so an initial index of 0 arrives here rather than in
            // onTabSelected.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.customView?.apply{
                    if(this is TextView){
                        paintFlags = paintFlags or Paint.FAKE_BOLD_TEXT_FLAG
                        textSize = 18f
                    }
                }
            }
        })

        // 设置初始选中项
        binding.tabLayout.getTabAt(intent.getIntExtra(extraKey3, 0))?.let {
            // An index outside 0 until tabCount gives a null tab and nothing changes; for index 2,
            // tab 0 gets onTabUnselected and tab 2 gets the bold 18sp style.
            binding.tabLayout.selectTab(it)
        }
    }
}
