package com.tools.app.ui.view.player.custom.exo

import android.content.Context
import android.util.AttributeSet
import com.tools.app.ui.view.player.player.VideoView

/**
 * The preview player of the banner drama row.
 */
class ExoVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : VideoView(context, attrs)
