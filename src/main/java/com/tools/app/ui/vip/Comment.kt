package com.tools.app.ui.vip

import j4.c_2

/**
 * Defaults leave each field empty, not null, when no value is supplied.
 */
data class Comment(
    @c_2("name")
    val name: String = "",
    @c_2("desc")
    val desc: String = "",
    @c_2("tags")
    val tags: Array<String> = emptyArray()
)
