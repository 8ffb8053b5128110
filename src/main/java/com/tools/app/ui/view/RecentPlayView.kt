/*
 * Shows a card for a recently watched drama and reports its dismissal through a callback.
 */
package com.tools.app.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tools.app.R
import androidx.core.view.isVisible
import com.tools.app.common.loadImage
import com.tools.app.common.setClickListeners
import com.tools.app.ui.DramaDetailActivity
import com.tools.app.databinding.LayoutRecentPlayBinding
import com.tools.app.db.Drama

class RecentPlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding = LayoutRecentPlayBinding.bind(
        inflate(context, R.layout.layout_recent_play, this)
    )

    /**
     * A null drama hides the card and calls onDismiss(false); otherwise the root and watch button
     * open the drama's detail page, and close hides the card after calling onDismiss(true).
     */
    fun setData(drama: Drama?, onDismiss: (byClose: Boolean) -> Unit) {
        if (drama == null) {
            onDismiss(false)
            isVisible = false
            return
        }
        binding.apply {
            setClickListeners(root, watch) { _ ->
                DramaDetailActivity.start(context, drama)
            }
            close.setOnClickListener {
                onDismiss(true)
                isVisible = false
            }
            cover.loadImage(drama.coverImage)
            name.text = drama.title
            // drama.rank fills the episode text through the recently_watch_episode string
            // resource.
            episode.text = resources.getString(R.string.recently_watch_episode, drama.rank)
        }
    }
}
