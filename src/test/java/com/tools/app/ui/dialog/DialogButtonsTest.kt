/*
 * Shows two dialogs on a set-up activity and checks that one tap calls back the chosen value and
 * closes the dialog. The speed dialog marks the caller's speed and returns the tapped one; the
 * episode chooser lists every episode and marks the locked ones.
 */
package com.tools.app.ui.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.R
import com.tools.app.db.Drama
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogButtonsTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @Test
    fun speedButtonsCallBackTheirSpeed() {
        val picked = mutableListOf<Float>()
        val dialog = PlaySpeedDialog(activity, 1.25f) { picked.add(it) }
        dialog.show()

        // The caller's current speed is the selected one.
        assertTrue(dialog.findViewById<TextView>(R.id.speed_125).isSelected)
        assertFalse(dialog.findViewById<TextView>(R.id.speed_1).isSelected)

        dialog.findViewById<TextView>(R.id.speed_15).performClick()
        assertEquals(listOf(1.5f), picked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun chooserHandsTheTappedEpisodeOn() {
        val drama = Drama().apply { title = "D"; total = 5 }
        val selected = mutableListOf<Int>()
        // The predicate it > 3 locks episodes 4 and 5; the last lambda receives the tapped episode
        // number.
        val dialog = ChooseDialog(activity, drama, { it > 3 }, { selected.add(it) })
        dialog.setCurrentEpisode(2)
        dialog.show()

        val list = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        // The dialog's list has no holders until it is laid out; measuring unspecified and laying
        // out at 1000 by 1000 binds its rows so they can be looked up.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals(5, list.adapter!!.itemCount)
        // Position 3 is episode 4, because positions start at 0 and episodes at 1, as the
        // callback's 4 confirms.
        val episode4 = list.findViewHolderForAdapterPosition(3)!!.itemView as TextView
        // Locked episodes carry the lock on their end side.
        assertTrue(episode4.compoundDrawablesRelative[2] != null || episode4.compoundDrawables[2] != null)

        episode4.performClick()
        assertEquals(listOf(4), selected)
        assertFalse(dialog.isShowing)
    }
}
