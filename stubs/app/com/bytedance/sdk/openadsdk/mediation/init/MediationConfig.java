// Stand-in for the GroMore mediation configuration (not served); holds nothing the stand-in needs.
package com.bytedance.sdk.openadsdk.mediation.init;

public final class MediationConfig {
    public static final class Builder {
        public Builder setWxAppId(String wxAppId) {
            return this;
        }

        public Builder setPublisherDid(String did) {
            return this;
        }

        public MediationConfig build() {
            return new MediationConfig();
        }
    }
}
