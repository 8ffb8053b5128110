// Stand-in for the phone-login SDK's agreement links (not served).
package login;

public final class PhoneLoginAgreements {
    public PhoneLoginAgreements(String termsUrl, String privacyUrl) {
    }
}
