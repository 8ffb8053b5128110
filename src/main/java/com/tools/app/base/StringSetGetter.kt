/*
 * Reads a string set from holder.mmkv, falling back to defaultValue, or to a new empty mutable set
 * if that is null.
 */
package com.tools.app.base

private class StringSetGetter : (String) -> Set<String> {
    lateinit var holder: AppStorage
    var defaultValue: Set<String>? = null

    override fun invoke(k: String): Set<String> {
        return holder.mmkv.decodeStringSet(k, defaultValue ?: mutableSetOf())
    }
}
