/*
 * Wraps one MediaPlayer drawing onto a TextureView surface and keeps its own play state, which
 * every transition sets through setPlayState so that listeners and subclasses see it. start and
 * prepare open a new player from idle or error; prepareAsync later fires the prepared listener,
 * which applies a seek saved before the player was ready and starts playback if start was
 * requested meanwhile. Mute, looping and speed are kept in fields, so a player opened later gets
 * them as well. The surface follows the texture's lifecycle and is handed to whichever player
 * exists at that time.
 */
package com.tools.app.ui.view.player.player

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout

/**
 * A video player view over MediaPlayer. Play states: -1 error, 0 idle, 1 preparing, 2 prepared,
 * 3 playing, 4 paused, 5 completed, 6 buffering, 7 buffered.
 */
open class VideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), TextureView.SurfaceTextureListener {

    interface PlayStateListener {
        fun onPlayStateChanged(playState: Int)
        fun onPlayerStateChanged(playerState: Int)
    }

    companion object {
        const val STATE_ERROR = -1
        const val STATE_IDLE = 0
        const val STATE_PREPARING = 1
        const val STATE_PREPARED = 2
        const val STATE_PLAYING = 3
        const val STATE_PAUSED = 4
        const val STATE_PLAYBACK_COMPLETED = 5
        const val STATE_BUFFERING = 6
        const val STATE_BUFFERED = 7

        const val SCREEN_SCALE_CENTER_CROP = 5
    }

    private val textureView = TextureView(context).also {
        it.surfaceTextureListener = this
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }
    private var player: MediaPlayer? = null
    private var surface: Surface? = null
    private var url: String? = null
    private var mute = false
    private var looping = false
    private var speed = 1f
    private var screenScaleType = 0
    /**
     * Tells the prepared listener to start playback; pause and release clear it so a pending start
     * is dropped.
     */
    private var startOnPrepared = false
    /**
     * A position in ms saved by seekTo before the player is ready; 0 means none.
     */
    private var pendingSeek = 0L
    private var currentPlayState = STATE_IDLE
    private val stateListeners = mutableListOf<PlayStateListener>()

    /** A new url drops the player opened for the old one, so the next prepare or start opens it. */
    fun setUrl(url: String?) {
        // An unchanged url, or no player yet, leaves the state as it is.
        if (url != this.url && player != null) release()
        this.url = url
    }

    fun getCurrentPlayState(): Int = currentPlayState

    /**
     * Opens the url without starting it, so start() later plays at once.
     */
    fun prepare() {
        // Preparing or later states do nothing, so repeated calls open only one player.
        if (currentPlayState == STATE_IDLE || currentPlayState == STATE_ERROR) {
            startOnPrepared = false
            openPlayer()
        }
    }

    open fun start() {
        when (currentPlayState) {
            // Playing, buffering and buffered have no branch, so start while already playing does
            // nothing.
            STATE_PREPARED, STATE_PAUSED, STATE_PLAYBACK_COMPLETED -> startPlayer()
            // Only records the request; the prepared listener starts playback.
            STATE_PREPARING -> startOnPrepared = true
            STATE_IDLE, STATE_ERROR -> {
                startOnPrepared = true
                openPlayer()
            }
        }
    }

    fun pause() {
        // While preparing this only cancels the start request, so the player ends up prepared but
        // not playing.
        startOnPrepared = false
        if (isPlaying()) {
            player?.pause()
            setPlayState(STATE_PAUSED)
        }
    }

    fun resume() {
        // Unlike start, it neither opens a player nor restarts a completed one.
        if (currentPlayState == STATE_PAUSED || currentPlayState == STATE_PREPARED) {
            startPlayer()
        }
    }

    fun release() {
        player?.release()
        player = null
        startOnPrepared = false
        pendingSeek = 0
        // IDLE makes the next prepare or start open a fresh player.
        setPlayState(STATE_IDLE)
    }

    fun seekTo(position: Long) {
        if (isInPlaybackState()) {
            // MediaPlayer takes the position as an int of ms.
            player?.seekTo(position.toInt())
        } else {
            pendingSeek = position
        }
    }

    fun setSpeed(speed: Float) {
        this.speed = speed
        // When not playing, the rate is applied later by startPlayer.
        if (isPlaying()) applyRate(speed)
    }

    fun setMute(mute: Boolean) {
        this.mute = mute
        val volume = if (mute) 0f else 1f
        player?.setVolume(volume, volume)
    }

    fun setLooping(looping: Boolean) {
        this.looping = looping
        player?.isLooping = looping
    }

    fun setScreenScaleType(type: Int) {
        screenScaleType = type
        player?.let { fitVideo(it.videoWidth, it.videoHeight) }
    }

    fun setOnStateChangeListener(listener: PlayStateListener) {
        // Replaces every registered listener, unlike addOnStateChangeListener.
        stateListeners.clear()
        stateListeners.add(listener)
    }

