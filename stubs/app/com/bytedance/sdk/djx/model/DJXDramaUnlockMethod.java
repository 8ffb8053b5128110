// Stand-in for the DJX SDK's unlock method (not served).
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockMethod {
    METHOD_AD
}
