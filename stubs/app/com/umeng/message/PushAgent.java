// Stand-in for the Umeng push agent (not served): records the handlers; nothing registers, so the
// registration callback is never called.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushRegisterCallback;

public final class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();
    private UmengNotificationClickHandler notificationClickHandler;
    private UmengMessageHandler messageHandler;

    private PushAgent() {
    }

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void setPackageListenerEnable(boolean enable) {
    }

    /**
     * Nothing registers and the callback is dropped; the real agent answers with onSuccess or
     * onFailure.
     */
    public void register(UPushRegisterCallback callback) {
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
