package com.tools.app.common

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.tools.app.AppContext
import com.tools.app.R
import com.tools.app.WebViewActivity
import com.tools.app.db.Drama
import com.tools.app.db.DramaMapper
import com.tools.app.mvi.Api
import com.tools.app.mvi.ShareHelper
import com.tools.app.ui.DramaDetailActivity
import com.tools.app.ui.dialog.ShareInviteDialog
import com.tools.app.ui.dialog.ShareInviteVipDialog
import kotlinx.coroutines.launch

// ==================== agreement pages ====================

private fun openWebPage(context: Context, title: Int, url: Int) {
    WebViewActivity.start(context, context.getString(title), context.getString(url))
}

fun openUserAgreementPage(context: Context) = openWebPage(context, R.string.user_agreement, R.string.user_agreement_url)

fun openPrivacyPage(context: Context) = openWebPage(context, R.string.privacy_policy, R.string.privacy_policy_url)

fun openVipTermsPage(context: Context) = openWebPage(context, R.string.vip_terms, R.string.vip_terms_url)

/**
 * The auto-renewal terms.
 */
fun openVipSubscribePage(context: Context) = openWebPage(context, R.string.vip_subscribe, R.string.vip_renewal_url)

// ==================== page and extra keys ====================

/**
 * SKU page of the VIP offers (launch sale, VIP page, VIP-drama and unlock dialogs).
 */
fun pageKey(): String = "vip"

/**
 * SKU page of the recharge screen.
 */
fun getPageKey2(): String = "recharge"

fun getCoinPageKey(): String = "coin"

fun getUnlockPageKey(): String = "unlock"

/**
 * A screen whose SKUs come from its own page key.
 */
interface PageConfig

/**
 * Keys of the extras a screen is started with: the first, second and third argument.
 */
fun getExtraKey(): String = "extra_key"

val extraKey2 = "extra_key2"

val extraKey3 = "extra_key3"

// ==================== share ====================

/**
 * The share dialog of the invite flow in use; shown, and returned for a dismiss listener.
 */
fun showInviteDialog(activity: ComponentActivity, autoSendWx: Boolean = false): Dialog {
    val dialog = if (isUseInviteDialog()) {
        ShareInviteDialog(activity, autoSendWx)
    } else {
        ShareInviteVipDialog(activity, autoSendWx)
    }
    dialog.show()
    return dialog
}

private fun shareText(text: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    // Started from the application context, so it needs a new task.
    AppContext.get().startActivity(Intent.createChooser(send, "分享至").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * The system share sheet with the app's share link; the return from it completes the share task.
 */
fun shareApp() {
    ShareHelper.registerShareListener()
    shareText(getStringById(R.string.app_name) + " " + getStringById(R.string.share_app_url))
}

/**
 * The system share sheet with the drama's title and the drama share link.
 */
fun shareDrama(drama: Drama) {
    shareText(drama.title.orEmpty() + " " + getStringById(R.string.share_drama_url))
}

fun copyText(text: String) {
    val clipboard = AppContext.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
}

// ==================== open a drama ====================

/**
 * Loads a server drama by id and opens it; nothing opens when it cannot be loaded.
 */
fun openDramaById(activity: FragmentActivity, dramaId: Long) {
    activity.lifecycleScope.launch {
        Api.detail(dramaId)?.let { DramaMapper.fromApiItem(it) }?.let { DramaDetailActivity.start(activity, it) }
    }
}

/**
 * Loads a drama of the drama SDK by id and opens it at [episode]; [callback] gets the drama, or
 * null when the SDK has not started or does not know the id.
 */
fun openDramaFromCsj(context: Context, dramaId: Long, episode: Int, callback: (Drama?) -> Unit) {
    val service = DJXSdk.service() ?: return callback(null)
    service.requestDrama(listOf(dramaId), object : IDJXService.IDJXCallback<List<DJXDrama>> {
        override fun onSuccess(result: List<DJXDrama>?, others: DJXOthers?) {
            val drama = result?.firstOrNull()?.let { DramaMapper.fromDjxDrama(it) }
            if (drama != null) {
                // As for server dramas, the episode to open is stored in rank.
                drama.rank = episode
                DramaDetailActivity.start(context, drama)
            }
            callback(drama)
        }

        override fun onError(error: DJXError) = callback(null)
    })
}
