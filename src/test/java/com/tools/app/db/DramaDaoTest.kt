/*
 * Exercises the drama DAO on the process-wide AppDatabase: follows, play history, the last play,
 * paging, unfollow, removing plays, delete, and stored free episodes. Each test first clears all
 * tables on a worker thread. save() uses isFinished as the follow flag and calls
 * resetCurrentEpisode when play is set. The asserted orders put the latest save first, which is
 * why each save is followed by a short sleep.
 */
package com.tools.app.db

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class DramaDaoTest {
    /**
     * A getter, so each use asks the current AppDatabase.instance for its DAO.
     */
    private val dao get() = AppDatabase.instance.dramaDao()

    @Before
    fun clear() {
        // The database is one per process; Room clears tables off the main thread only.
        thread { AppDatabase.instance.clearAllTables() }.join()
    }

    private fun save(id: Long, follow: Boolean, play: Boolean) {
        dao.saveDrama(Drama().apply {
            dramaId = id
            title = "drama $id"
            isFinished = follow
            if (play) resetCurrentEpisode()
        })
        Thread.sleep(5) // saveDrama stamps the time; keep the saves apart
    }

    @Test
    fun followsAndPlayHistory() = runBlocking {
        save(1, follow = true, play = true)
        save(2, follow = true, play = false)
        save(3, follow = false, play = true)

        // Worked: drama 2 was saved after drama 1, so follows list 2 then 1; drama 3 was saved
        // unfollowed.
        assertEquals(listOf(2L, 1L), dao.observeFollows().first().map { it.dramaId })
        // Only dramas saved with play set appear in the history, latest first: 3, then 1.
        assertEquals(listOf(3L, 1L), dao.observePlays().first()!!.map { it!!.dramaId })
        assertEquals(3L, dao.observeLastPlay().first()?.dramaId)

        // Saving again moves a drama to the top; findPlays pages by offset and limit.
        dao.saveDrama(dao.findById(1)!!)
        assertEquals(listOf(1L, 3L), dao.findPlays(0, 10).map { it.dramaId })
        assertEquals(listOf(3L), dao.findPlays(1, 1).map { it.dramaId })

        dao.unfollow(listOf(2L))
        assertEquals(listOf(1L), dao.observeFollows().first().map { it.dramaId })
        dao.removePlays(listOf(1L, 3L))
        assertTrue(dao.findPlays(0, 10).isEmpty())
        // Removing plays keeps the row; drama 3 exists until delete.
        assertTrue(dao.existsById(3))

        dao.delete(dao.findById(3)!!)
        assertTrue(!dao.existsById(3))
    }

    @Test
    fun freeEpisodesAreStored() {
        save(5, follow = false, play = false)
        dao.findById(5)!!.addFreeEpisodes(listOf(3, 1))
        val stored = dao.findById(5)!!
        // Episodes given as 3, 1 are stored sorted and comma-joined, and the last free episode is
        // the highest, 3.
        assertEquals("1,3", stored.freeEpisodes)
        assertEquals(3, stored.getLastFreeEpisode())
    }
}
