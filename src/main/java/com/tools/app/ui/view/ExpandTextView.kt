/*
 * Shows a string cut to a set number of lines ending in an expand label, and swaps to the full
 * string plus a collapse label when tapped. setOriginalText sets the text and line limit, then
 * initTextSpan reads the laid-out lines, builds partSpan and allSpan, and shows partSpan. Each
 * span is clickable over its whole length, so a tap anywhere on the text switches between them.
 */
package com.tools.app.ui.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.tools.app.R
import com.tools.app.common.appColor

class ExpandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val EXPAND = "展开"
    private val CLOSE = "收起"

    private var partSpan: SpannableStringBuilder = SpannableStringBuilder()
    private var allSpan: SpannableStringBuilder = SpannableStringBuilder()

    private var hasSetText = false
    private var customExpandClick: (() -> Unit)? = null

    init {
        // Hidden until initTextSpan runs, so the uncut text is not shown before truncation.
        visibility = View.INVISIBLE
        movementMethod = LinkMovementMethod.getInstance()
        setHighlightColor(Color.TRANSPARENT)
    }

    /**
     * Colors only the label from startIndex to the end, but the click span covers every character.
     */
    private fun initSpan(span: SpannableStringBuilder, startIndex: Int, click: () -> Unit) {
        val length = span.length
        span.setSpan(
            ForegroundColorSpan(R.color.white_50.appColor),
            startIndex,
            length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        span.setSpan(CallbackClickableSpan(click), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }

    private fun initTextSpan(text: String) {
        val currentLayout = layout
        val lineCount = currentLayout?.lineCount ?: 0
        // Example: five laid-out lines with maxLines 2 keep the text up to getLineEnd(1). The last
        // three of those characters are swapped for "...", and EXPAND is appended.
        if (currentLayout != null && lineCount > maxLines) {
            var currentIndex = 0
            var partText = ""
            repeat(this.maxLines) { lineIndex ->
                val lineStart = currentIndex
                currentIndex = currentLayout.getLineEnd(lineIndex)
                partText += text.substring(lineStart, currentIndex)
            }

            //展开
            val partExpandText = "..." + EXPAND
            partSpan =
                SpannableStringBuilder(partText.removeRange(currentIndex - 3, currentIndex)
                    .toString() + partExpandText)
            initSpan(partSpan, partSpan.length - EXPAND.length) {
                // A custom handler replaces the built-in expand. Without one, the line limit is
                // lifted so allSpan shows in full.
                val click = customExpandClick
                if (click != null) {
                    click()
                } else {
                    maxLines = Int.MAX_VALUE
                    setText(allSpan)
                }
            }

            //收起
            allSpan = SpannableStringBuilder(text + CLOSE)
            initSpan(allSpan, allSpan.length - CLOSE.length) {
                // maxLines stays unlimited here, since partSpan is already cut to the kept lines.
                setText(partSpan)
            }
            setText(partSpan)
            visibility = View.VISIBLE
        } else {
            visibility = View.VISIBLE
        }
    }

    /**
     * On the first call there may be no layout yet, so span building is posted to run after
     * layout. It is skipped if the text changed in the meantime. Later calls build the spans at
     * once from the current layout.
     */
    fun setOriginalText(text: String, maxLines: Int, expandClick: (() -> Unit)? = null) {
        customExpandClick = expandClick

        setMaxLines(maxLines)
        setText(text)
        if (hasSetText.not()) {
            hasSetText = true
            post {
                if (this@ExpandTextView.text.toString() == text) {
                    initTextSpan(text)
                }
            }
        } else {
            initTextSpan(text)
        }
    }

    class CallbackClickableSpan(private val click: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            click()
        }

        /**
         * Not calling super keeps ClickableSpan's link color off, so the label keeps its
         * ForegroundColorSpan color.
         */
        override fun updateDrawState(ds: TextPaint) {
            // 解决点击后背景色的问题
            ds.bgColor = Color.TRANSPARENT
            //去掉下划线
            ds.isUnderlineText = false
        }
    }
}
