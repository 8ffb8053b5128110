package api

import android.app.Activity
import android.widget.ImageView

/**
 * What the app lends the pay SDK's screens: avatar loading, page navigation by name, its own
 * loading indicator, and a hook run when the WeChat entry activity has handled an intent.
 */
open class UiBridge(
    val loadAvatar: ((ImageView) -> Unit)? = null,
    val doNavigator: ((String) -> Unit)? = null,
    val showLoading: ((Activity) -> Unit)? = null,
    val hideLoading: ((Activity) -> Unit)? = null
) {
    open fun onWxEntryHandled() {}
}
