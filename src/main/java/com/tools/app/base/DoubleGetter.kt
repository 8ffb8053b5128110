/*
 * Reads a Double from holder.mmkv, falling back to defaultValue, or to 0.0 if that is null.
 */
package com.tools.app.base

private class DoubleGetter : (String) -> Double {
    lateinit var holder: AppStorage
    var defaultValue: Double? = null

    override fun invoke(k: String): Double {
        return holder.mmkv.decodeDouble(k, defaultValue ?: 0.0)
    }
}
