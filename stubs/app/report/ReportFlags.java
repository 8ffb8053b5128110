// Stand-in for the report SDK's privacy and environment flags (not served).
package report;

import java.util.Map;

public interface ReportFlags {
    boolean isDebug();

    boolean isTestEnv();

    boolean canUsePhoneState();

    boolean canUseOaid();

    boolean canUseMac();

    Map<String, Object> extraParams();

    boolean canUseImei();

    boolean canUseAndroidId();

    boolean canUseNetwork();
}
