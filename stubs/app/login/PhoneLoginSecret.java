// Stand-in for the phone-login SDK's secret (not served).
package login;

public final class PhoneLoginSecret {
    public PhoneLoginSecret(String secret, boolean sandbox) {
    }
}