    fun addOnStateChangeListener(listener: PlayStateListener) {
        if (!stateListeners.contains(listener)) stateListeners.add(listener)
    }

    fun removeOnStateChangeListener(listener: PlayStateListener) {
        stateListeners.remove(listener)
    }

    fun clearOnStateChangeListeners() {
        stateListeners.clear()
    }

    protected fun isPlaying(): Boolean =
        currentPlayState == STATE_PLAYING || currentPlayState == STATE_BUFFERING ||
            currentPlayState == STATE_BUFFERED

    protected fun currentPosition(): Long =
        if (isInPlaybackState()) player?.currentPosition?.toLong() ?: 0L else 0L

    protected fun duration(): Long =
        if (isInPlaybackState()) player?.duration?.toLong() ?: 0L else 0L

    /**
     * Plays at rate without changing the speed set through setSpeed.
     */
    protected fun applyRate(rate: Float) {
        // If the player rejects the rate, playback stays as it was instead of throwing.
        runCatching { player?.playbackParams = PlaybackParams().setSpeed(rate) }
    }

    protected fun restoreRate() {
        if (isPlaying()) applyRate(speed)
    }

    protected open fun setPlayState(state: Int) {
        currentPlayState = state
        // Iterates a copy, so a listener may add or remove listeners inside its callback.
        stateListeners.toList().forEach { it.onPlayStateChanged(state) }
    }

    /**
     * Position, duration and seeks reach MediaPlayer only once it has prepared.
     */
    private fun isInPlaybackState(): Boolean = player != null &&
        currentPlayState != STATE_IDLE && currentPlayState != STATE_ERROR &&
        currentPlayState != STATE_PREPARING

    private fun startPlayer() {
        val mp = player ?: return
        mp.start()
        setPlayState(STATE_PLAYING)
        // Applied after start, so every start plays at the speed set through setSpeed.
        applyRate(speed)
    }

    private fun openPlayer() {
        // The old player is released before a new one replaces it; a null or empty url ends in
        // ERROR with no player.
        player?.release()
        val source = url
        if (source.isNullOrEmpty()) {
            player = null
            setPlayState(STATE_ERROR)
            return
        }
        val mp = MediaPlayer()
        player = mp
        mp.setOnPreparedListener {
            setPlayState(STATE_PREPARED)
            // Seeks before starting, so playback begins at the saved position.
            if (pendingSeek > 0) mp.seekTo(pendingSeek.toInt())
            pendingSeek = 0
            if (startOnPrepared) {
                startOnPrepared = false
                startPlayer()
            }
        }
        mp.setOnCompletionListener { setPlayState(STATE_PLAYBACK_COMPLETED) }
        mp.setOnErrorListener { _, _, _ ->
            setPlayState(STATE_ERROR)
            true
        }
        mp.setOnInfoListener { _, what, _ ->
            when (what) {
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> setPlayState(STATE_BUFFERING)
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> setPlayState(STATE_BUFFERED)
            }
            false
        }
        // Resizes the texture whenever the decoder reports the video size.
        mp.setOnVideoSizeChangedListener { _, width, height -> fitVideo(width, height) }
        try {
            mp.setDataSource(source)
            // If the surface is not ready yet, onSurfaceTextureAvailable attaches it later.
            surface?.let { mp.setSurface(it) }
            mp.isLooping = looping
            // Applies the stored volume; player is already assigned, so setMute reaches the new
            // instance.
            setMute(mute)
            setPlayState(STATE_PREPARING)
            mp.prepareAsync()
        } catch (e: Exception) {
            setPlayState(STATE_ERROR)
        }
    }

    /**
     * Fits the whole video into the view, or with SCREEN_SCALE_CENTER_CROP fills the view and
     * crops the overflow.
     */
    private fun fitVideo(videoWidth: Int, videoHeight: Int) {
        if (videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0) return
        // Example: view 1080x1920, video 1920x1080: scaleX 0.5625, scaleY about 1.78. Fit takes
        // the smaller and gives 1080x607 centered; center crop takes the larger and gives about
        // 3413x1920, cutting off both sides.
        val scaleX = width.toFloat() / videoWidth
        val scaleY = height.toFloat() / videoHeight
        val scale = if (screenScaleType == SCREEN_SCALE_CENTER_CROP) maxOf(scaleX, scaleY) else minOf(scaleX, scaleY)
        textureView.layoutParams = LayoutParams(
            (videoWidth * scale).toInt(), (videoHeight * scale).toInt(), Gravity.CENTER
        )
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        // The surface is kept, so a player opened later gets it in openPlayer.
        surface = Surface(texture).also { player?.setSurface(it) }
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        // The surface is detached from the player before it is released; returning true lets the
        // TextureView release the SurfaceTexture itself.
        player?.setSurface(null)
        surface?.release()
        surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
}
