/*
 * Drives DramaAdapter without any layout pass, creating and binding holders through the adapter's
 * public calls against a bare RecyclerView parent. One test checks how a drama's fields land in
 * its row's views and that a String entry gets the ad holder. The other turns on selection mode,
 * taps a row, and follows what the selection listener reports and what isAllSelected answers as
 * the items change.
 */
package com.tools.app.ui.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.R
import com.tools.app.databinding.ItemDramaBinding
import com.tools.app.db.Drama
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DramaAdapterTest {
    private lateinit var activity: FragmentActivity
    private lateinit var list: RecyclerView

    @Before
    fun start() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The list is never laid out; it only serves as the parent handed to createViewHolder.
        list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
    }

    /**
     * Type and episode count are fixed so the desc line is predictable; heat is stored in
     * duration, where 25_000 shows the hot badge below and 0 hides it.
     */
    private fun drama(id: Long, title: String, heat: Long, tag: String) = Drama().apply {
        dramaId = id
        this.title = title
        type = "都市"
        total = 80
        duration = heat
        this.tag = tag
    }

    private fun bind(adapter: DramaAdapter, position: Int): DramaAdapter.Holder {
        // Uses the position's own view type, so the holder matches the one the RecyclerView would
        // create for that position.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder
    }

    @Test
    fun bindsEachDramaIntoItsRow() {
        val adapter = DramaAdapter()
        adapter.setItems(listOf(drama(1, "First", 25_000, "hot"), drama(2, "Second", 0, ""), "AD"))
        assertEquals(3, adapter.itemCount)

        val first = bind(adapter, 0).binding as ItemDramaBinding
        assertEquals("First", first.title.text.toString())
        assertEquals(activity.getString(R.string.category_and_count, "都市", 80), first.desc.text.toString())
        assertEquals(View.VISIBLE, first.hot.visibility)
        assertEquals(activity.getString(R.string.tag_hot), first.tag.text.toString())
        assertEquals(View.GONE, first.checkbox.visibility)

        val second = bind(adapter, 1).binding as ItemDramaBinding
        assertEquals("Second", second.title.text.toString())
        assertEquals(View.GONE, second.hot.visibility)
        assertEquals(View.GONE, second.tag.visibility)

        // A String entry is an ad row.
        assertTrue(adapter.createViewHolder(list, adapter.getItemViewType(2)) is DramaAdapter.AdHolder)
    }

    @Test
    fun selectionModeCollectsTappedDramas() {
        val adapter = DramaAdapter()
        adapter.setItems(listOf(drama(7, "A", 0, ""), drama(9, "B", 0, "")))
        var reported: Set<Long> = emptySet()
        adapter.setSelectionChangeListener { reported = it.toSet() }
        adapter.setSelectionMode(true)

        // Bound after selection mode is on, so its checkbox shows and a click toggles it; position
        // 1 holds dramaId 9, which is the id the listener reports.
        val row = bind(adapter, 1)
        assertEquals(View.VISIBLE, (row.binding as ItemDramaBinding).checkbox.visibility)
        row.itemView.performClick()
        assertEquals(setOf(9L), reported)
        assertTrue(!adapter.isAllSelected())
        adapter.selectAll(true)
        assertTrue(adapter.isAllSelected())
        // As many other dramas, none of them selected.
        adapter.setItems(listOf(drama(1, "C", 0, ""), drama(2, "D", 0, "")))
        assertTrue(!adapter.isAllSelected())
    }
}
