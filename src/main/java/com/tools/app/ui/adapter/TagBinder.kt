/*
 * Styles a label TextView from a tag keyword. A disabled call or an unknown keyword hides the
 * view, and each known keyword shows it with its own string and background drawable.
 */
package com.tools.app.ui.adapter

import android.view.View
import android.widget.TextView
import com.tools.app.R

fun applyTag(tag: String, tagView: TextView, tagEnable: Boolean = true) {
    if (tagEnable.not()) {
        tagView.visibility = View.GONE
        return
    }
    // Clears any left icon first, so a view that earlier showed "vip" does not keep the vip3
    // drawable under another keyword.
    tagView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    when (tag) {
        "hot" -> {
            tagView.visibility = View.VISIBLE
            tagView.setText(R.string.tag_hot)
            tagView.setBackgroundResource(R.drawable.tag_hot)
        }

        "new" -> {
            tagView.visibility = View.VISIBLE
            tagView.setText(R.string.tag_new)
            tagView.setBackgroundResource(R.drawable.tag_new)
        }

        "vip" -> {
            tagView.visibility = View.VISIBLE
            // The shorter vip string is used only when the view holds Boolean true under the
            // drama_small_size tag key; any other value, or none, gives the full string.
            tagView.setText(if (tagView.getTag(R.id.drama_small_size) == true) R.string.tag_vip_simple else R.string.tag_vip)
            tagView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vip3, 0, 0, 0)
            tagView.setBackgroundResource(R.drawable.tag_vip)
        }

        "free" -> {
            tagView.visibility = View.VISIBLE
            tagView.setText(R.string.tag_free)
            tagView.setBackgroundResource(R.drawable.tag_free)
        }

        "debut" -> {
            tagView.visibility = View.VISIBLE
            tagView.setText(R.string.tag_debut)
            tagView.setBackgroundResource(R.drawable.tag_debut)
        }

        "exclusive" -> {
            tagView.visibility = View.VISIBLE
            tagView.setText(R.string.tag_exclusive)
            tagView.setBackgroundResource(R.drawable.tag_exclusive)
        }

        else -> {
            // Matching is exact and case-sensitive, so a keyword such as "Hot" also ends up hidden
            // here.
            tagView.visibility = View.GONE
        }
    }
}
