/*
 * Gson-mapped category; only categoryName is public, and it defaults to empty.
 */
package app.api

import com.google.gson.annotations.SerializedName

class DramaCategory {
    @field:SerializedName("categoryId")
    private val categoryId: String = ""

    @field:SerializedName("categoryName")
    val categoryName: String = ""
}
