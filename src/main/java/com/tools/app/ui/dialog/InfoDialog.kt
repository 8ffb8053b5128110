/*
 * Declares a bottom sheet dialog that adds nothing to BottomSheetDialog.
 */
package com.tools.app.ui.dialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

class InfoDialog(context: Context) : BottomSheetDialog(context)
