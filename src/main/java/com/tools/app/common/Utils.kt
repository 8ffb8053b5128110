/*
 * Utility object of Android helpers: it gates storage writes behind a permission check, renders QR
 * bitmaps with ZXing, reads clipboard text, limits text input to allowed characters, shares a file
 * through a chooser and snapshots a view into a bitmap. The input filter passes each inserted
 * character through isAllowedChar, which combines the letter-or-digit test with isCjkChar and
 * isChinesePunctuation. Several helpers catch exceptions and print stack traces instead of
 * throwing.
 */
package com.tools.app.common

import android.Manifest
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.tools.app.App
import com.tools.app.AppContext
import com.tools.app.PermissionTool
import com.tools.app.R
import com.tools.app.ui.dialog.Tip2Dialog
import java.io.File

object Utils {

    /**
     * 存储权限检查判断
     * 在Android 10（API 29）以下的版本中，如果需要写入外部存储，则必须申请该权限
     */
    fun ensureWriteStoragePermission(activity: FragmentActivity, callback: () -> Unit) {
        // Below API 29 the write permission is checked or requested first; from Q on the callback
        // runs at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val permissionTool = PermissionTool
            if (permissionTool.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                callback()
            }else {
                val msg = activity.getString(R.string.permission_apply_external_storage_image)
                // The first lambda runs when the permission is granted; the second gets whether
                // the user chose not to be asked again.
                permissionTool.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, msg, {
                    callback()
                }, { doNotAskAgain ->
                    if (doNotAskAgain){
                        // After a permanent denial only system settings can grant the permission,
                        // so the dialog's single button opens the app settings.
                        Tip2Dialog(activity).setTitleText(activity.getString(R.string.permission_to_settings, "存储")).setSingleButton(activity.getString(R.string.go_to_setting)){
                            permissionTool.openAppSettings()
                        }.show()
                    }else{
                        showToast(R.string.plz_grant_storage)
                    }
                })
            }
        }else {
            callback()
        }
    }


    fun createQrCode(text: String, width: Int, height: Int): Bitmap? {
        val qrCodeWriter = QRCodeWriter()
        return try {
            // A margin of 0 drops the quiet zone, so the code fills the whole bitmap.
            val hints = mapOf(
                EncodeHintType.MARGIN to 0
            )
            // The matrix is scaled to the requested size, so its (x, y) cells map one-to-one to
            // bitmap pixels.
            val bitMatrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, width, height, hints)
            // RGB_565 has no alpha, which is enough for pure black and white; a 300x300 code means
            // 90,000 setPixel calls.
            Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565).apply {
                for (x in 0 until width) {
                    for (y in 0 until height) {
                        setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                    }
                }
            }
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }
    }

    fun readClipboardText(): String? {
        try {
            val clipboardManager = AppContext.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (clipboardManager.hasPrimaryClip()) {
                val clipData = clipboardManager.primaryClip
                // Only the first clip item is read; an item with no text gives null.
                if (clipData != null && clipData.itemCount > 0) {
                    val item = clipData.getItemAt(0)
                    return item.text?.toString()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun isAlphanumeric(text: String?): Boolean {
        if (text.isNullOrEmpty()) return false
        // The regex needs one or more ASCII letters or digits, so "ab12" passes while "ab_1" and
        // accented letters fail.
        return text.matches("^[a-zA-Z0-9]+$".toRegex())
    }

    /**
     * In the InputFilter contract, null keeps the change as typed and "" drops the whole inserted
     * range, so pasting "ab#" inserts nothing.
     */
    private fun filterAllowedChars(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        for (i in start until end) {
            val c = source[i]
            if (!isAllowedChar(c)) {
                // 只保留字母、数字、中文和中文标点符号
                return ""
            }
        }
        return null
    }

    fun isAllowedChar(c: Char): Boolean {
        // isLetterOrDigit already accepts letters of any script, CJK ideographs included, so the
        // other two checks mainly add symbols and punctuation.
        return Character.isLetterOrDigit(c) || isCjkChar(c) || isChinesePunctuation(c)
    }

    fun isCjkChar(c: Char): Boolean {
        val block = Character.UnicodeBlock.of(c)
        // Accepting GENERAL_PUNCTUATION admits marks such as curly quotes, dashes and the
        // ellipsis.
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
    }

    fun isChinesePunctuation(c: Char): Boolean {
        // The list holds both ASCII and full-width forms, and contains tests single-character
        // membership.
        val chinesePunctuations = ".,!?，。！？、“”‘’；：()（）《》<>[]【】{}…—-"
        return chinesePunctuations.contains(c)
    }

    fun createInputFilter(): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            filterAllowedChars(source, start, end, dest, dstart, dend)
        }
    }

    fun recycleBitmap(bitmap: Bitmap){
        runCatching {
            // The isRecycled check prevents a second recycle, and runCatching hides any error.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    fun shareFile(path: String, type: String, componentName: ComponentName?) {
        runCatching {
            //分享文件
            val share_intent = Intent()
            // A null componentName leaves the inner intent implicit.
            share_intent.component = componentName
            share_intent.type = type
            //设置分享类型
            val uri: Uri = FileProvider.getUriForFile(
                App.instance,
                App.instance.packageName + ".DramaFileProvider",
                File(path)
            )
            share_intent.action = Intent.ACTION_SEND
            //设置分享行为
            share_intent.putExtra(Intent.EXTRA_STREAM, uri)
            //设置分享内容
            share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            //权限
            val intent =
                Intent.createChooser(share_intent, "分享至")
            // NEW_TASK is needed because the chooser is started from the application context, not
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            App.instance.startActivity(intent)
        }.exceptionOrNull()?.printStackTrace()
    }

    fun captureView(targetView: View): Bitmap {
        // Before layout the view's width or height is 0, and createBitmap then throws.
        val resultBitmap = Bitmap.createBitmap(targetView.width, targetView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)

        // The clear leaves areas the view does not paint fully transparent.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        targetView.draw(canvas)

        return resultBitmap
    }

}
