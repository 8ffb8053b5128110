// Stand-in for the GDT (Tencent) video option builder passed through mediation (not served).
package com.qq.e.ads.cfg;

public final class VideoOption {
    public static final class Builder {
        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }
    }
}
