/*
 * Reads a Float from holder.mmkv, falling back to defaultValue, or to 0f if that is null.
 */
package com.tools.app.base

private class FloatGetter : (String) -> Float {
    lateinit var holder: AppStorage
    var defaultValue: Float? = null

    override fun invoke(k: String): Float {
        return holder.mmkv.decodeFloat(k, defaultValue ?: 0f)
    }
}
