/*
 * Gson model for a named entry with a description and tags; every field defaults to empty.
 */
package com.tools.app.ui.vip

import com.google.gson.annotations.SerializedName

data class Comment(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("desc")
    val desc: String = "",
    @SerializedName("tags")
    val tags: Array<String> = emptyArray()
)
