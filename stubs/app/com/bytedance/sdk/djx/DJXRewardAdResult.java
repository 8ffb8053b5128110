// Stand-in for the DJX SDK's custom-ad reward result (not served).
package com.bytedance.sdk.djx;

public final class DJXRewardAdResult {
    private final boolean verify;

    public DJXRewardAdResult(boolean verify) {
        this.verify = verify;
    }

    public boolean isVerify() {
        return verify;
    }
}
