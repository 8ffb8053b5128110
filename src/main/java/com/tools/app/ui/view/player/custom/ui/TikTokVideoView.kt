/*
 * Adds a cover image, a once-a-second progress loop and gestures to VideoView. setPlayState drives
 * both the cover and the loop: playing or buffered hides the cover and posts the tick, idle and
 * error show the cover, and every state change first removes any pending tick so that only one
 * runs. Touches go to a GestureDetector, where a confirmed tap while locked runs the locked
 * callback and a long press plays at 2x until the finger lifts, when onTouchEvent restores the
 * rate set through setSpeed.
 */
package com.tools.app.ui.view.player.custom.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ImageView
import com.tools.app.common.loadImage
import com.tools.app.ui.view.player.player.SpeedChangeListener
import com.tools.app.ui.view.player.player.VideoView

/**
 * The full-screen episode player: shows the cover until playing, reports progress every second,
 * stops at the clip length when one is set, plays at 2x while long-pressed, and while locked
 * hands taps to the unlock callback.
 */
class TikTokVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : VideoView(context, attrs) {

    /**
     * Added after VideoView's texture view, so the cover draws above the video.
     */
    private val cover = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        .also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    var isLongPressEnable = false
    private var clipDuration = -1L
    private var locked = false
    private var onLockedClick: (() -> Unit)? = null
    private var progressListener: ((Int, Int) -> Unit)? = null
    private var speedChangeListener: SpeedChangeListener? = null
    private var speeding = false

    private val progressTick = object : Runnable {
        override fun run() {
            // The tick ends itself once playback stops. Progress is reported before the clip
            // check, so the listener also sees the final position; e.g. with a 30000 ms clip, a
            // tick at 30400 pauses, and the PAUSED state removes further ticks.
            if (!isPlaying()) return
            val position = currentPosition()
            progressListener?.invoke(position.toInt(), duration().toInt())
            if (isClip() && position >= clipDuration) {
                pause()
                return
            }
            postDelayed(this, 1000)
        }
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true for the down event keeps the rest of the gesture coming, without which
        // neither long press nor tap confirmation would fire.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (!locked) return false
            onLockedClick?.invoke()
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            if (!isLongPressEnable || !isPlaying()) return
            // Flagged so that lifting the finger restores the rate only after a long press that
            // really changed it.
            speeding = true
            applyRate(2f)
            speedChangeListener?.onSpeedStart()
        }
    })

    fun setCover(url: String?) {
        cover.loadImage(url)
        cover.visibility = VISIBLE
    }

    /**
     * A duration above 0 stops playback there; -1 plays to the end.
     */
    fun setClipDuration(duration: Long) {
        clipDuration = duration
    }

    fun isClip(): Boolean = clipDuration > 0

    fun setVideoDataLocked(locked: Boolean, onLockedClick: (() -> Unit)?) {
        this.locked = locked
        this.onLockedClick = onLockedClick
    }

    fun setOnPlayProgressListener(listener: (Int, Int) -> Unit) {
        progressListener = listener
    }

    fun setOnSpeedChangeListener(listener: SpeedChangeListener) {
        speedChangeListener = listener
    }

    fun clearCustomListeners() {
        progressListener = null
        speedChangeListener = null
    }

    override fun setPlayState(state: Int) {
        super.setPlayState(state)
        removeCallbacks(progressTick)
        when (state) {
            STATE_PLAYING, STATE_BUFFERED -> {
                cover.visibility = INVISIBLE
                post(progressTick)
            }
            STATE_IDLE, STATE_ERROR -> cover.visibility = VISIBLE
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = gestureDetector.onTouchEvent(event)
        // restoreRate goes back to the setSpeed rate only while still playing; a paused player
        // keeps its rate until startPlayer applies it.
        if (speeding && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)) {
            speeding = false
            restoreRate()
            speedChangeListener?.onSpeedEnd()
        }
        return handled || super.onTouchEvent(event)
    }
}
