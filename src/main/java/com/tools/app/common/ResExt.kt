/*
 * Resolves string resource ids to text through the application-wide context.
 */
package com.tools.app.common

import androidx.annotation.StringRes
import com.tools.app.AppContext

fun getStringById(@StringRes id: Int): String = AppContext.get().getString(id)
