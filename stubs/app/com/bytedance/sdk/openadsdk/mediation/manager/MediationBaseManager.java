// Stand-in for the GroMore manager of one ad (not served): express or self-rendered, ready until
// shown or destroyed, with a fixed eCPM.
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationBaseManager {
    private final boolean express;
    private final MediationAdEcpmInfo ecpm;
    private boolean ready = true;

    public MediationBaseManager(boolean express, MediationAdEcpmInfo ecpm) {
        this.express = express;
        this.ecpm = ecpm;
    }

    public boolean isExpress() {
        return express;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean hasDislike() {
        return false;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return ecpm;
    }

    public void destroy() {
        ready = false;
    }
}
