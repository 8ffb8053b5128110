/*
 * Hosts one native ad card as a single-item adapter. The container of the latest bound row is kept
 * in adView, so callers can later refresh it with showNativeAd or release it with destroyAd.
 * Loading on both paths is gated by AdHelper.runIfIntervalElapsed.
 */
package com.tools.app.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.AdHelper
import com.tools.app.common.clipRoundRect
import com.tools.app.databinding.ItemAdBinding

class AdAdapter(val lifecycleOwner: LifecycleOwner, private val page: String?) : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemAdBinding>>() {

    /**
     * Null until the first bind, and destroyAd and showNativeAd do nothing while it is null.
     */
    private var adView: FrameLayout? = null

    fun destroyAd() {
        adView?.let {
            AdHelper.destroyNativeAd(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolderWithBinding<ItemAdBinding> {
        val binding = ItemAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding) {
            it.adView.clipRoundRect(10f)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemAdBinding>, position: Int) {
        adView = holder.binding.adView
        // Tags the container with the page name, which may be null, under R.id.ad_tag_page.
        adView?.setTag(R.id.ad_tag_page,page)
        AdHelper.runIfIntervalElapsed(holder.binding.adView) {
            // On bind, the ad is shown only when the lifecycle owner is at least STARTED.
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                AdHelper.showCardNative(holder.binding.adView)
            }
        }
    }

    fun showNativeAd() {
        adView?.let { view ->
            AdHelper.runIfIntervalElapsed(view) {
                Log.e("TTMediation","触发刷新卡片广告")
                AdHelper.showCardNative(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return 1
    }
}
