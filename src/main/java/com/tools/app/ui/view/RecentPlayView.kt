package com.tools.app.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tools.app.R
import com.tools.app.common.hide
import com.tools.app.common.loadImage
import com.tools.app.common.setClickListeners
import com.tools.app.common.showDramaDetail
import com.tools.app.databinding.LayoutRecentPlayBinding
import com.tools.app.db.Drama

class RecentPlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding = LayoutRecentPlayBinding.bind(
        inflate(context, R.layout.layout_recent_play, this)
    )

    /**
     * A null drama reports a dismissal with byClose = false and hides the view. The close button
     * reports true. Both the whole card and the watch button open the drama detail.
     */
    fun setData(drama: Drama?, onDismiss: (byClose: Boolean) -> Unit) {
        if (drama == null) {
            onDismiss(false)
            hide()
            return
        }
        binding.apply {
            setClickListeners(root, watch) { _ ->
                context.showDramaDetail(drama)
            }
            close.setOnClickListener {
                onDismiss(true)
                hide()
            }
            cover.loadImage(drama.coverImage)
            name.text = drama.title
            // drama.rank fills the episode number in the format string.
            episode.text = resources.getString(R.string.recently_watch_episode, drama.rank)
        }
    }
}
