/*
 * Shows a full-screen invite poster and lets the user share it through two fixed share activities,
 * save it to storage or copy the invite link. On creation it loads ShareInfo in the activity's
 * lifecycle scope, fills in the QR code and invite code, and can click the first share button by
 * itself. The poster is captured from the layout once and cached as a PNG path that every later
 * share and save reuses. A FlowBus flow keyed by the FlowBusTopics class name dismisses the dialog
 * whenever it emits.
 */
package com.tools.app.ui.dialog

import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.api.ShareInfo
import com.tools.app.App
import com.tools.app.AppContext
import com.tools.app.FlowBusTopics
import com.tools.app.R
import com.tools.app.base.CommonDialog
import com.tools.app.common.Utils
import com.tools.app.common.copyText
import com.tools.app.common.showToast
import com.tools.app.databinding.DialogShareInviteVipBinding
import com.tools.app.flowbus.FlowBusCore
import com.tools.app.mvi.Data
import com.tools.app.mvi.ShareHelper
import com.tools.pay.PaySdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.FileSaver
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Invitation dialog: shares a poster image to WeChat, saves it, copies the invite link
 * and shows the QR code and invite code.
 */
class ShareInviteVipDialog(val activity: ComponentActivity, val autoSendWx: Boolean) :
    CommonDialog(activity) {
    private val binding = DialogShareInviteVipBinding.inflate(layoutInflater)
    /**
     * Path of the cached poster PNG. It is null until createShareImage first succeeds and is never
     * cleared, so a capture taken before bindShareInfo runs is reused afterwards.
     */
    private var sharePath: String? = null
    /**
     * Invite link from ShareInfo. It stays empty until loading finishes, so copyLink before then
     * copies an empty string.
     */
    private var shareUrl: String = ""

    init {
        setContentView(binding.root)

        binding.root.setOnClickListener(this::onRootClick)
        // The content listener does nothing, but it consumes taps inside the card so they do not
        // reach the root listener, which dismisses.
        binding.content.setOnClickListener(this::onContentClick)
        binding.close.setOnClickListener(this::onCloseClick)
        binding.shareWx.setOnClickListener(this::shareToWeChat)
        binding.sharePyq.setOnClickListener(this::shareToTimeline)
        binding.shareDownload.setOnClickListener(this::saveImage)
        binding.shareAll.setOnClickListener(this::copyLink)

        setCancelable(true)
        setCanceledOnTouchOutside(false)

        window?.let {
            it.setBackgroundDrawable(ColorDrawable())
            it.setGravity(Gravity.CENTER)
            // -1 is MATCH_PARENT, so the window fills the screen and the root view acts as a
            // backdrop that closes the dialog on tap.
            it.setLayout(-1, -1)
        }

        activity.lifecycleScope.launch {
            val shareInfo = Data.loadAppShareInfo()
            // If loadAppShareInfo returns null, the QR and code stay empty and no auto-send
            // happens.
            shareInfo?.let { app->
                bindShareInfo(app)
                if (autoSendWx){
                    // Posting defers the click until after the newly bound QR and invite code have
                    // been laid out, so the captured poster includes them.
                    binding.shareWx.post {
                        binding.shareWx.performClick()
                    }
                }
            }

        }
        // This uses the dialog's own coroutine scope, so the subscription lives with the dialog
        // rather than with the activity.
        launch {
            FlowBusTopics::class.java.name.let {
                FlowBusCore.getOrCreateFlow(it, false).collectLatest {
                    //彻底关闭弹框
                    dismiss()
                }
            }
        }
    }

    private fun onRootClick(v: View) {
        dismiss()
    }

    private fun onContentClick(v: View) {
        // no op
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun shareToWeChat(v: View) {
        // If channel 0 is not installed, only a toast is shown and no poster is captured.
        if (PaySdk.isChannelInstalled(0)) {
            if (createShareImage() == null) {
                return
            }
            // The listener is registered just before the chooser-free intent is sent to the fixed
            // component.
            ShareHelper.registerShareListener()
            Utils.shareFile(
                sharePath!!,
                "image/*",
                ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
            )
        } else {
            showToast(AppContext.get().getString(
                R.string.please_install_app_first,
                AppContext.get().getString(R.string.pay_sdk_wx_app)
            ))
        }
    }

    private fun shareToTimeline(v: View) {
        if (PaySdk.isChannelInstalled(0)) {
            if (createShareImage() == null) {
                return
            }
            ShareHelper.registerShareListener()
            Utils.shareFile(
                sharePath!!,
                "image/*",
                ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI")
            )
        } else {
            showToast(AppContext.get().getString(
                R.string.please_install_app_first,
                AppContext.get().getString(R.string.pay_sdk_wx_app)
            ))
        }
    }

    private fun saveImage(v: View) {
        if (createShareImage() == null) {
            return
        }
        Utils.ensureWriteStoragePermission(activity as FragmentActivity) {
            // The stream copy runs on the IO dispatcher. The file name uses a millisecond
            // timestamp, so repeated saves create separate files.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                FileSaver.saveFile(
                    FileInputStream(sharePath!!),
                    App.instance, "${System.currentTimeMillis()}.png", null
                )
                showToast(R.string.save_success)
                ShareHelper.registerShareListener()
            }
        }
    }

    private fun copyLink(v: View) {
        copyText(shareUrl)
        ShareHelper.registerShareListener()
    }

    /**
     * The poster is captured once. For example, the first tap writes filesDir/share/<millis>.png
     * and stores its path, and later taps return that path without capturing again.
     */
    private fun createShareImage(): String? {
        // create share image
        if (sharePath == null) {
            try {
                val bitmap = Utils.captureView(binding.contentWrapper)
                val saveDir = File(AppContext.get().filesDir, "share")
                saveDir.mkdirs()
                val file = File(saveDir, "${System.currentTimeMillis()}.png")
                FileOutputStream(file).use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
                sharePath = file.absolutePath
                Utils.recycleBitmap(bitmap)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
        return sharePath
    }

    private fun bindShareInfo(info: ShareInfo) {
        shareUrl = info.shareUrl ?: ""
        if (shareUrl.isNotEmpty()) {
            // A null shareUrl becomes empty and skips QR generation. If createQrCode returns null,
            // the image view keeps whatever it showed before.
            Utils.createQrCode(shareUrl, 400, 400)?.let {
                binding.qrCode.setImageBitmap(it)
            }
        }
        binding.inviteCode.text = info.inviteCode ?: ""
    }
}
