/*
 * Holds one drama both as a Room row and as a Parcelable, and keeps the free-episode list that
 * decides locking. Free episodes are stored as a comma-separated string and mirrored in an ignored
 * in-memory set parsed lazily on first read; the update methods rewrite both and save the row
 * through DramaDao.saveDrama, which also refreshes updateTime. Several properties are stored under
 * column names unlike their own (rank as current, isFinished as follow, currentEpisode as play,
 * updateTime as timestamp), and DramaDao's queries filter and sort by those columns.
 */
package com.tools.app.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.tools.app.AppContext
import com.tools.app.R
import com.tools.app.common.formatWan
import com.tools.app.mvi.Data

@Entity
class Drama : Parcelable {
    constructor()

    @PrimaryKey
    @ColumnInfo(name = "id")
    var dramaId: Long = 0L

    var title: String? = ""

    var coverImage: String? = ""

    /**
     * 剧集完结状态 0: 完结 1: 更新中 （可选定义）
     */
    var status: Int = 0

    /**
     * 剧集总集数
     */
    var total: Int = 0

    @ColumnInfo(name = "current")
    var rank: Int = 1

    /**
     * 剧集类型
     */
    var type: String? = ""

    /**
     * 剧集简介
     */
    var desc: String? = ""

    /**
     * 剧本名称
     */
    var scriptName: String? = ""

    /**
     * 剧本作者
     */
    var scriptAuthor: String? = ""

    /**
     * Stored in the follow column, which DramaDao.observeFollows selects on (follow = 1) and
     * unfollow sets to 0.
     */
    @ColumnInfo(name = "follow")
    var isFinished: Boolean = false

    @ColumnInfo(name = "freeIndexString")
    var freeEpisodes: String = ""

    /**
     * Stored in the play column; DramaDao's play queries return only rows where it equals 1, the
     * value resetCurrentEpisode sets.
     */
    @ColumnInfo(name = "play")
    var currentEpisode: Int = 0

    /**
     * Set to the current time by DramaDao.saveDrama and used as the descending sort key of its
     * list queries.
     */
    @ColumnInfo(name = "timestamp")
    var updateTime: Long = 0L

    /**
     * defaultValue becomes the column's SQL default, which fills existing rows when a migration
     * adds the column; the mappers set csj or api themselves.
     */
    @ColumnInfo(name = "source", defaultValue = "csj")
    var source: String = "csj"

    @ColumnInfo(name = "playIndexString", defaultValue = "")
    var playIndexString: String = ""

    @ColumnInfo(name = "tag", defaultValue = "")
    var tag: String = ""

    @ColumnInfo(name = "icpNumber", defaultValue = "")
    var icpNumber: String? = ""

    /**
     * Neither stored in the database nor written to the parcel; the mappers fill it with a heat
     * value that getHotValueText formats.
     */
    @Ignore
    var duration: Long = 0L

    private fun getFreeEpisodeSet() = run {
        parseFreeEpisodes()
        freeEpisodeSet
    }

    @Ignore
    private var freeEpisodeSet: MutableSet<Int> = mutableSetOf()

    /**
     * Parses only while the set is empty and the string is not, so the string is read once per
     * object; each part goes through toInt, so a non-integer part, including one left by a
     * trailing comma, throws NumberFormatException. Example: "1,2,5" gives {1, 2, 5}.
     */
    private fun parseFreeEpisodes() {
        if (freeEpisodeSet.isEmpty() && freeEpisodes.isNotEmpty()) {
            freeEpisodeSet = freeEpisodes.split(",").map { it.toInt() }.toMutableSet()
        }
    }

    fun getHotValueText(): String {
        return AppContext.get().resources.getString(R.string.hot_value, formatWan(duration))
    }

    /**
     * Ignored by Room and not written to the parcel, so it starts empty in every new or
     * unparcelled object.
     */
    @Ignore
    var unlockedEpisodes = mutableSetOf<Int>()

    /**
     * With VIP access every episode is unlocked; otherwise an episode is locked unless it is in
     * the free set, so an empty free list locks all of them.
     */
    fun isEpisodeLocked(i: Int): Boolean {
        return if (Data.hasVipAccess()) {
            false
        } else {
            return !(getFreeEpisodeSet().contains(i))
        }
    }

    /**
     * Returns the last element in the set's insertion order, not the largest: after parsing that
     * is the last entry of the string, after updateFreeEpisodes the last element of the given set.
     * Falls back to 1 when there are no free episodes.
     */
    fun getLastFreeEpisode(): Int {
        return getFreeEpisodeSet().lastOrNull() ?: 1
    }

    fun resetCurrentEpisode() {
        currentEpisode = 1
    }

    fun statusText(): String {
        return if (status == 0) {
            AppContext.get().getString(R.string.status_finish)
        } else {
            AppContext.get().getString(R.string.status_updating)
        }
    }

    /**
     * Replaces the free set without parsing the old string first, stores it as a sorted string
     * ({5, 1, 3} becomes "1,3,5") and saves the row.
     */
    fun updateFreeEpisodes(freeEpisodesSet: Set<Int>) {
        freeEpisodeSet.clear()
        freeEpisodeSet.addAll(freeEpisodesSet)
        freeEpisodes = freeEpisodeSet.sorted().joinToString(",")
        AppDatabase.instance.dramaDao().saveDrama(this)
    }

    /**
     * Parses first so existing free episodes are kept, then merges the list; duplicates collapse
     * in the set, so adding 3 to "1,3" still gives "1,3".
     */
    fun addFreeEpisodes(list: List<Int>) {
        parseFreeEpisodes()
        freeEpisodeSet.addAll(list)
        freeEpisodes = freeEpisodeSet.sorted().joinToString(",")
        AppDatabase.instance.dramaDao().saveDrama(this)
    }

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the Parcel constructor exactly; duration, unlockedEpisodes
     * and the parsed set are not written, and the set is rebuilt from freeEpisodes when next read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(dramaId)
        dest.writeString(title)
        dest.writeString(coverImage)
        dest.writeInt(status)
        dest.writeInt(total)
        dest.writeInt(rank)
        dest.writeString(type)
        dest.writeString(desc)
        dest.writeString(scriptName)
        dest.writeString(scriptAuthor)
        dest.writeByte(if (isFinished) 1 else 0)
        dest.writeString(freeEpisodes)
        dest.writeInt(currentEpisode)
        dest.writeLong(updateTime)
        dest.writeString(source)
        dest.writeString(playIndexString)
        dest.writeString(tag)
        dest.writeString(icpNumber)
    }

    constructor(parcel: Parcel) : this() {
        dramaId = parcel.readLong()
        title = parcel.readString()
        coverImage = parcel.readString()
        status = parcel.readInt()
        total = parcel.readInt()
        rank = parcel.readInt()
        type = parcel.readString()
        desc = parcel.readString()
        scriptName = parcel.readString()
        scriptAuthor = parcel.readString()
        isFinished = parcel.readByte() != 0.toByte()
        // Non-null properties fall back to an empty string if the parcel holds null for them.
        freeEpisodes = parcel.readString() ?: ""
        currentEpisode = parcel.readInt()
        updateTime = parcel.readLong()
        source = parcel.readString() ?: ""
        playIndexString = parcel.readString() ?: ""
        tag = parcel.readString() ?: ""
        icpNumber = parcel.readString() ?: ""
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Drama> {
            override fun createFromParcel(source: Parcel): Drama = Drama(source)
            override fun newArray(size: Int): Array<Drama?> = arrayOfNulls(size)
        }
    }
}
