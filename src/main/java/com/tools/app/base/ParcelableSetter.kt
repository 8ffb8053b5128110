/*
 * Stores a nullable Parcelable in holder.mmkv; holder must be set before the first call.
 */
package com.tools.app.base

import android.os.Parcelable

class ParcelableSetter : (String, Parcelable?) -> Boolean {
    lateinit var holder: AppStorage
    override fun invoke(key: String, value: Parcelable?): Boolean {
        return holder.mmkv.encode(key, value)
    }
}
