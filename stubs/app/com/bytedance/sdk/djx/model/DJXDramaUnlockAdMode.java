// Stand-in for the DJX SDK's unlock ad mode (not served): MODE_SPECIFIC = the app shows its own ad.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_COMMON,
    MODE_SPECIFIC
}
