// Stand-in for the GroMore mediation part of an ad request (not served): keeps the extra objects.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public final class MediationAdSlot {
    private final Map<String, Object> extras;

    private MediationAdSlot(Map<String, Object> extras) {
        this.extras = extras;
    }

    public Map<String, Object> getExtraObject() {
        return extras;
    }

    public static final class Builder {
        private final Map<String, Object> extras = new HashMap<>();

        public Builder setExtraObject(String key, Object value) {
            extras.put(key, value);
            return this;
        }

        /**
         * The flag is dropped in this stub; the SDK builder keeps it for splash ads.
         */
        public Builder setSplashShakeButton(boolean shake) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(extras);
        }
    }
}
