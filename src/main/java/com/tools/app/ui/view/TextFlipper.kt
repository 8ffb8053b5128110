/*
 * Cycles text items through a ViewFlipper using just two child views, which are rebound as they
 * scroll in. setData stores a copy of the items, recreates the two children from the adapter and
 * resets the position. Each time the bottom-in animation starts on the incoming child, its
 * listener binds the next item into that child.
 */
package com.tools.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ViewFlipper
import com.tools.app.R

class TextFlipper(context: Context, attrs: AttributeSet) : ViewFlipper(context, attrs) {
    private val list: MutableList<Any> = ArrayList()
    private var adapter: FlipperAdapter? = null
    /**
     * Position of the next item to bind; it keeps growing and is wrapped only when it is used.
     */
    private var index = 0

    init {
        initAnimation()
    }

    private fun initAnimation() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_bottom_in)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                if (list.isEmpty()) {
                    return
                }
                try {
                    val childAt = getChildAt(displayedChild)
                    // Wrapping here also covers a shorter list set after index has advanced; with
                    // three items, binding goes 0, 1, 2, 0.
                    index %= list.size
                    adapter?.bindView(childAt, index, list[index])
                    index++
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        inAnimation = animation
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_top_out)
        displayedChild = 0
    }

    fun setData(list: List<Any>, adapter: FlipperAdapter) {
        this.list.clear()
        this.list.addAll(list)
        removeAllViews()
        // An empty list leaves no children and keeps the old adapter, and the animation listener
        // then binds nothing.
        if (list.isEmpty()) {
            return
        }
        this.adapter = adapter
        addView(adapter.createView(context))
        addView(adapter.createView(context))
        index = 0
        displayedChild = 0
    }

    interface FlipperAdapter {
        fun createView(context: Context): View

        fun bindView(view: View, index: Int, data: Any)
    }
}
