/*
 * A ConstraintLayout that shows one of three states picked by an integer status: hidden, a loading
 * indicator, or an empty state with icon, tips text and an optional retry button. The retry button
 * forwards clicks to the listener given to setOnRetryListener, and whether that listener exists
 * decides if the button appears in the empty state. The tips colour is chosen when the view is
 * attached, from the background's lightness. Callers read the status values through the companion
 * getters.
 */
package com.tools.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tools.app.base.R
import com.tools.app.base.databinding.LayoutEmptyViewBinding
import com.tools.app.common.isBackgroundLight

class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until setOnRetryListener is called; setStatus checks for null to decide whether
     * the empty state shows the retry button.
     */
    private var mOnRetryListener: (() -> Unit)? = null
    private val mBinding: LayoutEmptyViewBinding
    private var mStatus = STATUS_IDLE

    init {
        // Passing this as the parent attaches the inflated children directly to this layout.
        mBinding = LayoutEmptyViewBinding.inflate(LayoutInflater.from(context), this)
        mStatus = STATUS_IDLE
        // The listener field is read at click time, so a listener set after construction still
        // receives clicks.
        mBinding.retryButton.setOnClickListener {
            mOnRetryListener?.invoke()
        }
        // The view starts out GONE until a loading or empty status is set.
        setStatus(STATUS_IDLE)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs on every attach, so a colour set earlier through setTipsColor is overwritten
        // here.
        if (isBackgroundLight()) {
            mBinding.tipsView.setTextColor(ContextCompat.getColor(context, R.color.black_60))
        } else {
            mBinding.tipsView.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    fun setButtonText(str: String) {
        mBinding.retryButton.setText(str)
    }

    fun setButtonVisible(visible: Boolean) {
        mBinding.retryButton.visibility = if (visible) VISIBLE else GONE
    }

    fun setIcon(res: Int) {
        mBinding.iconView.setImageResource(res)
    }

    /**
     * Shows the button at once, even while loading or idle; a later empty status keeps it visible
     * because the listener is now non-null.
     */
    fun setOnRetryListener(listener: () -> Unit) {
        mBinding.retryButton.visibility = VISIBLE
        mOnRetryListener = listener
    }

    /**
     * Any value other than 0, 1 or 2 only stores the status. Idle hides the whole view but leaves
     * each child's visibility as it was last set.
     */
    fun setStatus(status: Int) {
        mStatus = status
        if (mStatus == STATUS_LOADING) {
            visibility = VISIBLE
            mBinding.loadingView.visibility = VISIBLE
            mBinding.iconView.visibility = GONE
            mBinding.tipsView.visibility = GONE
            mBinding.retryButton.visibility = GONE
        } else if (mStatus == STATUS_EMPTY) {
            visibility = VISIBLE
            mBinding.loadingView.visibility = GONE
            mBinding.iconView.visibility = VISIBLE
            mBinding.tipsView.visibility = VISIBLE
            mBinding.retryButton.visibility = if (mOnRetryListener != null) VISIBLE else GONE
        } else if (mStatus == STATUS_IDLE) {
            visibility = GONE
        }
    }

    fun setTips(str: String) {
        mBinding.tipsView.text = str
    }

    fun setTipsColor(color: Int) {
        mBinding.tipsView.setTextColor(color)
    }

    companion object {
        val emptyStatus: Int
            get() = STATUS_EMPTY

        /**
         * The constants are private and exposed only through the getters; for example, emptyStatus
         * returns 1.
         */
        private val STATUS_EMPTY = 1
        val idleStatus: Int
            get() = STATUS_IDLE

        private val STATUS_IDLE = 0

        private val STATUS_LOADING = 2

        val loadingStatus: Int
            get() = STATUS_LOADING
    }
}
