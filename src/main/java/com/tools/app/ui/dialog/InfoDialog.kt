package com.tools.app.ui.dialog

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Declares no members of its own; all behaviour comes from BottomSheetDialog.
 */
class InfoDialog protected constructor() : BottomSheetDialog(null)
