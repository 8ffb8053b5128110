/*
 * Stores a Float in holder.mmkv and returns the Boolean result of encode; holder must be set
 * first.
 */
package com.tools.app.base

private class FloatSetter : (String, Float) -> Boolean {
    lateinit var holder: AppStorage

    override fun invoke(key: String, value: Float): Boolean {
        return holder.mmkv.encode(key, value)
    }
}
