// Stand-in for the DJX SDK's privacy controller interface (not served).
package com.bytedance.sdk.djx;

public interface IDJXPrivacyController {
    boolean isCanUsePhoneState();

    String getAndroidId();

    boolean isCanUseMac();

    boolean isCanUseICCID();

    boolean isOnlyICPNumber();
}
