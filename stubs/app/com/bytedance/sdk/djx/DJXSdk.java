// Stand-in for the DJX short-drama SDK (not served): init/start report success through the
// app's listener; lists, categories, search and details come from the catalogue file
// djx_catalogue.json on the class path (stubs/resources); widgets are plain fragments.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXError;

public final class DJXSdk {
    public interface StartListener {
        void onStartComplete(boolean success, String message, DJXError error);
    }

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context context;
    private static volatile boolean started;

    private DJXSdk() {
    }

    public static void init(Context ctx, String configAsset, DJXSdkConfig config) {
        context = ctx.getApplicationContext();
    }

    public static void start(StartListener listener) {
        MAIN.post(() -> {
            if (context == null) {
                listener.onStartComplete(false, "not initialised", new DJXError(-1, "init not called"));
                return;
            }
            started = true;
            listener.onStartComplete(true, "ok", null);
        });
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDJXService service() {
        return started ? Catalogue.SERVICE : null;
    }

    public static IDJXWidgetFactory factory() {
        return Catalogue.FACTORY;
    }
}
