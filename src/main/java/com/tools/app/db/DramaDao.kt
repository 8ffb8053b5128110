/*
 * Room data-access interface for Drama rows: it looks rows up by id, lists or observes rows
 * flagged in the play or follow columns newest first by timestamp, and clears those flags for a
 * list of ids. The observe methods return Flows that Room re-emits when the table changes.
 * saveDrama is the default method the entity itself uses to persist changes, stamping the time
 * before choosing update or insert.
 */
package com.tools.app.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface DramaDao {
    /**
     * Only clears the flag; the row stays, keeping its free episodes and other data.
     */
    @Query("update Drama set follow = 0 where id in (:ids)")
    fun unfollow(ids: List<Long>)

    @Query("select * from Drama where id = :id")
    fun existsById(id: Long): Boolean

    @Query("select * from Drama where id = :id")
    fun findById(id: Long): Drama?

    @Query("select * from Drama where play = 1 order by timestamp desc limit 1")
    fun observeLastPlay(): Flow<Drama?>

    /**
     * Pages by offset and limit, 30 rows from the start by default; a drama stays in the list only
     * while its play column is 1.
     */
    @Query("select * from Drama where play = 1 order by timestamp desc limit :limit offset :offset")
    fun observePlays(offset: Int = 0, limit: Int = 30): Flow<List<Drama?>?>

    @Query("update Drama set play = 0 where id in (:ids)")
    fun removePlays(ids: List<Long>)

    @Query("select * from Drama where follow = 1 order by timestamp desc limit :limit offset :offset")
    fun observeFollows(offset: Int = 0, limit: Int = 30): Flow<List<Drama>>

    @Query("select * from Drama where play = 1 order by timestamp desc limit :limit offset :offset")
    fun findPlays(offset: Int, limit: Int): List<Drama>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(drama: Drama)

    @Delete
    fun delete(drama: Drama)

    @Update()
    fun update(drama: Drama): Int

    /**
     * Stamps updateTime first so the saved drama sorts first in the timestamp-ordered queries,
     * then updates an existing row or inserts a new one; insert also replaces on a key conflict.
     */
    fun saveDrama(drama: Drama) {
        drama.updateTime = System.currentTimeMillis()
        if (existsById(drama.dramaId)) {
            update(drama)
        } else {
            insert(drama)
        }
    }

}
