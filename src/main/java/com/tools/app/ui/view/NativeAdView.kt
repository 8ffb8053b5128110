/*
 * Shows a feed ad in a container with a flip animation, binds its text, logo, button and image or
 * video to the ad layout, and reports shows and clicks. show() flips any current child out, then
 * doShow() replaces the container's children with this view and binds the ad. The bound ad is
 * destroyed when the view leaves the window.
 */
package com.tools.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.tools.app.R
import com.tools.app.common.Reporter
import com.tools.app.common.findFragmentActivity
import com.tools.app.common.loadImage
import com.tools.app.databinding.AdLayoutBinding

class NativeAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), TTNativeAd.AdInteractionListener {

    private val binding = AdLayoutBinding.bind(View.inflate(context, R.layout.ad_layout, this))

    private val ANIMATE_DURATION = 500L

    private var ttFeedAd: TTFeedAd? = null

    init {
        binding.close.setOnClickListener {
            close()
        }
    }

    /**
     * Removes this view from its parent and also hides the parent, so the ad slot collapses; does
     * nothing when the parent is not a ViewGroup.
     */
    internal fun close() {
        (parent as? ViewGroup)?.let {
            it.removeView(this)
            it.visibility = View.GONE
        }
    }

    private fun doShow(container: FrameLayout, ad: TTFeedAd) {
        // Removing the old children detaches a previous NativeAdView, whose onDetachedFromWindow
        // destroys its ad before ttFeedAd is set below.
        container.removeAllViews()
        container.addView(this, LayoutParams(-1, -1))

        container.setTag(R.id.ad_tag_native_ad, ad)

        // Starts edge-on at -90 degrees and rotates flat over 500 ms, the second half of the flip
        // begun in show().
        rotationX = -90f
        animate().rotationX(0f).setDuration(ANIMATE_DURATION).start()

        ttFeedAd = ad

        val mediationManager = ad.mediationManager
        if (mediationManager != null && mediationManager.hasDislike()) {
            binding.close.setOnClickListener {
                findFragmentActivity(context)?.let { activity ->
                    ad.getDislikeDialog(activity)?.run {
                        setDislikeInteractionCallback(DislikeCallback(this@NativeAdView))
                    }
                    ad.getDislikeDialog(activity)?.showDislikeDialog()
                }
            }
        } else {
            binding.close.setOnClickListener {
                close()
            }
        }

        binding.adTitle.text = ad.title
        binding.adDesc.text = ad.description

        binding.adLogo.removeAllViews()
        ad.adLogo?.let { logo ->
            binding.adLogo.addView(ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setImageBitmap(logo)
            }, LayoutParams(-2, -2).apply {
                gravity = Gravity.END or Gravity.BOTTOM
            })
        }

        val btnText = ad.buttonText ?: ""
        // A missing or empty button text falls back to a fixed label chosen by interaction type,
        // with one shared label for every type other than 4 and 5.
        binding.adBtn.text = when (ad.interactionType) {
            4 -> btnText.ifEmpty { "立即下载" }
            5 -> btnText.ifEmpty { "立即拨打" }
            else -> btnText.ifEmpty { "查看详情" }
        }

        // image modes 5 and 15 are video ads, shown through the ad's own view
        if (ad.imageMode == 5
            || ad.imageMode == 15
        ) {
            binding.adVideo.removeAllViews()
            ad.adView?.let {
                binding.adVideo.addView(it, -1, -1)
            }
        } else {
            binding.adImage.loadImage(ad.imageList.firstOrNull()?.imageUrl)
        }

        val list1 = ArrayList<View>().apply {
            add(binding.adImage)
            add(binding.adVideo)
            add(binding.adTitle)
            add(binding.adDesc)
        }
        val list2 = ArrayList<View>().apply {
            add(binding.adBtn)
        }
        // Image, video, title and description are passed as click views and the button as the
        // creative view, with this view as the listener for the callbacks below.
        ad.registerViewForInteraction(this, list1, list2, this)
    }

    override fun onAdClicked(p0: View?, p1: TTNativeAd?) {
        Reporter.reportClick(
            "native",
            p1?.mediationManager?.showEcpm,
            "播放底部原生"
        )
    }

    override fun onAdCreativeClick(p0: View?, p1: TTNativeAd?) {

    }

    /**
     * Reports only when the SDK passes an ad, using its mediation eCPM when there is one.
     */
    override fun onAdShow(ttNativeAd: TTNativeAd?) {
        ttNativeAd ?: return
        Reporter.reportShow(
            "native",
            ttNativeAd.mediationManager?.showEcpm,
            "播放底部原生"
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ttFeedAd?.destroy()
        ttFeedAd = null
    }

    fun show(container: FrameLayout, ad: TTFeedAd) {
        // An existing child rotates to 90 degrees while doShow() waits the same 500 ms, so the new
        // ad swings in as the old one finishes; an empty container gets the ad at once.
        val oldChild = container.getChildAt(0)
        if (oldChild != null) {
            oldChild.run { animate() }
                .rotationX(90f)
                .setDuration(ANIMATE_DURATION)
                .start()
            container.postDelayed({ doShow(container, ad) }, ANIMATE_DURATION)
        } else {
            doShow(container, ad)
        }
    }
}
