/*
 * Shows a share card for a drama episode and offers four actions: share the card image through
 * either of two target components, save it to storage, or copy the share link. The share link and
 * invite code load asynchronously from Api.queryShareInfo and are filled into the card once they
 * arrive. The share and save actions all rely on saveContentImage, which renders the card view to
 * a PNG. Any event on the FlowBusTopics flow closes the dialog.
 */
package com.tools.app.ui.dialog

import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.tools.app.App
import com.tools.app.AppContext
import com.tools.app.FlowBusTopics
import com.tools.app.R
import com.tools.app.base.CommonDialog
import com.tools.app.common.Utils
import com.tools.app.common.copyText
import com.tools.app.common.loadImage
import com.tools.app.common.showToast
import com.tools.app.databinding.DialogShareDramaBinding
import com.tools.app.db.Drama
import com.tools.app.flowbus.FlowBusCore
import com.tools.app.mvi.Api
import com.tools.app.mvi.ShareHelper
import com.tools.pay.PaySdk
import app.api.ShareInfo
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import unnamed.FileSaver

class ShareDramaDialog(
    val activity: FragmentActivity,
    val drama: Drama,
    val episodeNo: Int,
) : CommonDialog(activity) {

    private val binding = DialogShareDramaBinding.inflate(layoutInflater)
    /**
     * Holds the absolute path of the captured card PNG, and stays null until a capture succeeds.
     */
    private var imagePath: String? = null
    /**
     * Stays empty until share info arrives with a non-null URL, so copying before then copies an
     * empty string.
     */
    private var shareLink: String = ""

    init {
        setContentView(binding.root)
        binding.root.setOnClickListener {
            dismiss()
        }
        // Swallow clicks on the card so they don't reach the dismissing root
        binding.content.setOnClickListener { }
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.cover.loadImage(drama.coverImage)

        binding.shareWx.setOnClickListener {
            // Both share buttons check the same channel before doing anything. If it is not
            // installed, the user sees a toast and no image is written.
            if (!PaySdk.isChannelInstalled(0)) {
                val appName = AppContext.get().getString(R.string.pay_sdk_wx_app)
                val text = AppContext.get().getString(R.string.please_install_app_first, appName)
                showToast(text)
                return@setOnClickListener
            }
            // A failed capture returns null, which ends the click without registering the share
            // listener.
            val path = saveContentImage() ?: return@setOnClickListener
            ShareHelper.registerShareListener()
            Utils.shareFile(path, "image/*", ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"))
        }
        binding.sharePyq.setOnClickListener {
            if (!PaySdk.isChannelInstalled(0)) {
                val appName = AppContext.get().getString(R.string.pay_sdk_wx_app)
                val text = AppContext.get().getString(R.string.please_install_app_first, appName)
                showToast(text)
                return@setOnClickListener
            }
            val path = saveContentImage() ?: return@setOnClickListener
            ShareHelper.registerShareListener()
            Utils.shareFile(path, "image/*", ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"))
        }
        binding.shareDownload.setOnClickListener {
            val path = saveContentImage() ?: return@setOnClickListener
            // The PNG is copied out under a timestamp name only once storage permission is
            // granted, and the copy runs on the IO dispatcher.
            Utils.ensureWriteStoragePermission(activity) {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    FileSaver.saveFile(
                        FileInputStream(path), App.instance,
                        "${System.currentTimeMillis()}.png", null
                    )
                    showToast(R.string.save_success)
                    ShareHelper.registerShareListener()
                }
            }
        }
        binding.shareAll.setOnClickListener {
            copyText(shareLink)
            ShareHelper.registerShareListener()
        }
        setCancelable(true)
        // Back cancels the dialog, but touches outside the window do nothing. Because the root
        // fills the screen and dismisses on click, a tap beside the card still closes it.
        setCanceledOnTouchOutside(false)
        window?.also {
            // A ColorDrawable with no arguments is transparent, so only the root layout's own
            // background shows.
            it.setBackgroundDrawable(ColorDrawable())
            it.setGravity(Gravity.CENTER)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        activity.lifecycleScope.launch {
            // Converts the episode number with a floor of zero, so episode 1 becomes 0 and episode
            // 0 also becomes 0 rather than -1.
            val ret = Api.queryShareInfo(1, drama.dramaId, (episodeNo - 1).coerceAtLeast(0))
            if (ret != null) {
                binding.bindShareInfo(ret)
            }
        }
        // Uses the flow named by the FlowBusTopics class. Any emission dismisses the dialog,
        // whatever its value.
        launch {
            val name = FlowBusTopics.javaClass.name
            FlowBusCore.getOrCreateFlow(name, false).collectLatest {
                dismiss()
            }
        }
    }

    private fun DialogShareDramaBinding.bindShareInfo(ret: ShareInfo) {
        shareLink = ret.shareUrl ?: ""
        if (shareLink.isNotEmpty()) {
            // Builds a 138 by 138 QR image from the link. If createQrCode returns null, the QR
            // view stays as it was.
            val qrCode = Utils.createQrCode(shareLink, 138, 138)
            if (qrCode != null) {
                qrCode.also {
                    binding.qrCode.setImageBitmap(it)
                }
            }
        }
        binding.inviteCode.text = ret.inviteCode ?: ""
    }

    private fun saveContentImage(): String? {
        // Captures the card only once per dialog. Later taps reuse the same file, even if the QR
        // code or invite code was filled in after that capture.
        if (imagePath == null) {
            runCatching {
                val bitmap = Utils.captureView(binding.content)
                val dir = File(AppContext.get().filesDir, "share")
                dir.mkdirs()
                val file = File(dir, "${System.currentTimeMillis()}.png")
                file.outputStream().use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                }
                imagePath = file.absolutePath
                // The bitmap is recycled only after it has been written. If an earlier step
                // throws, this line is skipped and imagePath stays null.
                Utils.recycleBitmap(bitmap)
            }.onFailure {
                it.printStackTrace()
            }
        }
        return imagePath
    }

}
