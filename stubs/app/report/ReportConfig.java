// Stand-in for the report SDK's configuration (not served): keeps the token and the callback.
package report;

public final class ReportConfig {
    private final Builder b;

    private ReportConfig(Builder b) {
        this.b = b;
    }

    public String getToken() {
        return b.token;
    }

    public ReportCallback getCallback() {
        return b.callback;
    }

    public static final class Builder {
        private String token;
        private ReportCallback callback;

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setTrack(boolean track) {
            return this;
        }

        public Builder setAutoInit(boolean autoInit) {
            return this;
        }

        public Builder setProvider(ReportProvider provider) {
            return this;
        }

        public Builder setCallback(ReportCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setSettings(ReportFlags settings) {
            return this;
        }

        public Builder setUseMediator(boolean useMediator) {
            return this;
        }

        public ReportConfig build() {
            return new ReportConfig(this);
        }
    }
}
