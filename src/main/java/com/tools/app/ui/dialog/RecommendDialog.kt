/*
 * Shows a cancellable full-screen dialog that recommends three dramas, with a native feed ad
 * loaded when it appears. FlowEvents3 is posted with false on show and true on dismiss, so
 * listeners can pause while the dialog is visible. Tapping a drama card closes the host activity
 * and opens that drama's detail screen. The "more" button closes the host and opens MainActivity
 * on the "DRAW" tab.
 */
package com.tools.app.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.tools.app.FlowEvents3
import com.tools.app.R
import com.tools.app.base.CommonDialog
import com.tools.app.common.AdHelper
import com.tools.app.common.findFragmentActivity
import com.tools.app.common.getStringById
import com.tools.app.common.loadImage
import com.tools.app.ui.DramaDetailActivity
import com.tools.app.databinding.DialogRecommendBinding
import com.tools.app.databinding.LayoutDramaBinding
import com.tools.app.db.DramaMapper
import com.tools.app.flowbus.FlowBus
import com.tools.app.ui.MainActivity
import com.tools.app.utils.SpanUtils
import app.api.Drama2

class RecommendDialog(
    val activity: FragmentActivity,
    private val list: List<Drama2>
) : CommonDialog(activity) {

    init {
        val binding = DialogRecommendBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.close.setOnClickListener {
            dismiss()
        }

        // The title text has an image placed between its two text parts, with nine spaces on each
        // side of the image.
        binding.desc.text = SpanUtils()
            .append(context.getString(R.string.recommend_title_part1, 3))
            .appendSpace(9)
            .appendImage(R.drawable.recommend_title, 0)
            .appendSpace(9)
            .append(getStringById(R.string.recommend_title_part3))
            .create()

        binding.more.setOnClickListener {
            dismiss()
            // The host activity is finished before MainActivity starts, so the user lands on the
            // tab rather than going back to this screen.
            activity.finish()
            MainActivity.startWithTab(context, "DRAW")
        }

        binding.continueWatch.setOnClickListener {
            dismiss()
        }

        // With fewer than three items, no card is bound and all three keep their layout defaults.
        if (list.size >= 3) {
            bindDrama(binding.drama1, list[0])
            bindDrama(binding.drama2, list[1])
            bindDrama(binding.drama3, list[2])
        }

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        window?.apply {
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.CENTER)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        setOnShowListener {
            FlowBus.post(FlowEvents3, false)
            // A null or empty ad list leaves adContainer unfilled.
            AdHelper.loadFeedAd2(activity, context.getString(R.string.native_sid)) { ads ->
                ads?.removeFirstOrNull()?.let { ad ->
                    binding.adContainer.setTag(R.id.ad_tag_page, "好剧推荐弹窗")
                    AdHelper.showNativeAd(binding.adContainer, ad)
                }
            }
        }

        setOnDismissListener {
            FlowBus.post(FlowEvents3, true)
        }
    }

    private fun bindDrama(binding: LayoutDramaBinding, shortPlay: Drama2) {
        binding.cover.loadImage(shortPlay.coverImage)

        binding.title.text = shortPlay.name

        // Category names are joined with "·", and a null categoryList leaves the description null.
        val desc = shortPlay.categoryList?.map { it.categoryName }?.joinToString("·")
        binding.desc.text = desc

        binding.root.setOnClickListener {
            // 关闭所在的Activity
            val activity = findFragmentActivity(context)
            // The activity is found from the dialog's context, and if none is found the detail
            // screen still opens.
            activity?.finish()
            DramaDetailActivity.start(context, DramaMapper.fromApiDrama(shortPlay))
        }
    }
}
