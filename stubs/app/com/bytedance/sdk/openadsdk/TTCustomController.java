// Stand-in for the CSJ ad SDK's privacy controller (not served).
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public abstract class TTCustomController {
    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUsePermissionRecordAudio() {
        return true;
    }

    public boolean alist() {
        return true;
    }

    public String getAndroidId() {
        return null;
    }

    public String getDevImei() {
        return null;
    }

    public String getMacAddress() {
        return null;
    }

    public Map<String, Object> userPrivacyConfig() {
        return null;
    }
}
