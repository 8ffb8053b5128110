/*
 * Runs app-wide UI flows for subscription renewal reminders, subscription management, support
 * contact and phone or PaySdk login. checkSubscriptionNotify queries PaySdk across enabled pay
 * channels and, when a renewal is near, posts a dialog event through FlowBus and stores a message
 * via MessageManager. showLogin registers a PhoneLoginHelper callback before starting one-key
 * login, and it can hand off to startAliLogin. The only shared state is the in-memory throttle
 * timestamp, which resets when the process restarts.
 */
package com.tools.app.common

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import api.LoginCallback
import app.api.MessageItem
import app.login.model.SubscribeInfo
import app.login.model.UserInfo
import com.jywell.phonelogin.PhoneLoginHelper
import com.tools.app.AppContext
import com.tools.app.DialogEvents
import com.tools.app.R
import com.tools.app.base.BaseActivity
import channel.ChannelChecks
import com.tools.app.flowbus.FlowBus
import com.tools.app.mvi.Api
import com.tools.app.mvi.AppConfig
import com.tools.app.mvi.Data
import com.tools.app.mvi.MessageManager
import token.TokenProvider
import com.tools.app.ui.dialog.CustomerPhoneDialog
import com.tools.app.ui.dialog.Tip2Dialog
import com.tools.app.utils.LogUtils
import login.PhoneLoginAgreements
import login.PhoneLoginCallback
import login.PhoneLoginConfig
import login.PhoneLoginSecret
import com.tools.pay.PaySdk
import com.xhroi.report.sdk.XHReportSdk
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

object UIHelper {

    /**
     * Wall-clock millis of the last check that passed the VIP and isIbu gates; 0 lets the first
     * check run.
     */
    private var lastSubscriptionNotifyTime: Long = 0L

