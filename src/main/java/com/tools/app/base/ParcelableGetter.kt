package com.tools.app.base

import android.os.Parcelable

class ParcelableGetter : (String) -> Parcelable? {
    lateinit var holder: AppStorage

    /**
     * holder must be set before the first call.
     */
    override fun invoke(k: String): Parcelable? {
        return holder.mmkv.decodeParcelable(k, Parcelable::class.java)
    }
}
