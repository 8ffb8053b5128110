/*
 * Base fragment that records its host activity, runs a one-time first-resume hook and can overlay
 * a 36dp loading animation on its root view. onFirstResume and onVisible run together on the first
 * onResume only. After that, onVisible runs only when the fragment is shown again through
 * onHiddenChanged. showLoadingView creates the loading view lazily, and removeLoadingView or
 * onDestroyView drops it, so the next show builds a new one.
 */
package com.tools.app.base

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.core.business.view.loading.DJXDoubleColorBallAnimationView
import com.tools.app.common.dpToPxInt
import com.tools.app.common.removeFromParent

/**
 * Fragment基类
 */
open class BaseFragment : Fragment() {

    /**
     * Set in onAttach; reading it before then throws, and a host that is not a ComponentActivity
     * makes the cast fail.
     */
    protected lateinit var activity: ComponentActivity

    private var hasResumed: Boolean = false

    private var loadingView: DJXDoubleColorBallAnimationView? = null

    open fun onFirstResume() {

    }

    open fun onVisible() {

    }

    fun showLoadingView() {
        // Does nothing until the fragment has a root view that is a ViewGroup.
        val parentView = view as? ViewGroup ?: return
        if (loadingView == null) {
            loadingView = DJXDoubleColorBallAnimationView(activity)
            when (parentView) {
                is ConstraintLayout -> {
                    val lp = ConstraintLayout.LayoutParams(36.dpToPxInt(), 36.dpToPxInt()).apply {
                        topToTop = ConstraintSet.PARENT_ID
                        bottomToBottom = ConstraintSet.PARENT_ID
                        startToStart = ConstraintSet.PARENT_ID
                        endToEnd = ConstraintSet.PARENT_ID
                        // A bias of 0.4 places the view a little above the vertical centre.
                        verticalBias = 0.4f
                    }
                    parentView.addView(loadingView, lp)
                }

                is FrameLayout -> {
                    val lp = FrameLayout.LayoutParams(36.dpToPxInt(), 36.dpToPxInt()).apply {
                        gravity = Gravity.CENTER
                    }
                    parentView.addView(loadingView, lp)
                }

                else -> {
                    // Plain params leave placement to the parent layout.
                    val lp = ViewGroup.LayoutParams(36.dpToPxInt(), 36.dpToPxInt())
                    parentView.addView(loadingView, lp)
                }
            }
        }
        loadingView?.visibility = View.VISIBLE
    }

    fun removeLoadingView() {
        loadingView?.removeFromParent()
        loadingView = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view goes away with the destroyed hierarchy; clearing the field makes the next root
        // view get a new one.
        loadingView = null
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as ComponentActivity
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onVisible()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!hasResumed) {
            hasResumed = true
            onFirstResume()
            onVisible()
        }
    }
}
