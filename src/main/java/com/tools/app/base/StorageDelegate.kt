package com.tools.app.base

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A stored property: read and written under [key], or under the property's name when key is null.
 */
class StorageDelegate<T>(
    private val key: String?,
    private val getter: (String) -> T,
    private val setter: (String, T) -> Boolean,
) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = getter(key ?: property.name)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        setter(key ?: property.name, value)
    }
}
