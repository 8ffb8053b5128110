/*
 * Shows a bottom-sheet menu of extra actions for one drama. Its report button opens ReportActivity
 * for that drama, and a view-ICP button shows the drama's icpNumber in a toast. The close and
 * cancel buttons both just dismiss.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.tools.app.R
import com.tools.app.base.CommonDialog
import com.tools.app.common.showToast
import com.tools.app.databinding.DialogPlayMoreBinding
import com.tools.app.db.Drama
import com.tools.app.ui.ReportActivity

class PlayMoreDialog(context: Context, drama: Drama) : CommonDialog(context) {

    init {
        val binding = DialogPlayMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.close.setOnClickListener { dismiss() }
        binding.cancel.setOnClickListener { dismiss() }
        // Starts ReportActivity without dismissing the dialog, so the dialog stays open behind it.
        binding.report.setOnClickListener {
            ReportActivity.start(context, drama)
        }
        binding.viewIcp.setOnClickListener {
            // orEmpty keeps the toast call non-null, although the button is hidden below whenever
            // icpNumber is null or empty.
            showToast(drama.icpNumber.orEmpty())
        }
        binding.viewIcp.visibility = if (drama.icpNumber.isNullOrEmpty()) View.GONE else View.VISIBLE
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
