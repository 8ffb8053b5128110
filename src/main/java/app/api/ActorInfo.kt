/*
 * Holds one actor record parsed by Gson, with an optional list of related dramas and a private
 * gender string that isMale reads.
 */
package app.api

import com.google.gson.annotations.SerializedName
import kotlin.text.equals

class ActorInfo {
    @SerializedName("id")
    private val id: String = ""

    @SerializedName("name")
    val name: String? = null

    @SerializedName("aliasName")
    private val aliasName: String? = null

    @SerializedName("description")
    val description: String? = null

    @SerializedName("relateCount")
    val relateCount: Int = 0

    @SerializedName("photo")
    val photo: String? = null

    val isMale: Boolean
        get() {
            // Only the text male, in any letter case, gives true, so an empty or any other gender
            // gives false.
            return "male".equals(gender, ignoreCase = true)
        }

    @SerializedName("shortPlayInfo")
    val shortPlayInfo: List<Drama2>? = null

    @SerializedName("gender")
    private val gender: String = ""
}
