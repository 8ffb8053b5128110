package com.tools.app.utils

import android.content.Context

object AssetUtils {

    /**
     * The whole asset as UTF-8 text; throws when the asset is missing.
     */
    fun readText(context: Context, fileName: String): String =
        context.assets.open(fileName).bufferedReader().use { it.readText() }
}
