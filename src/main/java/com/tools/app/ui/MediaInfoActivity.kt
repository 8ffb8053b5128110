/*
 * Shows a media account's profile from the MediaInfo carried in the intent. It then fetches that
 * account's categories and lists them as tappable rows. Profile fields are filled synchronously in
 * onCreate, and only the category list waits on the network. A row tap opens MediaFeedActivity
 * with the whole category list and the tapped index. The report button opens ReportActivity for
 * the drama that also rides in the intent.
 */
package com.tools.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.api.MediaInfo
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.dpToPxInt
import com.tools.app.common.loadImage
import com.tools.app.databinding.ActivityMediaInfoBinding
import com.tools.app.db.Drama
import com.tools.app.mvi.Api
import kotlinx.coroutines.launch

/**
 * The media account behind a drama: its name, avatar and company record, and its categories,
 * each of which opens that account's feed.
 */
class MediaInfoActivity : BaseActivity() {

    companion object {
        private const val KEY_MEDIA = "media"
        private const val KEY_DRAMA = "drama"

        fun start(context: Context, drama: Drama, mediaInfo: MediaInfo) {
            val intent = Intent(context, MediaInfoActivity::class.java)
            intent.putExtra(KEY_MEDIA, mediaInfo)
            intent.putExtra(KEY_DRAMA, drama)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityMediaInfoBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val info = intent.getParcelableExtra<MediaInfo>(KEY_MEDIA)
        // Without MediaInfo there is nothing to show. The activity closes before setting content,
        // so the lazy binding is never inflated.
        if (info == null) {
            finish()
            return
        }
        setContentView(binding.root)
        // The same avatar and name fill both the header and the certification card. A null avatar
        // is passed to loadImage as an empty string.
        binding.avatar.loadImage(info.mediaAvatar.orEmpty())
        binding.mediaName.text = info.mediaName
        binding.authAvatar.loadImage(info.mediaAvatar.orEmpty())
        binding.authName.text = info.mediaName
        binding.authCompanyName.text = info.companyName
        binding.authCompanyCode.text = info.companyCode
        binding.authCompanyType.text = info.companyTypeName
        binding.authDetail.text = info.authInfo
        // The drama is read when the button is tapped, not at start. If it is missing, the tap
        // does nothing.
        binding.report.setOnClickListener { intent.getParcelableExtra<Drama>(KEY_DRAMA)?.let { ReportActivity.start(this, it) } }
        // The category section stays hidden until categories arrive, so an empty or null result
        // never shows a blank section.
        binding.listPage.isVisible = false
        lifecycleScope.launch {
            // A null reply is treated as an empty category list.
            val categories = Api.categories(info.mediaId).orEmpty()
            // Clears any rows the layout already holds before adding one row per category.
            binding.categoryList.removeAllViews()
            categories.forEachIndexed { index, category ->
                val item = TextView(this@MediaInfoActivity).apply {
                    text = category.name
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    gravity = Gravity.CENTER_VERTICAL
                    setTextColor(getColor(R.color.black))
                    setPadding(0, 12.dpToPxInt(), 0, 12.dpToPxInt())
                    // index is the row's position in categories, so the feed opens on the tapped
                    // category.
                    setOnClickListener { MediaFeedActivity.start(this@MediaInfoActivity, info, categories, index) }
                }
                binding.categoryList.addView(item, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            }
            binding.listPage.isVisible = categories.isNotEmpty()
        }
    }
}
