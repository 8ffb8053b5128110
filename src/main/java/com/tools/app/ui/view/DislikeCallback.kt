/*
 * Closes the given native ad view once the user picks a dislike reason; cancel and show do
 * nothing.
 */
package com.tools.app.ui.view

import com.bytedance.sdk.openadsdk.TTAdDislike

class DislikeCallback(private val view: NativeAdView) : TTAdDislike.DislikeInteractionCallback {
    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
        view.close()
    }

    override fun onCancel() {
    }

    override fun onShow() {
    }
}
