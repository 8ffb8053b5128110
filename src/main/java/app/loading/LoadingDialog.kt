/*
 * Shows a non-cancelable loading dialog in one of two styles: style 0 spins an icon with an
 * endless rotation, and any other style shows a separate ball view instead. Each start rearms a
 * 30-second timer that dismisses the dialog, and stop cancels both the animation and the timer, so
 * a dialog shown again gets a fresh timeout. The style is read only in onStart, so setStyle, which
 * returns the dialog for chaining, must be called before show.
 */
package app.loading

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.tools.app.base.CommonDialog
import com.tools.app.base.databinding.DialogLoadingBinding

class LoadingDialog(context: Context) : CommonDialog(context) {
    private val binding = DialogLoadingBinding.inflate(layoutInflater)
    /**
     * Bound to the main looper so the timeout dismiss runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val dismissRunnable = Runnable {
        dismiss()
    }

    private var animator: ObjectAnimator? = null
    private var style = 0

    init {
        setContentView(binding.root)
        window?.run {
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A transparent drawable replaces the default window background, so only the content
            // view shows.
            setBackgroundDrawable(ColorDrawable())
            setWindowAnimations(0)
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * A null text leaves the current text unchanged.
     */
    fun setLoadingText(loadingText: String?) {
        loadingText?.let {
            binding.loadingText.text = it
        }
    }

    fun setStyle(style: Int): LoadingDialog {
        this.style = style
        return this
    }

    override fun onStart() {
        super.onStart()
        if(style == 0) {
            // The animator is created once and reused on later starts.
            if (animator == null) {
                animator =
                    ObjectAnimator.ofFloat(binding.loading, View.ROTATION, 0f, 360f)
                        .apply {
                            duration = 2000
                            interpolator = LinearInterpolator()
                            repeatMode = ValueAnimator.RESTART
                            repeatCount = ValueAnimator.INFINITE
                        }
            }
            animator?.start()
            binding.loading.visibility = View.VISIBLE
            binding.loadingBall.visibility = View.GONE
        } else {
            binding.loadingBall.visibility = View.VISIBLE
            binding.loading.visibility = View.GONE
        }
        // Dismiss automatically if loading takes too long
        handler.removeCallbacks(dismissRunnable)
        // The removal just above keeps at most one dismiss pending when onStart runs repeatedly.
        handler.postDelayed(dismissRunnable, 30_000L)
    }

    override fun onStop() {
        super.onStop()
        animator?.cancel()
        handler.removeCallbacks(dismissRunnable)
    }

    companion object
}
