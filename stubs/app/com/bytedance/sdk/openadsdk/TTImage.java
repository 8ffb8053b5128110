// Stand-in for the CSJ ad SDK's ad image (not served).
package com.bytedance.sdk.openadsdk;

public final class TTImage {
    private final String imageUrl;

    TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
