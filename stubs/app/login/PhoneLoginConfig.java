// Stand-in for the phone-login SDK's app identity (not served).
package login;

public final class PhoneLoginConfig {
    public PhoneLoginConfig(String packageName, int versionCode, String versionName, String channel, String token, String region) {
    }
}
