// Stand-in for the DJX SDK's play-speed scope (not served).
package com.bytedance.sdk.djx;

public enum DJXPlaySpeedScope {
    DJX_VIDEO_SPEED_SCOPE_DRAMA
}
