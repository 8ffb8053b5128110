// Stand-in for the push SDK loader (not served): records the ids it is started with, starts nothing.
package push;

import android.content.Context;

public final class DpSdkLoader {
    private static final DpSdkLoader INSTANCE = new DpSdkLoader();
    public String androidId;
    public String did;

    private DpSdkLoader() {
    }

    public static DpSdkLoader instance() {
        return INSTANCE;
    }

    public void init(Context context, String androidId, String did) {
        this.androidId = androidId;
        this.did = did;
    }
}
