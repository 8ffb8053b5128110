/*
 * Shows a bottom-sheet picker of five fixed playback speeds. The current speed is marked selected,
 * and a tap reports the chosen speed through callback and then dismisses.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import com.tools.app.R
import com.tools.app.base.CommonDialog
import com.tools.app.databinding.DialogPlaySpeedBinding

class PlaySpeedDialog(context: Context, speed: Float, callback: (Float) -> Unit) : CommonDialog(context) {

    init {
        val binding = DialogPlaySpeedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.close.setOnClickListener { dismiss() }
        // items and allViews are parallel by index, so both must keep the same order and length.
        val items = listOf(0.75f, 1f, 1.25f, 1.5f, 2f)
        val allViews = arrayOf(binding.speed075, binding.speed1, binding.speed125, binding.speed15, binding.speed2)
        // Selection uses exact Float equality through indexOf. A speed of 1.25f gives index 2 and
        // selects speed125, while a speed not in the list, such as 1.1f, gives -1 and selects
        // nothing.
        allViews.forEachIndexed { index, view ->
            view.isSelected = items.indexOf(speed) == index
            // Reports the new speed before dismissing; closing through the close button, back or
            // an outside touch never calls callback.
            view.setOnClickListener {
                callback(items[index])
                dismiss()
            }
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.apply {
            setBackgroundDrawable(ColorDrawable())
            setWindowAnimations(R.style.BottomInAndOutStyle)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }
    }
}
