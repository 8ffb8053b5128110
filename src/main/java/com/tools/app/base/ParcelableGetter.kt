package com.tools.app.base

import android.os.Parcelable

class ParcelableGetter : (String) -> Parcelable? {
    lateinit var holder: AppStorage
    lateinit var type: Class<out Parcelable>

    /**
     * holder and type, the class of the stored value, must be set before the first call.
     */
    override fun invoke(k: String): Parcelable? {
        return holder.mmkv.decodeParcelable(k, type)
    }
}
