// Stand-in for the report SDK's attributed promotion plan (not served).
package report;

public final class PromotionPlan {
    private final String cid;
    private final String promotionName;
    private final String projectName;
    private final String adCpName;
    private final String adAName;

    public PromotionPlan(String cid, String promotionName, String projectName, String adCpName, String adAName) {
        this.cid = cid;
        this.promotionName = promotionName;
        this.projectName = projectName;
        this.adCpName = adCpName;
        this.adAName = adAName;
    }

    public String getCid() {
        return cid;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getAdCpName() {
        return adCpName;
    }

    public String getAdAName() {
        return adAName;
    }
}
