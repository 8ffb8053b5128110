// Stand-in for the GroMore eCPM info of a shown ad (not served).
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Map;

public final class MediationAdEcpmInfo {
    private final String slotId;
    private final String ecpm;
    private final Map<String, String> customData;

    public MediationAdEcpmInfo(String slotId, String ecpm, Map<String, String> customData) {
        this.slotId = slotId;
        this.ecpm = ecpm;
        this.customData = customData;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getEcpm() {
        return ecpm;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }

    @Override
    public String toString() {
        return "MediationAdEcpmInfo{" + slotId + ", ecpm=" + ecpm + "}";
    }
}
