// Stand-in for the phone-login SDK's app identity (not served).
package login;

public final class PhoneLoginConfig {
    public final String packageName;
    public final int versionCode;
    public final String versionName;
    public final String channel;
    public final String token;
    public final String region;

    public PhoneLoginConfig(String packageName, int versionCode, String versionName, String channel, String token, String region) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.channel = channel;
        this.token = token;
        this.region = region;
    }
}
