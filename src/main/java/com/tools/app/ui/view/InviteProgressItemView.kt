/*
 * One tier cell of the invite progress row, showing the tier's name, its invite count and a check
 * image for whether it is reached.
 */
package com.tools.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.InviteProgress
import com.tools.app.R
import com.tools.app.databinding.ViewInviteProgressItemBinding

class InviteProgressItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private lateinit var binding: ViewInviteProgressItemBinding

    init {
        // The layout is inflated into this view itself, so the binding binds to this rather than
        // to a separate root.
        View.inflate(context, R.layout.view_invite_progress_item, this)
        binding = ViewInviteProgressItemBinding.bind(this)
    }

    fun setComplete(yes: Boolean) {
        binding.check.setImageResource(
            if (yes) {
                R.drawable.invite_progress_yes
            } else {
                R.drawable.invite_progress_no
            }
        )
    }

    fun setData(data: InviteProgress) {
        binding.name.text = data.name
        // A need of exactly one gets a different label wording than every larger count.
        binding.count.text = if (data.needInviteCount == 1) {
            "邀${data.needInviteCount}人\n获得"
        } else {
            "邀${data.needInviteCount}人\n额外获得"
        }
    }
}
