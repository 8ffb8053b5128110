// Stand-in for the XH report/attribution SDK (not served): starts nothing and sends nothing; it
// keeps every event the app hands it, with its values, in memory (getEvents) so a run or a test can
// read them. Visibility listeners hear the app going to and from the foreground.
package com.xhroi.report.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import report.ReportConfig;
import visibility.VisibilityListener;

public final class XHReportSdk {
    public enum PaymentCurrency {
        CNY
    }

    /** One event as the app handed it: kind is the method used (track, log, payment). */
    public static final class Event {
        public final String kind;
        public final String name;
        public final Map<String, ?> params;
        public final Double amount;

        Event(String kind, String name, Map<String, ?> params, Double amount) {
            this.kind = kind;
            this.name = name;
            this.params = params;
            this.amount = amount;
        }

        @Override
        public String toString() {
            return kind + ":" + name + (params == null ? "" : params) + (amount == null ? "" : " " + amount);
        }
    }

    private static final XHReportSdk INSTANCE = new XHReportSdk();
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    private final List<VisibilityListener> listeners = new ArrayList<>();
    private ReportConfig config;
    private Application app;
    private int started;

    private XHReportSdk() {
    }

    public static XHReportSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, ReportConfig config) {
        // A new application (a new process; under Robolectric, a new test) starts over.
        boolean first = app != context.getApplicationContext();
        this.config = config;
        if (first && context.getApplicationContext() instanceof Application) {
            app = (Application) context.getApplicationContext();
            started = 0;
            app.registerActivityLifecycleCallbacks(new Watcher());
        }
    }

    /** Whether init ran in the application of this context. */
    public boolean isInitIn(Context context) {
        return app != null && app == context.getApplicationContext();
    }

    public ReportConfig getConfig() {
        return config;
    }

    public List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public void trackEvent(String name) {
        events.add(new Event("track", name, null, null));
    }

    public void trackEvent(String name, Map<String, ?> params) {
        events.add(new Event("track", name, params, null));
    }

    public void trackEventWithParams(String name, Map<String, ?> params) {
        trackEvent(name, params);
    }

    public void logEvent(String name, Map<String, ?> params) {
        events.add(new Event("log", name, params, null));
    }

    public void trackPayment(String name, double amount, PaymentCurrency currency, Map<String, ?> params) {
        events.add(new Event("payment", name, params, amount));
    }

    /** No event is switched off here. */
    public boolean isEventDisabled(String name) {
        return false;
    }

    /** Whether attribution marked this install as a paying user: never, here. */
    public boolean isSubscribed() {
        return false;
    }

    /** There is no upgrade service here. */
    public void checkUpgrade() {
    }

    public void addListener(VisibilityListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(VisibilityListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    private void notifyVisibility(boolean visible) {
        List<VisibilityListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (VisibilityListener l : copy) l.onVisibilityChanged(visible);
    }

    private final class Watcher implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            if (started++ == 0) notifyVisibility(true);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--started == 0) notifyVisibility(false);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
