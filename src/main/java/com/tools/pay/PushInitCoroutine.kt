/*
 * Initialises Umeng for a phone device with the given key, channel and secret, then sets up the
 * push agent with package listening off, a registration listener, and click and message handlers.
 */
package com.tools.pay

import android.content.Context
import api.PushNotifier
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler

internal fun Context.pushInitCoroutine(
    appKey: String,
    umengChannel: String,
    umengMessageSecret: String
) {
    UMConfigure.init(
        this,
        appKey,
        umengChannel,
        UMConfigure.DEVICE_TYPE_PHONE,
        umengMessageSecret
    )
    PushAgent.getInstance(this).apply {
        setPackageListenerEnable(false)
        register(PushRegistrationListener())
        notificationClickHandler = PushClickHandler(null)
        messageHandler = PushMessageHandler(null)
    }
}

/**
 * Both handlers receive a null notifier and override nothing, so Umeng's default handling applies.
 */
private class PushClickHandler(notifier: PushNotifier?) : UmengNotificationClickHandler() {}

private class PushMessageHandler(notifier: PushNotifier?) : UmengMessageHandler() {}
