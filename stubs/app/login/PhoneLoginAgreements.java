// Stand-in for the phone-login SDK's agreement links (not served).
package login;

public final class PhoneLoginAgreements {
    public final String termsUrl;
    public final String privacyUrl;

    public PhoneLoginAgreements(String termsUrl, String privacyUrl) {
        this.termsUrl = termsUrl;
        this.privacyUrl = privacyUrl;
    }
}
