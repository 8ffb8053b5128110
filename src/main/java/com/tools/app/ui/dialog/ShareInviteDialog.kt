/*
 * Shows a full-screen invite card with a cash figure, a QR code of the invite URL and an invite
 * code, and offers four actions: share the card image to a friend screen or a timeline screen,
 * save it, or copy the invite URL. Share info loads asynchronously and is bound into the views; if
 * autoSendWx is set, the friend share is then clicked automatically. Both share actions and the
 * save action go through captureToFile, which renders the card to a PNG once and caches the path
 * in sharePath. After acting, every action calls ShareHelper.registerShareListener. A flow-bus
 * collector dismisses the dialog whenever its topic emits.
 */
package com.tools.app.ui.dialog

import android.content.ComponentName
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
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
import com.tools.app.common.fenToYuanString
import com.tools.app.common.showToast
import com.tools.app.databinding.DialogShareInviteBinding
import com.tools.app.flowbus.FlowBusCore
import com.tools.app.mvi.AppConfig
import com.tools.app.mvi.Data
import com.tools.app.mvi.ShareHelper
import com.tools.pay.PaySdk
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.FileSaver

class ShareInviteDialog(
    val activity: ComponentActivity,
    val autoSendWx: Boolean
) : CommonDialog(activity) {

    private val binding = DialogShareInviteBinding.inflate(layoutInflater)
    /**
     * Stays empty until share info arrives and has a URL, so copying before that copies an empty
     * string.
     */
    private var inviteUrl = ""
    /**
     * Null until the first capture succeeds; a failed capture leaves it null, so the next action
     * tries again.
     */
    private var sharePath: String? = null

    init {
        setContentView(binding.root)

        binding.root.setOnClickListener { onRootClick(it) }
        // A listener makes the card clickable, so taps on it are consumed instead of reaching the
        // root listener that dismisses.
        binding.content.setOnClickListener { onNoOpClick(it) }
        binding.close.setOnClickListener { onCancelClick(it) }

        binding.cash.text = AppConfig.totalDuration.fenToYuanString()
        binding.vipDays.text = context.getString(R.string.get_extra_watch_card_days, 1)
        binding.shareWx.setOnClickListener { shareToWechatFriend(it) }
        binding.sharePyq.setOnClickListener { shareToWechatTimeline(it) }
        binding.shareDownload.setOnClickListener { requestSaveImage(it) }
        binding.shareAll.setOnClickListener { copyInviteText(it) }

        setCancelable(true)
        // The window fills the screen, so taps outside the card land on the root view and dismiss
        // through onRootClick.
        setCanceledOnTouchOutside(false)

        window?.apply {
            // A default ColorDrawable has color 0, which makes the window background transparent.
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.CENTER)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        activity.lifecycleScope.launch {
            val shareInfo = Data.loadAppShareInfo()
            // A null result binds nothing and skips the auto share.
            if (shareInfo != null) {
                bindShareInfo(shareInfo)
                if (autoSendWx) {
                    // The click is posted to the main thread queue, so it runs after this binding
                    // and not during it.
                    binding.shareWx.post { performShareClick() }
                }
            }
        }
        // Close the dialog whenever the bus event is posted
        launch {
            FlowBusCore.getOrCreateFlow(FlowBusTopics.javaClass.name, false).collectLatest { _ ->
                dismiss()
            }
        }
    }

    private fun performShareClick() {
        binding.shareWx.performClick()
    }

    private fun shareToWechatFriend(v: View) {
        if (PaySdk.isChannelInstalled(0)) {
            // If capture fails, the method returns without a toast.
            val path = captureToFile() ?: return
            ShareHelper.registerShareListener()
            Utils.shareFile(
                path,
                "image/*", ComponentName(
                    "com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareImgUI"
                )
            )
        } else {
            // The toast inserts the pay_sdk_wx_app string into please_install_app_first.
            showToast(
                AppContext.get().getString(
                    R.string.please_install_app_first,
                    AppContext.get().getString(R.string.pay_sdk_wx_app)
                )
            )
        }
    }

    /**
     * Same flow as shareToWechatFriend, but it targets the ShareToTimeLineUI activity.
     */
    private fun shareToWechatTimeline(v: View) {
        if (PaySdk.isChannelInstalled(0)) {
            val path = captureToFile() ?: return
            ShareHelper.registerShareListener()
            Utils.shareFile(
                path,
                "image/*",
                ComponentName(
                    "com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareToTimeLineUI"
                )
            )
        } else {
            showToast(
                AppContext.get().getString(
                    R.string.please_install_app_first,
                    AppContext.get().getString(R.string.pay_sdk_wx_app)
                )
            )
        }
    }

    private fun requestSaveImage(v: View) {
        // The returned path is discarded; this call is only made so that sharePath is non-null,
        // which the !! below relies on.
        captureToFile() ?: return
        Utils.ensureWriteStoragePermission(activity as FragmentActivity) {
            // Reading the cached PNG and writing it out run on the IO dispatcher; the saved copy
            // is named by the current time in milliseconds.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                FileSaver.saveFile(
                    FileInputStream(sharePath!!),
                    App.instance,
                    "${System.currentTimeMillis()}.png",
                    null
                )
                showToast(R.string.save_success)
                ShareHelper.registerShareListener()
            }
        }
    }

    private fun copyInviteText(v: View) {
        // Copies the URL, not the invite code shown on the card.
        copyText(inviteUrl)
        ShareHelper.registerShareListener()
    }

    // Renders the share card to a PNG once and reuses its path afterwards
    private fun captureToFile(): String? {
        // Once a path is cached, the file is not rendered again, so every action shares the card
        // as it looked at the first capture.
        if (sharePath == null) {
            try {
                val bitmap = Utils.captureView(binding.contentWrapper)
                val directory = File(AppContext.get().filesDir, "share")
                directory.mkdirs()
                val output = File(directory, "${System.currentTimeMillis()}.png")
                // use closes the stream after compress, so the file is complete before its path is
                // stored.
                FileOutputStream(output).use { outputStream ->
                    bitmap.compress(
                        android.graphics.Bitmap.CompressFormat.PNG,
                        100,
                        outputStream
                    )
                }
                sharePath = output.absolutePath
                // The bitmap can be recycled because the PNG file now holds the image.
                Utils.recycleBitmap(bitmap)
            } catch (throwable: Throwable) {
                // Any failure, including in mkdirs or compress, leaves sharePath null and makes
                // the method return null.
                throwable.printStackTrace()
            }
        }
        return sharePath
    }

    private fun bindShareInfo(shareInfo: ShareInfo) {
        // A null URL becomes empty, and an empty URL produces no QR code.
        inviteUrl = shareInfo.shareUrl ?: ""
        if (inviteUrl.isNotEmpty()) {
            // When createQrCode returns null, qrCode keeps whatever image it already shows.
            val qrBitmap = Utils.createQrCode(inviteUrl, 400, 400)
            if (qrBitmap != null) {
                binding.qrCode.setImageBitmap(qrBitmap)
            }
        }
        // A missing invite code shows as empty text.
        val invite = shareInfo.inviteCode ?: ""
        binding.inviteCode.text = invite
    }

    private fun onRootClick(v: View) {
        dismiss()
    }

    private fun onNoOpClick(v: View) = Unit

    private fun onCancelClick(v: View) {
        dismiss()
    }
}
