/*
 * Shows a full-screen, non-cancelable loading dialog whose progress bar fills on a simulated clock
 * and then dismisses itself after a fixed timeout. The init block launches a flow from getScope()
 * that drives the bar, onStart schedules the dismiss on the shared main handler, and onStop
 * cancels it.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.tools.app.AppContext
import com.tools.app.base.CommonDialog
import com.tools.app.databinding.DialogLoadingProgressBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/** 阻断加载进度弹窗 */
class LoadingProgressDialog(context: Context) : CommonDialog(context) {

  /**
   * Serves as both the progress span and the auto-dismiss delay, in milliseconds.
   */
  private val timeoutMillis = 10000L
  private val dismissTask = Runnable { dismiss() }

  init {
    val binding = DialogLoadingProgressBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.progressBar.isEnabled = false
    setCanceledOnTouchOutside(false)
    setCancelable(false)
    window?.apply {
      setWindowAnimations(0)
      setBackgroundDrawable(ColorDrawable())
      setGravity(Gravity.CENTER)
      setLayout(MATCH_PARENT, MATCH_PARENT)
    }
    // Simulated progress: advances every 30 ms until the timeout is reached
    getScope().launch {
      flow {
            // The bar starts at 3% because of the 300 start, and i=5000 maps to 50%.
            for (i in 300..timeoutMillis step 30) {
              emit(i)
              delay(30)
            }
          }
          .onEach { binding.progressBar.progress = (100f * it / timeoutMillis).roundToInt() }
          .catch { binding.progressBar.progress = 100 }
          .collect()
    }
  }

  override fun onStart() {
    super.onStart()
    // Removing the callback first leaves only one pending dismiss if onStart runs again.
    AppContext.mainHandler.removeCallbacks(dismissTask)
    AppContext.mainHandler.postDelayed(dismissTask, timeoutMillis)
  }

  override fun onStop() {
    super.onStop()
    AppContext.mainHandler.removeCallbacks(dismissTask)
  }
}
