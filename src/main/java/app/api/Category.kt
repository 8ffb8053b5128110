/*
 * Describes a content category that Gson can fill from JSON or that Android can pass as a
 * Parcelable, plus fixed built-in categories named from string resources. The parcel constructor
 * must read fields in the order writeToParcel writes them; tag is not parceled and comes back
 * empty.
 */
package app.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.tools.app.R
import com.tools.app.common.getStringById

class Category(
    @SerializedName("name")
    val name: String = "",

    @SerializedName("id")
    val id: String = "",

    @SerializedName("alias")
    var alias: String = "",

    private val source: String = "",

    @SerializedName("videoCount")
    val videoCount: Int = 0,

    val tag: String = ""
) : Parcelable {

    /**
     * Reads name, id, alias, source and video count in write order; a null string becomes empty,
     * and tag takes its default empty value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt()
    )

    /**
     * An empty alias falls back to name, e.g. name Drama with alias empty gives Drama, while alias
     * Hits gives Hits.
     */
    fun getDisplayName() = if (alias.isEmpty()) name else alias

    /**
     * Because a parceled copy has an empty tag, it equals the source only when the source tag was
     * empty too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Category) return false

        if (name != other.name) return false
        if (id != other.id) return false
        if (alias != other.alias) return false
        if (source != other.source) return false
        if (videoCount != other.videoCount) return false
        if (tag != other.tag) return false

        return true
    }

    /**
     * Uses the same six fields as equals in a multiply-by-31 chain, so equal categories hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + alias.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + videoCount.hashCode()
        result = 31 * result + tag.hashCode()
        return result
    }

    override fun toString(): String {
        return "Category(name=$name, id=$id, alias=$alias, source=$source, videoCount=$videoCount, tag=$tag)"
    }

    override fun describeContents(): Int {
        return 0
    }

    // The tag is not written to the parcel
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(id)
        dest.writeString(alias)
        dest.writeString(source)
        dest.writeInt(videoCount)
    }

    companion object {
        /**
         * Names are looked up once when the companion initializes and stored as plain strings,
         * while the tag keeps the lookup key.
         */
        val recommendCategory = Category(getLabel("recommend"), tag = "recommend")
        val newCategory = Category(getLabel("new"), tag = "new")
        val freeCategory = Category(getLabel("free"), tag = "free")
        val allCategory = Category(getLabel("all"), tag = "all")
        val actorCategory = Category(getLabel("actor"), tag = "actor")
        val findCategory = Category(getLabel("find"), tag = "find")
        val rankCategory = Category(getLabel("rank"), tag = "rank")

        /**
         * Maps a tag to its localized label; null or any unknown tag gives an empty string, and
         * tags such as Heat or male have labels without a matching built-in category.
         */
        fun getLabel(tag: String?): String {
            return when (tag) {
                "recommend" -> getStringById(R.string.category_recommend)
                "new" -> getStringById(R.string.category_new)
                "NewDrama" -> getStringById(R.string.category_rank_new)
                "Heat" -> getStringById(R.string.category_rank_hot)
                "TrendingTopic" -> getStringById(R.string.category_rank_search)
                "free" -> getStringById(R.string.category_free)
                "all" -> getStringById(R.string.category_all)
                "actor" -> getStringById(R.string.category_actor)
                "find" -> getStringById(R.string.category_find)
                "rank" -> getStringById(R.string.category_rank)
                "male" -> getStringById(R.string.category_actor_male)
                "female" -> getStringById(R.string.category_actor_female)
                else -> ""
            }
        }

        /**
         * Android finds this field by name to rebuild categories from a parcel.
         */
        @JvmField
        var CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {

            override fun createFromParcel(parcel: Parcel): Category {
                return Category(parcel)
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }
}
