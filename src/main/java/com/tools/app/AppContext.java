package com.tools.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The application context and a handler on the main thread, read as fields or through methods.
 * App sets the context first thing, in attachBaseContext.
 */
public final class AppContext {
    public static Context context;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AppContext() {
    }

    public static void init(Context app) {
        context = app;
    }

    public static Context get() {
        return context;
    }

    public static Handler mainHandler() {
        return mainHandler;
    }
}
