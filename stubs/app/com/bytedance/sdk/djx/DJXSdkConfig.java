// Stand-in for the DJX SDK's start configuration (not served); holds nothing the stand-in needs.
package com.bytedance.sdk.djx;

public final class DJXSdkConfig {
    public static final class Builder {
        public Builder debug(boolean debug) {
            return this;
        }

        public Builder privacyController(IDJXPrivacyController controller) {
            return this;
        }

        public DJXSdkConfig build() {
            return new DJXSdkConfig();
        }
    }
}
