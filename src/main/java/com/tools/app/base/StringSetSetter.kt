/*
 * Stores a nullable string set in holder.mmkv and returns the Boolean result of encode.
 */
package com.tools.app.base

private class StringSetSetter : (String, Set<String>?) -> Boolean {
    lateinit var holder: AppStorage

    override fun invoke(k: String, v: Set<String>?): Boolean {
        return holder.mmkv.encode(k, v)
    }
}
