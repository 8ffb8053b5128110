/*
 * Stores a Double in holder.mmkv and returns the Boolean result of encode; holder must be set
 * first.
 */
package com.tools.app.base

private class DoubleSetter : (String, Double) -> Boolean {
    lateinit var holder: AppStorage

    override fun invoke(key: String, value: Double): Boolean {
        return holder.mmkv.encode(key, value)
    }
}
