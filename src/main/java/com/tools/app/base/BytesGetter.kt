/*
 * Reads bytes for a key from holder.mmkv, falling back to defaultValue, or to an empty array if
 * that is null.
 */
package com.tools.app.base

private class BytesGetter : (String) -> ByteArray {
    lateinit var holder: AppStorage
    var defaultValue: ByteArray? = null

    override fun invoke(k: String): ByteArray {
        return holder.mmkv.decodeBytes(k, defaultValue ?: byteArrayOf())
    }
}
