package com.tools.app.ui.view.player.player

/**
 * Told when a long press starts and ends fast playback.
 */
interface SpeedChangeListener {
    fun onSpeedStart()
    fun onSpeedEnd()
}
