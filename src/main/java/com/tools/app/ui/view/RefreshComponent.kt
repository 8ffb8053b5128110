/*
 * Acts as a load-more footer for SmartRefreshLayout, showing either a centered loading animation
 * or a no-more-data label. setNoMoreData() records the layout's flag and switches between the two,
 * onStateChanged() applies that choice again whenever a pull starts, and onFinish() hides the
 * animation when loading ends. The remaining callbacks are left empty.
 */
package com.tools.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.djx.core.business.view.loading.DJXDoubleColorBallAnimationView
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tools.app.R
import com.tools.app.common.appColor
import com.tools.app.common.dpToPxInt
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class RefreshComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), RefreshFooter {

    private val loadingView = DJXDoubleColorBallAnimationView(context)
    private val noMore = TextView(context)

    /**
     * Null until the layout first calls setNoMoreData(); onStateChanged() treats null like false
     * and shows the animation.
     */
    private var noMoreData: Boolean? = null

    init {
        // Padding of 10 dp at top and bottom surrounds the 36 dp animation and the label.
        setPadding(0, 10.dpToPxInt(), 0, 10.dpToPxInt())


        addView(loadingView, LayoutParams(36.dpToPxInt(), 36.dpToPxInt()).apply {
            gravity = Gravity.CENTER
        })

        noMore.setTextColor(R.color.color_99.appColor)
        noMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        noMore.setText(R.string.no_more_data)
        // Hidden until no more data is reported.
        noMore.visibility = View.GONE
        addView(noMore, LayoutParams(-2, -2).apply {
            gravity = Gravity.CENTER
        })
    }

    /**
     * Returning 0 asks for no extra delay before the layout closes the footer; the animation comes
     * back on the next pull unless no more data has been set.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        loadingView.visibility = View.GONE
        return 0
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    /**
     * Returning true tells the layout that this footer shows the no-more-data state itself.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.noMoreData = noMoreData
        if (noMoreData) {
            loadingView.visibility = View.GONE
            noMore.visibility = View.VISIBLE
        } else {
            loadingView.visibility = View.VISIBLE
            noMore.visibility = View.GONE
        }
        return true
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        when (newState) {
            // Refresh and load pulls both sync the two views again, since onFinish() may have
            // hidden the animation; other states leave them as they are.
            RefreshState.PullDownToRefresh, RefreshState.PullUpToLoad -> {
                if (noMoreData == true) {
                    loadingView.visibility = View.GONE
                    noMore.visibility = View.VISIBLE
                } else {
                    loadingView.visibility = View.VISIBLE
                    noMore.visibility = View.GONE
                }
            }

            else -> {}
        }
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.FixedFront
    }

    /**
     * Returning false declines the layout's request to open the footer automatically.
     */
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

    override fun onInitialized(
        kernel: RefreshKernel,
        height: Int,
        maxDragHeight: Int
    ) {

    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun setPrimaryColors(vararg colors: Int) {}
}
