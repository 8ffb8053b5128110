// Stand-in for the report SDK's callback (not served); the stand-in never calls it on its own.
package report;

import org.json.JSONObject;

public interface ReportCallback {
    void onPaidUserIdentified();

    void onLog(String message);

    boolean onReportData(JSONObject data);

    void onPromotionPlan(PromotionPlan plan);
}
