/*
 * Runs a search screen where the user types a keyword or picks a history tag or hot word, then
 * sees merged results in a list that can load more pages. Pressing search saves the keyword to a
 * JSON history in AppStorage and calls loadData, which runs three searches concurrently and feeds
 * SearchAdapter. When the adapter ends up empty, an overlay shows up to four recommended dramas in
 * a second SearchAdapter. Hot-word chips are rebuilt from every emission of Data.dramaFlow.
 * Tapping a result goes through a VIP and subscription check before the detail screen opens.
 */
package com.tools.app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.api.Drama2
import com.google.android.flexbox.FlexboxLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tools.app.App
import com.tools.app.AppContext
import com.tools.app.R
import com.tools.app.PageName
import com.tools.app.base.AppStorage
import com.tools.app.base.BaseActivity
import com.tools.app.common.*
import com.tools.app.databinding.ActivitySearchBinding
import com.tools.app.databinding.ItemFeedAdBinding
import com.tools.app.databinding.ItemHotWordBinding
import com.tools.app.databinding.ItemSearchBinding
import com.tools.app.db.AppDatabase
import com.tools.app.db.Drama
import com.tools.app.db.DramaMapper
import com.tools.app.flowbus.FlowBus
import com.tools.app.mvi.Api
import com.tools.app.mvi.AppConfig
import com.tools.app.mvi.Data
import com.tools.app.ui.adapter.applyTag
import com.tools.app.ui.dialog.Tip2Dialog
import com.tools.app.ui.dialog.VipDramaSubDialog
import com.tools.app.utils.KeyboardUtils
import com.tools.app.view.EmptyView
import com.tools.pay.PaySdk
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SearchActivity : BaseActivity() {
    companion object {
        /**
         * Stores the keywords under getExtraKey(); mDefaultKeyWord reads them back under the same
         * key.
         */
        fun start(context: Context, keywords: String) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra(getExtraKey(), keywords)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActivitySearchBinding.inflate(layoutInflater) }
    /**
     * One-based page counter: a refresh resets it to 1 and each load-more adds 1.
     */
    private var page = 1
    private var keyword = ""
    /**
     * Frozen at each refresh, so load-more pages keep querying the same term even if the input
     * text has changed since.
     */
    private var searchedKeyword = ""
    /**
     * Falls back to Data.currentTitle when the extra is missing or empty; it becomes the input
     * hint and the query when search is pressed with empty input.
     */
    private val mDefaultKeyWord by lazy { intent.getStringExtra(getExtraKey()).orEmpty().ifEmpty { Data.currentTitle } }
    private val mDramaAdapter by lazy { SearchAdapter() }
    private val mEmptyRecommendAdapter by lazy { SearchAdapter() }
    /**
     * Holds the recommendations once loaded; while it is non-empty, an empty result does not
     * reload them.
     */
    private val dramas = ArrayList<Drama>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = R.color.page_bg.appColor
        setContentView(binding.root)
        initView()
        AppConfig.checkConfig()
        Data.preloadSkusIfEmpty(pageKey())
        // collectLatest rebuilds the hot-word chips on each emission, for as long as the
        // activity's lifecycle scope is active.
        lifecycleScope.launch {
            Data.dramaFlow.collectLatest {
                showHotWords(it)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        binding.back.setOnClickListener { onBackPressed() }
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Load-more keeps paging. A pull-to-refresh restarts at page 1.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(true)
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mDramaAdapter
        // The no-op listener makes the empty overlay clickable, so taps on it are consumed instead
        // of reaching the views beneath.
        binding.emptyLayout.setOnClickListener { }

        binding.empty.setIcon(R.drawable.search_empty)
        binding.empty.setTips(getString(R.string.search_empty_text))
        binding.empty.setStatus(EmptyView.emptyStatus)
        binding.emptyRecycler.layoutManager = LinearLayoutManager(this)
        binding.emptyRecycler.adapter = mEmptyRecommendAdapter

        binding.history.setOnClickListener { }
        binding.clear.setOnClickListener {
            binding.input.setText("")
            showHistory()
        }

        binding.historyClear.setOnClickListener {
            Tip2Dialog(this)
                .setTitleText(getString(R.string.delete_search_history_prompt))
                .setRightButton(getString(R.string.delete)) {
                    // Resets the history to an empty JSON array, the same format that saveHistory
                    // and showHistoryTags parse.
                    AppStorage.searchHistory = "[]"
                    binding.historyFlex.removeAllViews()
                    binding.historyGroup.isVisible = false
                }.show()
        }

        // Spins the refresh icon once and asks Data for a new set of hot words.
        setClickListeners(binding.hotChange, binding.hotChangeTip) {
            binding.hotChange.animate().rotationBy(360f).start()
            Data.loadSearchHot(lifecycleScope)
        }

        binding.input.filters = arrayOf(Utils.createInputFilter())
        // Returning false lets the EditText still handle the touch (focus, cursor) after the
        // history panel is shown.
        binding.input.setOnTouchListener { _, _ ->
            showHistory()
            false
        }
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The trimmed text is what gets searched, so "  abc " is searched as "abc" and
                // whitespace-only input counts as empty.
                keyword = s.toString().trim()
                binding.clear.isVisible = keyword.isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The keyboard's search key reuses the search button's path. With an empty keyword it
        // shows the hint as a toast and returns true to consume the action; all other actions
        // return false.
        binding.input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (keyword.length > 0) {
                    binding.search.performClick()
                } else {
                    showToast(binding.input.hint)
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        binding.search.setOnClickListener {
            // With empty input, the default keyword is written into the input and used as the
            // query. If there is no default either, only the hint toast is shown.
            if (keyword.isEmpty()) {
                if (mDefaultKeyWord.isEmpty()) {
                    showToast(binding.input.hint)
                    return@setOnClickListener
                }
                binding.input.setText(mDefaultKeyWord)
                keyword = mDefaultKeyWord
            }
            KeyboardUtils.hideKeyboard(binding.input)
            binding.input.clearFocus()
            showLoading(getString(R.string.search_ing))
            saveHistory(keyword)
            binding.history.isVisible = false
            // Order matters: the history is saved and the panel hidden before page 1 is requested
            // with the new keyword.
            loadData(true)
        }
        binding.input.hint = mDefaultKeyWord.ifEmpty { getString(R.string.search_hint) }
        // Posted with a 200 ms delay, so focusing and opening the keyboard happen after the window
        // is laid out.
        binding.input.postDelayed(FocusInputRunnable(binding, this), 200)
        showHistoryTags()
    }

    private fun loadData(refresh: Boolean) {
        // A refresh starts at page 1; from page 2, a load-more requests page 3.
        page = if (refresh) 1 else page + 1
        if (refresh) searchedKeyword = keyword
        val query = searchedKeyword
        // The three sources run in parallel. The two Api searches run only on refresh, so a
        // load-more returns only the next page of Data.searchDramas.
        lifecycleScope.launch {
            val csjDeferred = async {
                Data.searchDramas(query, page)
            }
            val apiDeferred = async {
                // A null from filterValid becomes an empty list, so one failing source does not
                // block the others.
                if (refresh) Data.filterValid(Api.search(query)) ?: emptyList() else emptyList()
            }
            val extraDeferred = async {
                if (refresh) {
                    Api.searchExtra(query)?.onEach {
                        // The "#" label later switches on the fake tip in bindSearchItem and
                        // decides which branches clickDrama takes.
                        it.labelCode = "#"
                    } ?: emptyList()
                } else {
                    emptyList()
                }
            }
            val shortPlaysValue = apiDeferred.await() + extraDeferred.await()
            val dramaValue = csjDeferred.await()
            // Result order is Api.search results, then searchExtra results, then searchDramas
            // results.
            val list = shortPlaysValue + dramaValue
            dismissLoading()
            mDramaAdapter.setKeyword(query)
            if (refresh) {
                binding.refreshLayout.finishRefresh()
                val list2 = list.toMutableList()
                if (list2.isNotEmpty()) {
                    // a String item is rendered as a feed ad
                    list2.add(1, "ad")
                }
                mDramaAdapter.setItems(list2)
            } else {
                binding.refreshLayout.finishLoadMore()
                // Appended pages get no ad item.
                mDramaAdapter.addItems(list)
            }
            if (mDramaAdapter.isAdapterEmpty) {
                binding.emptyLayout.isVisible = true
                // Recommendations load only the first time an empty result occurs, while dramas is
                // still empty.
                if (dramas.isEmpty()) {
                    initEmptyRecommend()
                }
            } else {
                binding.emptyLayout.isVisible = false
            }
        }
    }

    /**
     * Builds up to four recommendations. Two local plays show at once; loadRecommendList results
     * with new titles follow. Only if fewer than four remain is a remote fetch made, deduplicated
     * by title, and the first four are kept. For example, 2 local plus 1 new gives 3, so the
     * remote list is fetched.
     */
    private fun initEmptyRecommend() {
        lifecycleScope.launch {
            val list = ArrayList<Drama>()
            val recommendLocal = AppDatabase.instance.dramaDao().findPlays(0, 2)
            val recommendLocalTitles = recommendLocal.map { it.title }
            mEmptyRecommendAdapter.setItems(recommendLocal)
            list.addAll(recommendLocal)
            val recommendLocal2 = Data.loadRecommendList(1, 4).filter {
                it.title !in recommendLocalTitles
            }
            list.addAll(recommendLocal2)
            if (list.size < 4) {
                val recommendRemote = Data.fetchRecommendDramas(page, 4).filter {
                    list.none { d -> d.title == it.title }
                }
                list.addAll(recommendRemote)
            }
            val recommend = list.take(4)
            mEmptyRecommendAdapter.setItems(recommend)
            dramas.clear()
            dramas.addAll(recommend)
        }
    }

    /**
     * Returns early while the panel is already visible, so repeated touches do not reload the ad
     * or hot words.
     */
    private fun showHistory() {
        if (binding.history.isVisible) {
            return
        }
        binding.emptyLayout.isVisible = false
        binding.history.isVisible = true
        val historyList = gson().fromJson<List<String>>(AppStorage.searchHistory, ParameterizedTypeImpl(String::class.java)) ?: emptyList()
        // The history section is hidden when the stored list is empty or cannot be parsed.
        binding.historyGroup.isVisible = historyList.isNotEmpty()
        val hotList = binding.hotFlex
        // Hot words are requested only if no chip has been added yet; later updates arrive through
        // dramaFlow.
        if (hotList.childCount == 0) {
            Data.loadSearchHot(lifecycleScope)
        }
        binding.adView.setTag(R.id.ad_tag_page, "搜索热词")
        AdHelper.showCardNative(binding.adView)
    }

    /**
     * Clears and rebuilds every chip. A tag of "hot" or "new" gets its own label, and any other
     * value, null included, gets the recommend label.
     */
    private fun showHotWords(drama: List<Drama>) {
        binding.hotFlex.removeAllViews()
        drama.forEach { item ->
            val itemBinding = ItemHotWordBinding.inflate(layoutInflater, binding.hotFlex, false)
            itemBinding.text.text = item.title
            when (item.tag) {
                "hot" -> {
                    itemBinding.label.setText(R.string.label_hot)
                    itemBinding.label.setBackgroundResource(R.drawable.label_hot)
                }

                "new" -> {
                    itemBinding.label.setText(R.string.label_new)
                    itemBinding.label.setBackgroundResource(R.drawable.label_new)
                }

                else -> {
                    itemBinding.label.setText(R.string.label_recommend)
                    itemBinding.label.setBackgroundResource(R.drawable.label_recommend)
                }
            }
            // Tapping a chip fills the input, then clicks search, so it follows the same history
            // and loading path as a typed search.
            itemBinding.root.setOnClickListener {
                binding.input.setText(item.title)
                binding.search.performClick()
            }
            val params = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
            params.topMargin = 8.dpToPxInt()
            params.rightMargin = 9.dpToPxInt()
            binding.hotFlex.addView(itemBinding.root, params)
        }
    }

    /**
     * Moves the keyword to the front, without duplicates, and keeps at most 10 entries. Saving "a"
     * over ["b","a"] gives ["a","b"]. An 11th entry drops the oldest; only one is added per call,
     * so removing one is enough.
     */
    private fun saveHistory(keywords: String) {
        val history = gson().fromJson<List<String>>(AppStorage.searchHistory, ParameterizedTypeImpl(String::class.java)) ?: emptyList()
        val list = history.toMutableList()
        list.remove(keywords)
        list.add(0, keywords)
        if (list.size > 10) {
            list.removeLastOrNull()
        }
        AppStorage.searchHistory = gson().toJson(list)
        // Passing the new list avoids parsing the JSON again just after writing it.
        showHistoryTags(list)
    }

    private fun showHistoryTags(listData: List<String>? = null) {
        // With no list given, the stored JSON is parsed, and a null parse becomes an empty list.
        val list = listData ?: gson().fromJson<List<String>>(AppStorage.searchHistory, ParameterizedTypeImpl(String::class.java)) ?: emptyList()
        binding.historyFlex.removeAllViews()
        list.forEach {
            val tag = TextView(this)
            tag.setBackgroundResource(R.drawable.bg_tag)
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            tag.setTextColor(R.color.text.appColor)
            tag.setPadding(10.dpToPxInt(), 5.dpToPxInt(), 10.dpToPxInt(), 5.dpToPxInt())
            // Long keywords are cut to one line of about 8 ems and end in an ellipsis.
            tag.maxEms = 8
            tag.ellipsize = TextUtils.TruncateAt.END
            tag.setSingleLine()
            tag.text = it
            tag.setOnClickListener {
                binding.input.setText(tag.text)
                binding.search.performClick()
            }
            val params = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
            params.topMargin = 8.dpToPxInt()
            params.rightMargin = 9.dpToPxInt()
            binding.historyFlex.addView(tag, params)
        }
    }

    override fun onDestroy() {
        // Native ads held by the results adapter are destroyed before the activity is torn down;
        // the page-close event is then posted on FlowBus.
        mDramaAdapter.releaseAds()
        super.onDestroy()
        FlowBus.post(PageName, "搜索-关闭")
    }

    /**
     * Focuses the input and selects all of it, so typing replaces the default text, then opens the
     * keyboard and the history panel.
     */
    class FocusInputRunnable(private val binding: ActivitySearchBinding, private val activity: SearchActivity) : Runnable {
        override fun run() {
            binding.input.requestFocus()
            binding.input.selectAll()
            KeyboardUtils.showKeyboard(binding.input)
            activity.showHistory()
        }
    }

    /**
     * Holds a mixed list: String entries become ad rows (view type 1) and everything else uses the
     * search row. Only Drama and Drama2 items are bound; other types leave the row unchanged.
     * setKeyword must be called before items are bound for highlighting to match the current
     * query.
     */
    class SearchAdapter : RecyclerView.Adapter<Holder>() {
        private val adType = 1
        private val items = ArrayList<Any>()
        private var keyword = ""
        /**
         * Each ad root that gets bound is tracked here so releaseAds can destroy it; a set keeps a
         * recycled root from being added twice.
         */
        private val adViews = mutableSetOf<View>()

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(list: List<Any>) {
            this.items.clear()
            this.items.addAll(list)
            this.notifyDataSetChanged()
        }

        fun setKeyword(keyword: String) {
            this.keyword = keyword
        }

        fun addItems(list: List<Any>) {
            val p = this.items.size
            this.items.addAll(list)
            // Inserts a range that starts at the old size: 12 items plus 10 new ones notifies
            // positions 12 to 21.
            this.notifyItemRangeInserted(p, list.size)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemViewType(position: Int): Int {
            return if (items[position] is String) adType else 0
        }

        override fun onBindViewHolder(parent: Holder, position: Int) {
            if (parent is SearchHolder) {
                when (val item = items[position]) {
                    is Drama -> {
                        val coverImage = item.coverImage.orEmpty()
                        val title = item.title.orEmpty()
                        val desc = item.desc.orEmpty()
                        val category = item.type.orEmpty()
                        val label = item.tag
                        val searchHolder = parent.binding as ItemSearchBinding
                        // Drama rows never get the VIP flag or an actor line.
                        bindSearchItem(searchHolder, coverImage, title, desc, category, item.total, label, false)
                        parent.itemView.setOnClickListener {
                            it.findFragmentActivityFromView()?.let { activity ->
                                clickDrama(activity, item, null)
                            }
                        }
                    }

                    is Drama2 -> {
                        val coverImage = item.coverImage.orEmpty()
                        val title = item.name.orEmpty()
                        val desc = item.description.orEmpty()
                        val category = item.categoryName.orEmpty()
                        val label = item.labelCode.orEmpty()
                        val binding = parent.binding as ItemSearchBinding

                        val actorList = item.actorNameList
                        bindSearchItem(binding, coverImage, title, desc, category,
                            item.episodes, label, AppConfig.isInProductIds(item.id) || item.isOnlyVip(), actorList)

                        parent.itemView.setOnClickListener {
                            it.findFragmentActivityFromView()?.let { activity ->
                                clickDrama(activity, null, item)
                            }
                        }
                    }
                }
            } else {
                adViews.add(parent.binding.root)
                parent.binding.root.setTag(R.id.ad_tag_page, "搜索结果")
                // The ad is requested only through AdHelper.runIfIntervalElapsed, tagged with the
                // search-results page name.
                AdHelper.runIfIntervalElapsed(parent.binding.root) {
                    AdHelper.showCardNative(parent.binding.root as FrameLayout, App.instance.getString(R.string.native_sid))
                }
            }
        }

        private fun bindSearchItem(
            binding: ItemSearchBinding,
            coverImage: String,
            title: String,
            desc: String,
            category: String,
            total: Int,
            label: String,
            isOnlyVip: Boolean,
            actors: List<String>? = null,
        ) {
            binding.cover.loadImage(coverImage)

            // Highlights only the first, case-sensitive match. For "Love Story" with keyword
            // "Story", index is 5 and the red span covers 5 to 10. An empty keyword matches at 0
            // with a zero-length span.
            val index = title.indexOf(keyword)
            if (index > -1) {
                val span = SpannableStringBuilder(title)
                span.setSpan(ForegroundColorSpan(R.color.red.appColor), index, index + keyword.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                binding.title.text = span
            } else {
                binding.title.text = title
            }
            binding.desc.text = desc

            binding.count.text = AppContext.get().getString(R.string.category_and_count, category, total)
            if (actors != null && actors.isNotEmpty()) {
                binding.actors.isVisible = true
                binding.actors.text = actors.joinToString(" ")
            } else {
                binding.actors.isVisible = false
            }

            // A "#" label turns on the fake tip. VIP rows clear the tag and show a VIP badge;
            // other rows show the label as a tag and get a recommend badge only for "#" when
            // AppConfig.isRenewable.
            val isHashTag = label == "#"
            binding.fakeTip.isVisible = isHashTag
            if (isOnlyVip) {
                applyTag("", binding.tag)
                binding.fakeBadge.isVisible = true
                binding.fakeBadge.setText(R.string.tag_vip)
            } else {
                applyTag(label, binding.tag)
                binding.fakeBadge.isVisible = isHashTag && AppConfig.isRenewable()
                binding.fakeBadge.setText(R.string.vip_recommend)
            }
        }

        private fun clickDrama(activity: FragmentActivity, drama: Drama?, shortPlay: Drama2?) {
            // The id comes from the Drama first, else from the Drama2; with neither, the click
            // does nothing.
            val id = drama?.dramaId ?: shortPlay?.id ?: return
            // evaluated only when the other conditions already hold
            val isSkuReady = { Data.getSkus(pageKey()).isNotEmpty() }
            val inIds = AppConfig.isInProductIds(id)
            // VIP rows show the subscription dialog only to non-VIP users once SKUs for this page
            // are loaded; otherwise the drama opens directly. Its callback opens the drama.
            if (inIds || shortPlay?.isOnlyVip() == true) {
                if (!PaySdk.isVip() && isSkuReady()) {
                    VipDramaSubDialog(activity, false) {
                        openDrama(activity, drama, shortPlay)
                    }.show()
                } else {
                    openDrama(activity, drama, shortPlay)
                }
            } else if (shortPlay != null && shortPlay.isHashLabel() && !PaySdk.isVip() && AppConfig.isRenewable() && isSkuReady()) {
                VipDramaSubDialog(activity, shortPlay.isHashLabel()) {
                    openDrama(activity, drama, shortPlay)
                }.show()
            } else {
                openDrama(activity, drama, shortPlay)
            }
        }

        /**
         * A Drama opens its detail screen directly. A hash-labelled Drama2 opens by id, and any
         * other Drama2 is mapped to a Drama first.
         */
        private fun openDrama(activity: FragmentActivity, drama: Drama?, shortPlay: Drama2?) {
            if (drama != null) {
                DramaDetailActivity.start(activity, drama)
            } else if (shortPlay != null) {
                val dramaId = shortPlay.id
                if (shortPlay.isHashLabel()) {
                    openDramaById(activity, dramaId)
                } else {
                    DramaDetailActivity.start(activity, DramaMapper.fromApiDrama(shortPlay))
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            if (viewType == adType) {
                val binding = ItemFeedAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return AdHolder(binding)
            }
            return SearchHolder(ItemSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                // Marks the tag view with drama_small_size, so applyTag can treat search rows as
                // the small variant.
                tag.setTag(R.id.drama_small_size, true)
            })
        }

        /**
         * Destroys every tracked ad view and forgets them, so a second call does nothing.
         */
        fun releaseAds() {
            adViews.forEach { AdHelper.destroyNativeAd(it) }
            adViews.clear()
        }
    }

    /**
     * Shared holder type. The two subclasses exist so onBindViewHolder can tell search rows from
     * ad rows with an is check.
     */
    open class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    class SearchHolder(binding: ItemSearchBinding) : Holder(binding)

    class AdHolder(binding: ItemFeedAdBinding) : Holder(binding)
}
