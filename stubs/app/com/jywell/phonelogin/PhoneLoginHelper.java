// Stand-in for the phone-login SDK (not served). No carrier can be asked for the number here, so
// the one-key page is a plain dialog that offers the other login (onSwitchToAliLogin) or closing
// (onUserClose).
package com.jywell.phonelogin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;

import login.PhoneLoginAgreements;
import login.PhoneLoginCallback;
import login.PhoneLoginConfig;
import login.PhoneLoginSecret;

public final class PhoneLoginHelper {
    static final String TYPE = "one_key_login";
    private static PhoneLoginCallback callback;
    private static AlertDialog page;

    private PhoneLoginHelper() {
    }

    public static void init(Application app, PhoneLoginConfig config, boolean debug, PhoneLoginSecret secret,
                            PhoneLoginAgreements agreements) {
    }

    public static void setOneKeyUiLayout(int style) {
    }

    public static void setSmsUiStyle(int phonePageStyle, int dialogStyle, int verifyPageStyle) {
    }

    public static void setLoginCallBack(PhoneLoginCallback loginCallback) {
        callback = loginCallback;
    }

    public static void startOneKeyLogin(Activity activity) {
        PhoneLoginCallback cb = callback;
        page = new AlertDialog.Builder(activity)
                .setTitle("手机号登录")
                .setMessage("无法获取本机号码")
                .setPositiveButton("其他方式登录", (d, w) -> {
                    if (cb != null) cb.onSwitchToAliLogin(TYPE);
                })
                .setNegativeButton("关闭", (d, w) -> {
                    if (cb != null) cb.onUserClose(TYPE);
                })
                .show();
    }

    public static void closeLoginPage() {
        if (page != null) page.dismiss();
        page = null;
    }
}
