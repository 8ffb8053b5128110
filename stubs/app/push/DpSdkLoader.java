// Stand-in for the push SDK loader (not served): starts nothing.
package push;

import android.content.Context;

public final class DpSdkLoader {
    private static final DpSdkLoader INSTANCE = new DpSdkLoader();

    private DpSdkLoader() {
    }

    public static DpSdkLoader instance() {
        return INSTANCE;
    }

    public void init(Context context, String androidId, String did) {
    }
}
