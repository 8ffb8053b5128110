// Stand-in for the phone-login SDK's callback (not served).
package login;

public abstract class PhoneLoginCallback {
    public abstract void onLoginSuccess(String type);

    public abstract void onUserClose(String type);

    public void onSwitchToAliLogin(String type) {
    }

    public void onOneKeyLoginPageFail(String code, String msg) {
    }

    public void onLoginFail(String type, String code, String reason, String msg) {
    }

    public void onGetMsgAuthCodeFail(String code, String reason, String msg) {
    }
}
