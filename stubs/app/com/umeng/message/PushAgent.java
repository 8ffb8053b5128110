// Stand-in for the Umeng push agent (not served): records the handlers and the registration
// callback; nothing registers, so the callback is never called.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushRegisterCallback;

public final class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();
    public UPushRegisterCallback registerCallback;
    private UmengNotificationClickHandler notificationClickHandler;
    private UmengMessageHandler messageHandler;

    private PushAgent() {
    }

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void setPackageListenerEnable(boolean enable) {
    }

    public void register(UPushRegisterCallback callback) {
        registerCallback = callback;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }
}
