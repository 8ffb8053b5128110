// Stand-in for the report SDK's device-value provider (not served).
package report;

public interface ReportProvider {
    String getAndroidId();

    String getNetworkOperator();
}
