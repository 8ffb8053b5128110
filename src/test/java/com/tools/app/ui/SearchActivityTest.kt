package com.tools.app.ui

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.api.Drama2
import com.google.android.flexbox.FlexboxLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.tools.app.App
import com.tools.app.R
import com.tools.app.base.AppStorage
import com.tools.app.db.AppDatabase
import com.tools.app.db.Drama
import com.tools.app.ui.dialog.Tip2Dialog
import com.tools.app.ui.dialog.VipDramaSubDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Search as a user reaches it: Home's top bar opens SearchActivity; searches merge the server
 * search, the extra search ("#") and the drama SDK search with one ad row; an empty result shows
 * recommendations; history is kept (ten, newest first) and cleared through its dialog.
 */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @get:Rule val stand = ServerRule()

    @Before
    fun start() {
        AppStorage.searchHistory = "[]"
    }

    private fun Activity.search(word: String, wait: Long = 2000) {
        findViewById<EditText>(R.id.input).setText(word)
        findViewById<View>(R.id.search).performClick()
        if (wait > 0) AppDriver.settle(wait)
    }

    private fun Activity.items(id: Int): List<Any> = (SearchActivity.SearchAdapter::class.java.getDeclaredField("items")
        .apply { isAccessible = true }.get(findViewById<RecyclerView>(id)!!.adapter) as List<*>).map { it!! }

    private fun Any.title() = when (this) { is Drama2 -> name; is Drama -> title; else -> this as String }

    private fun history(): List<String> = AppStorage.searchHistory.removeSurrounding("[", "]")
        .split(",").filter { it.isNotEmpty() }.map { it.trim('"') }

    @Test
    fun searchFromHomeTopBar() {
        val main = AppDriver.agreeAndContinue(AppDriver.launch())
        // The start itself opens VIP offers; the top bar's search box then opens the search.
        while (shadowOf(main).nextStartedActivity != null) continue
        main.findViewById<View>(R.id.search_edittext).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, next.component!!.className)
        val search = Robolectric.buildActivity(SearchActivity::class.java, next).setup().get()
        AppDriver.settle()
        assertEquals(6, search.findViewById<FlexboxLayout>(R.id.hot_flex).childCount)

        // An empty query from the keyboard is refused with the hint as a toast.
        val toasts = ShadowToast.shownToastCount()
        search.findViewById<EditText>(R.id.input).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppDriver.settle(100)
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals(emptyList<String>(), history())

        // Server search first, then the SDK search, with the ad row at index 1.
        search.search("归")
        assertEquals(listOf("星河归途", "ad", "归来的王爷", "归乡之路"), search.items(R.id.recycler_view).map { it.title() })
        // An actor's name finds nothing by title: the extra search answers, labelled "#".
        search.search("苏青")
        val found = search.items(R.id.recycler_view)
        assertTrue(found.size > 2 && found.filterIsInstance<Drama2>().all { it.labelCode == "#" })
        assertEquals(false, search.findViewById<View>(R.id.empty_layout).isShown)
        // A "#" result opens by its id.
        search.findViewById<RecyclerView>(R.id.recycler_view)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppDriver.settle()
        assertEquals(DramaDetailActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)

        // Nothing found: the empty state with recommendations.
        search.search("无此剧名")
        assertTrue(search.findViewById<View>(R.id.empty_layout).isShown)
        assertTrue(search.items(R.id.empty_recycler).isNotEmpty())
        assertEquals(listOf("无此剧名", "苏青", "归"), history())

        // Any other result opens the drama; a VIP-only one asks to subscribe first.
        search.search("归")
        val rows = search.findViewById<RecyclerView>(R.id.recycler_view)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(DramaDetailActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)
        search.search("深夜")
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(AppDriver.shownDialogs().last() is VipDramaSubDialog)
        AppDriver.shownDialogs().last().dismiss()

        // The refresh icon reloads the six hot words in place of the shown ones.
        search.findViewById<View>(R.id.hot_change).performClick()
        AppDriver.settle()
        assertEquals(6, search.findViewById<FlexboxLayout>(R.id.hot_flex).childCount)

        // The history is cleared through its dialog.
        search.findViewById<View>(R.id.input).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 1f, 1f, 0))
        search.findViewById<View>(R.id.history_clear).performClick()
        val dialog = AppDriver.shownDialogs().last() as Tip2Dialog
        dialog.findViewById<View>(R.id.tv_dialog_btn_right).performClick()
        assertEquals(emptyList<String>(), history())
        assertEquals(0, search.findViewById<FlexboxLayout>(R.id.history_flex).childCount)
    }

    @Test
    fun historyKeepsTenNewestFirstAndPagingAddsTheSdkOnly() {
        // What the consent starts (pay, ads, the drama SDK), then the page on its own.
        App.instance.initAfterAgreement()
        AppDriver.settle()
        AppDatabase.instance.dramaDao().insert(Drama().apply { dramaId = 9001; title = "本地剧"; currentEpisode = 1; updateTime = System.currentTimeMillis() })
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        (1..11).forEach { search.search("w$it", 0) }
        search.search("w5", 0)
        assertEquals(listOf("w5") + (11 downTo 6).map { "w$it" } + listOf("w4", "w3", "w2"), history())
        // Kept: a later visit shows the ten tags.
        val again = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        assertEquals(10, again.findViewById<FlexboxLayout>(R.id.history_flex).childCount)

        // The drama SDK answers by its own catalogue ("市" in a title or type); the extra search by
        // category comes before it, the ad row second; a further page adds SDK results only.
        search.search("市")
        val first = search.items(R.id.recycler_view)
        assertEquals("ad", first[1])
        val kinds = first.filter { it != "ad" }.map { if (it is Drama2) it.labelCode else "sdk" }
        assertEquals(listOf("#", "#", "#", "#", "sdk", "sdk", "sdk"), kinds)
        // A pull-up calls the layout's load-more listener; page 2 of the SDK has nothing more.
        val layout = search.findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!
        (SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
            .get(layout) as OnLoadMoreListener).onLoadMore(layout)
        AppDriver.settle()
        assertEquals(first, search.items(R.id.recycler_view))

        // Nothing found (built once, at the first empty search): local plays come first.
        assertEquals("本地剧", search.items(R.id.empty_recycler).first().title())
    }
}
