package com.tools.app.ui.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager that snaps one full-size item per page and tells its listener when the
 * first page is laid out, when a page leaves the screen and when a scroll or a jump settles on a page.
 */
class ViewPagerLayoutManager(context: Context, orientation: Int) :
    LinearLayoutManager(context, orientation, false) {

    interface OnPageChangeListener {
        fun onInitComplete(position: Int)
        fun onPageRelease(isNext: Boolean, position: Int)
        fun onPageChanged(position: Int, isNext: Boolean, isBottom: Boolean)
    }

    private val snapHelper = PagerSnapHelper()
    private var listener: OnPageChangeListener? = null

    // Sign of the last scroll step: 0 or more is towards the next page.
    private var drift = 0

    // The page a jump goes to, reported as a settled page once the layout that places it completes.
    private var jumpTarget = RecyclerView.NO_POSITION

    private val childAttachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            if (childCount == 1) {
                listener?.onInitComplete(getPosition(view))
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            listener?.onPageRelease(drift >= 0, getPosition(view))
        }
    }

    fun setOnPageChangeListener(listener: OnPageChangeListener) {
        this.listener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        snapHelper.attachToRecyclerView(view)
        view.addOnChildAttachStateChangeListener(childAttachListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        view.removeOnChildAttachStateChangeListener(childAttachListener)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state != RecyclerView.SCROLL_STATE_IDLE) return
        val snapView = snapHelper.findSnapView(this) ?: return
        val position = getPosition(snapView)
        listener?.onPageChanged(position, drift >= 0, position == itemCount - 1)
    }

    override fun scrollToPosition(position: Int) {
        drift = position - findFirstVisibleItemPosition()
        jumpTarget = position
        super.scrollToPosition(position)
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        val position = jumpTarget
        jumpTarget = RecyclerView.NO_POSITION
        if (position != RecyclerView.NO_POSITION && findViewByPosition(position) != null) {
            listener?.onPageChanged(position, drift >= 0, position == itemCount - 1)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        drift = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        drift = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }
}
