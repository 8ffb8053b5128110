/*
 * Builds StorageDelegate instances on AppStorage for Boolean, Int, Long and String values, each
 * reading and writing through mmkv by key. The optional b is the default returned on a read; when
 * b is null, reads fall back to false, 0 or an empty string.
 */
package com.tools.app.base

fun AppStorage.bool(
    key: String? = null,
    b: Boolean? = null,
) = StorageDelegate(
    key,
    getter = { k -> mmkv.decodeBool(k, b ?: false) },
    setter = { k, v -> mmkv.encode(k, v) }
)

fun AppStorage.int(
    key: String? = null,
    b: Int? = null,
) = StorageDelegate(
    key,
    getter = { k -> mmkv.decodeInt(k, b ?: 0) },
    setter = { k, v -> mmkv.encode(k, v) }
)

fun AppStorage.long(
    key: String? = null,
    b: Long? = null,
) = StorageDelegate(
    key,
    getter = { k -> mmkv.decodeLong(k, b ?: 0) },
    setter = { k, v -> mmkv.encode(k, v) }
)

fun AppStorage.string(
    key: String? = null,
    b: String? = null,
) = StorageDelegate(
    key,
    getter = { k -> mmkv.decodeString(k, b ?: "") },
    setter = { k, v -> mmkv.encode(k, v) }
)
