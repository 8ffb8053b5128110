package com.tools.app.utils

import android.graphics.Point
import android.view.Gravity
import android.view.WindowManager

/**
 * Window helpers of the floating windows.
 */
object HeaderInterceptor {

    /**
     * Measures x and y from the screen's top left corner, as the drag code expects.
     */
    @JvmStatic
    fun setup(params: WindowManager.LayoutParams) {
        params.gravity = Gravity.START or Gravity.TOP
    }

    @JvmStatic
    fun getScreenSize(): Point {
        return Point(DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight())
    }
}
