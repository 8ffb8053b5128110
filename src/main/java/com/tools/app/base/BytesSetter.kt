/*
 * Stores a nullable byte array in holder.mmkv and returns the Boolean result of encode.
 */
package com.tools.app.base

private class BytesSetter : (String, ByteArray?) -> Boolean {
    lateinit var holder: AppStorage

    override fun invoke(k: String, v: ByteArray?): Boolean {
        return holder.mmkv.encode(k, v)
    }
}
