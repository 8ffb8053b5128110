// Stand-in for the phone-login SDK's secret (not served).
package login;

public final class PhoneLoginSecret {
    public final String secret;
    public final boolean sandbox;

    public PhoneLoginSecret(String secret, boolean sandbox) {
        this.secret = secret;
        this.sandbox = sandbox;
    }
}
