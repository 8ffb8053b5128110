/*
 * Wrapper for a JSON reply whose list key holds dramas, null when the key is absent.
 */
package app.api

import com.google.gson.annotations.SerializedName

class ListData {
    @SerializedName("list")
    val list: List<Drama2>? = null
}
