package com.tools.app.utils

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object AppUtils {

    /**
     * This build's version code as text, "0" when the package cannot be read.
     */
    fun getVersionCode(context: Context): String = runCatching {
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toString()
    }.getOrDefault("0")
}