    suspend fun checkSubscriptionNotify() {
        if (!PaySdk.isVip()) {
            LogUtils.e("checkSubscriptionNotify, not vip, ignore")
            return
        }
        if (isIbu()) {
            LogUtils.e("checkSubscriptionNotify, is ibu, ignore")
            return
        }
        // Check at most once every five minutes
        if (System.currentTimeMillis() - lastSubscriptionNotifyTime < 5 * 60 * 1000) {
            LogUtils.e("checkSubscriptionNotify, too frequently, ignore")
            return
        }
        lastSubscriptionNotifyTime = System.currentTimeMillis()
        // Unread counting runs on every check that passes the throttle, even if no reminder
        // follows.
        MessageManager.countUnread()

        // Channel order decides which subscription wins; manageSubscriptions builds the same list,
        // so both must change together.
        val channels = mutableListOf<Int>()
        if (ChannelChecks.CHANNEL_5) {
            channels.add(5)
        }
        if (ChannelChecks.CHANNEL_7) {
            channels.add(7)
        }
        if (ChannelChecks.CHANNEL_8) {
            channels.add(8)
        }
        channels.add(1)
        channels.add(0)
        if (Data.hasPremiumSku()) {
            channels.add(15)
        }

        // Query the channels in order until one reports a subscription
        var info = null as SubscribeInfo?
        for (channel in channels) {
            if (info?.payChannel != null) {
                break
            }
            info = PaySdk.queryOrder(channel)
        }
        // An empty SubscribeInfo lets the checks below fail quietly instead of branching on null.
        if (info == null) {
            info = SubscribeInfo()
        }
        LogUtils.e("checkSubscriptionNotify, $info")
        val channel = info.payChannel
        val renewTime = info.nextTime
        val amount = info.amount
        // A reminder needs a known channel, a known next renewal time and amount, and a
        // renewalStatus other than 0.
        if (channel != null && info.renewalStatus != 0 && renewTime != null && amount != null) {
            val expireTime = renewTime
            // Notify only when the renewal is due within three days
            if (expireTime > Api.serverTime && (expireTime - Api.serverTime) / (24 * 60 * 60 * 1000) <= 3) {
                // Limits the dialog and the stored message to one per day, in addition to the
                // five-minute throttle.
                if (!MessageManager.wasNotifiedToday()) {
                    val dateFormat = SimpleDateFormat("MM月dd日HH点mm分", Locale.SIMPLIFIED_CHINESE)
                    val newTime = dateFormat.format(Date(expireTime))
                    val channelName = PaySdk.getChannelName(channel)

                    // Only channels 0, 5 and 1 get a cancellation hint. Every other channel ends
                    // the sentence with a plain full stop.
                    val remark = when (channel) {
                        0 -> getStringById(R.string.pay_cancel_sub_wechat)
                        5 -> getStringById(R.string.pay_cancel_sub_huawei)
                        1 -> getStringById(R.string.pay_cancel_sub_alipay)
                        else -> "。"
                    }

                    val message = AppContext.get().getString(
                        R.string.pay_subscription_renewal_notice,
                        newTime,
                        channelName,
                        amount.fenToYuanString()
                    ) + remark
                    FlowBus.post(DialogEvents, message)
                    // Recording the time here is what lets wasNotifiedToday suppress repeats later
                    // the same day.
                    MessageManager.setLastNotificationTime(System.currentTimeMillis())
                    // The id embeds the current millis, so each reminder is stored as a separate
                    // message.
                    val messageId = "subscription_renewal_${System.currentTimeMillis()}"
                    MessageManager.saveMessage(
                        MessageItem(
                            id = messageId,
                            title = "会员自动续费提醒",
                            content = message,
                            type = "SUBSCRIPTION_RENEWAL",
                            timestamp = System.currentTimeMillis(),
                            read = false
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds the login config from fixed values plus the app token, and the secret config from
     * resources with the sandbox flag. The UI styles are set after init.
     */
    fun initPhoneLogin(app: Application, isSandBox: Boolean) {
        val config = PhoneLoginConfig(
            "com.example.player",
            30033,
            "3.3.3",
            "xiaomi",
            TokenProvider.getTK(app),
            "cn"
        )
        val secretConfig = PhoneLoginSecret(
            app.getString(R.string.phone_login_secret),
            isSandBox
        )
        val agreements = PhoneLoginAgreements(
            app.getString(R.string.vip_terms_url),
            app.getString(R.string.privacy_policy_url),
        )
        PhoneLoginHelper.init(app, config, false, secretConfig, agreements)
        PhoneLoginHelper.setOneKeyUiLayout(R.style.OneKeyLogin)
        PhoneLoginHelper.setSmsUiStyle(R.style.CustomPhonePageStyle, R.style.CustomPnDialogStyle, R.style.CustomVerifyPageStyle)
    }

    fun manageSubscriptions(activity: Activity) {
        val channels = mutableListOf<Int>()
        if (ChannelChecks.CHANNEL_5) {
            channels.add(5)
        }
        if (ChannelChecks.CHANNEL_7) {
            channels.add(7)
        }
        if (ChannelChecks.CHANNEL_8) {
            channels.add(8)
        }
        channels.add(1)
        channels.add(0)
        if (Data.hasPremiumSku()) {
            channels.add(15)
        }
        // Passes the enabled channels so PaySdk's manager screen covers the same channels the
        // renewal check queries.
        PaySdk.openSubscribeManager(activity, channels.toIntArray())
    }

    fun showContact(activity: Activity) {
        val email = AppConfig.supportEmail
        // The configured support value is treated as an email only if it contains "@". Anything
        // else is passed to the phone dialog.
        if (email.contains("@")) {
            Tip2Dialog(activity)
                .setTitleText(activity.getString(R.string.contact))
                .setMessage(activity.getString(R.string.contact_by_email, email))
                .setRightButton(activity.getString(R.string.send)) {
                    // runCatching swallows the failure when no app can handle mailto, so tapping
                    // send then does nothing.
                    runCatching {
                        val intent = Intent(Intent.ACTION_SENDTO)
                        intent.data = Uri.parse("mailto:$email")
                        // NEW_TASK is required because the intent is started from the application
                        // context, not from the activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        AppContext.get().startActivity(intent)
                    }
                }.show()
        } else {
            val contactDialog = CustomerPhoneDialog(activity, email)
            contactDialog.show()
        }
    }

    fun showLogin(activity: ComponentActivity, onSuccess: (() -> Unit)? = null) {
        // The callback is set right before each login start, so its events reach this call's
        // activity and onSuccess.
        PhoneLoginHelper.setLoginCallBack(object : PhoneLoginCallback() {
            override fun onLoginSuccess(type: String) {
                XHReportSdk.getInstance().trackEvent("login_suc")
                LogUtils.e("PhoneLoginHelper onLoginSuccess type=$type")
                // The user refresh runs in the activity's lifecycleScope and is cancelled if the
                // activity is destroyed. onSuccess below does not wait for it.
                activity.lifecycleScope.launch {
                    PaySdk.refreshUser()
                }
                showToast(R.string.login_success)
                onSuccess?.invoke()
            }

            override fun onUserClose(type: String) {
                XHReportSdk.getInstance().trackEvent("login_close")
                LogUtils.e("PhoneLoginHelper onUserClose $type")
            }

            override fun onSwitchToAliLogin(type: String) {
                super.onSwitchToAliLogin(type)
                // The phone login page is closed before the PaySdk login starts. The same
                // onSuccess is passed on, so the caller sees one success path either way.
                PhoneLoginHelper.closeLoginPage()
                startAliLogin(activity, onSuccess)
            }

            override fun onOneKeyLoginPageFail(aliCode: String, aliMsg: String) {
                super.onOneKeyLoginPageFail(aliCode, aliMsg)
                LogUtils.e("PhoneLoginHelper onOneKeyLoginPageFail $aliCode $aliMsg")
            }

            override fun onLoginFail(type: String, code: String, reason: String, msg: String) {
                super.onLoginFail(type, code, reason, msg)
                XHReportSdk.getInstance().trackEvent("login_fail", mapOf(
                    "type" to type,
                    "code" to code,
                    "reason" to reason,
                    "msg" to msg
                ))
                LogUtils.e("PhoneLoginHelper onLoginFail type=$type code=$code reason=$reason msg=$msg")
                // Reason H3017 takes precedence over the SMS case. Other failure types show no
                // toast.
                if (reason == "H3017") {
                    showToast(R.string.pay_sdk_login_both_vip)
                } else if ("sms_login" == type) {
                    showToast(R.string.failed_to_verify_sms_code)
                }
            }

            override fun onGetMsgAuthCodeFail(code: String, reason: String, msg: String) {
                super.onGetMsgAuthCodeFail(code, reason, msg)
                XHReportSdk.getInstance().trackEvent("sms_fail", mapOf(
                    "code" to code,
                    "reason" to reason,
                    "msg" to msg
                ))
                showToast(R.string.failed_to_get_sms_code)
                LogUtils.e("PhoneLoginHelper onGetMsgAuthCodeFail $code $reason $msg")
            }
        })

        PhoneLoginHelper.startOneKeyLogin(activity)
    }

    /**
     * The type string prefixes every tracked event name, giving ali_login_click, ali_login_suc and
     * ali_login_fail.
     */
    private fun startAliLogin(activity: Activity, onSuccess: (() -> Unit)?) {
        val type = "ali"
        XHReportSdk.getInstance().trackEvent("${type}_login_click")
        PaySdk.login(activity, object : LoginCallback {
            // Loading is shown only when the activity is a BaseActivity. Success and error both
            // dismiss it, so neither path leaves it on screen.
            override fun onStart() {
                (activity as? BaseActivity)?.showLoading(AppContext.get().getString(R.string.login_loading))
            }

            override fun onUserLoaded(user: UserInfo?) {
                XHReportSdk.getInstance().trackEvent("${type}_login_suc")
                (activity as? BaseActivity)?.dismissLoading()
                showToast(R.string.login_success)
                onSuccess?.invoke()
            }

            override fun onError(code: Int, messageInfo: String?, message: String?) {
                XHReportSdk.getInstance().trackEvent("${type}_login_fail", mapOf(
                    "code" to code,
                    "messageInfo" to messageInfo,
                    "message" to message
                ))
                (activity as? BaseActivity)?.dismissLoading()
                // A null error message shows an empty toast.
                showToast(message.orEmpty())
            }
        })
    }

}
