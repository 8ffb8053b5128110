/*
 * Stores the new speed, shows it in a toast, and applies it to the widget (drama scope) and the
 * play fragment when they exist.
 */
package com.tools.app.ui

import com.bytedance.sdk.djx.DJXPlaySpeedScope
import com.tools.app.R
import com.tools.app.common.showToast

class SpeedChangeListener(private val activity: DramaDetailActivity) : (Float) -> Unit {

    override fun invoke(speed: Float) {
        activity.playbackSpeed = speed
        val msg = activity.getString(R.string.speed_prompt, speed.toString())
        showToast(msg)
        activity.widget?.setSpeedPlay(speed, DJXPlaySpeedScope.DJX_VIDEO_SPEED_SCOPE_DRAMA)
        activity.playFragment?.setSpeed(speed)
    }
}
