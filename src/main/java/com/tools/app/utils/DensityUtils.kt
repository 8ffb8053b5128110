package com.tools.app.utils

import android.content.res.Resources

/**
 * Screen size and px/dp from the system display metrics, like ViewExt's dp helpers.
 */
object DensityUtils {

    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    /**
     * Rounds to the nearest dp.
     */
    fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
