/*
 * Supplies the views for the home text flipper. Each item is a single-line, 12dp grey TextView
 * showing a drama title, and tapping the flipper opens SearchActivity with that title as the
 * keyword.
 */
package com.tools.app.ui

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.tools.app.common.appColor
import com.tools.app.db.Drama
import com.tools.app.ui.view.TextFlipper

internal class DramaTextAdapter(
    private val fragment: HomeFragment
) : TextFlipper.FlipperAdapter {
    override fun createView(context: Context): View {
        return TextView(context).apply {
            // The size is in dp, so it does not follow the user's font scale.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(com.tools.app.R.color.color_99.appColor)
            // Long titles stay on one line and end with an ellipsis.
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    override fun bindView(
        view: View,
        index: Int,
        data: Any
    ) {
        val textView = view as TextView
        textView.text = (data as Drama).title
        // The listener goes on the whole flipper, not the item view, and each bind replaces it, so
        // a tap searches the title of the view bound most recently.
        fragment.binding.textFlipper.setOnClickListener {
            onSearchClick(fragment, textView, it)
        }
    }

    private fun onSearchClick(
        fragment: HomeFragment,
        textView: TextView,
        it: View
    ) {
        // Surrounding whitespace is trimmed before the title becomes the search keyword.
        val keyword = textView.text.toString().trim()
        SearchActivity.start(fragment.requireActivity(), keyword)
    }
}
