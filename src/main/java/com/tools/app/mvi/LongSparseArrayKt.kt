/*
 * Returns the value stored for key, or computes defaultValue, stores it and returns it.
 */
package com.tools.app.mvi

import android.util.LongSparseArray

inline fun LongSparseArray<Long>.getOrPut(key: Long, defaultValue: () -> Long): Long = get(key) ?: defaultValue().also {
    put(key, it)
}
