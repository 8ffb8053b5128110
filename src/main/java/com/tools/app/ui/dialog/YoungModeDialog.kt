/*
 * Shows a full-width bottom sheet about young mode that slides in and out with
 * BottomInAndOutStyle. The openYoung button either opens YoungModePwdActivity or shows a custom
 * toast, and close and ok just dismiss. A coroutine started in init subscribes to FlowEvents2 on
 * FlowBus through the host FragmentActivity, so a posted event closes the sheet.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import com.tools.app.AppContext
import com.tools.app.FlowEvents2
import com.tools.app.R
import com.tools.app.base.CommonDialog
import com.tools.app.common.dpToPxInt
import com.tools.app.common.findFragmentActivity
import com.tools.app.common.isAppStoreStrategy
import com.tools.app.common.isFeatureDisabled
import com.tools.app.common.parseHexColor
import com.tools.app.common.setGradientColors
import com.tools.app.databinding.DialogYoungModeBinding
import com.tools.app.flowbus.FlowBus
import com.tools.app.ui.YoungModePwdActivity

class YoungModeDialog(context: Context) : CommonDialog(context) {
    init {
        val binding = DialogYoungModeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The title text is painted with a gradient between the two parsed hex colors.
        binding.title.setGradientColors("#BE966B".parseHexColor(), "#573232".parseHexColor())
        binding.openYoung.setOnClickListener {
            // Young mode is offered in a store build under review: the password screen turns it
            // on. Other builds only tell so in a toast.
            if (isAppStoreStrategy() && isFeatureDisabled()) {
                YoungModePwdActivity.start(context, true)
            } else {
                showYoungModeToast()
            }
        }
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.ok.setOnClickListener {
            dismiss()
        }

        window?.apply {
            setBackgroundDrawable(ColorDrawable())
            setWindowAnimations(R.style.BottomInAndOutStyle)
            // The edited params are assigned back to the window, because Window applies layout
            // changes when its attributes are set.
            attributes.also {
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.height = WindowManager.LayoutParams.WRAP_CONTENT
                it.gravity = Gravity.BOTTOM
                attributes = it
            }
        }
        applyNavigationBarColor(Color.WHITE)
        applyNavigationBarPadding(binding.panel)

        // If no FragmentActivity is found for context, nothing subscribes and the sheet never
        // closes on FlowEvents2.
        launch {
            findFragmentActivity(context)?.let {
                // The observer is bound to the activity's lifecycle at CREATED, not to the dialog,
                // so it can outlive a dismissal.
                FlowBus.observeEvent(it, FlowEvents2, lifecycleState = Lifecycle.State.CREATED) {
                    dismiss()
                }
            }
        }
    }

    /**
     * Builds a long toast whose default view is replaced by the base module's view_toast layout,
     * with the message set into toast_content.
     */
    private fun showYoungModeToast() {
        val toast = Toast.makeText(AppContext.context, context.getString(R.string.young_mode_toast), Toast.LENGTH_LONG)
        val toastView = LayoutInflater.from(AppContext.context).inflate(com.tools.app.base.R.layout.view_toast, null)
        toastView.findViewById<TextView>(com.tools.app.base.R.id.toast_content).text = context.getString(R.string.young_mode_toast)
        toast?.view = toastView
        // The toast is anchored to the bottom and raised by 100 dp converted to pixels.
        toast?.setGravity(Gravity.BOTTOM, 0, 100.dpToPxInt())
        toast?.show()
    }
}
