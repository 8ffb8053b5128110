/*
 * Keeps one lazily created EventReporter and a static handler that setHandler installs.
 * reportEvent packs a category and params string, plus fixed numeric entries, into a SparseArray
 * built through AuthLauncher, then passes it to that handler. apply casts its input and delegates
 * to handle, which returns null.
 */
package com.bytedance.sdk.gromore.event;

import android.util.SparseArray;

import java.util.function.Function;

import params.AuthLauncher;

public class EventReporter implements Function {
    private EventReporter() {}
    /**
     * Volatile so other threads see the fully built instance that getInstance's double-checked
     * creation publishes.
     */
    private static volatile EventReporter instance = null;

    private static Function<SparseArray<Object>, Object> handler;

    @Override
    public Object apply(Object o) {
        // Input must be a SparseArray, or the cast throws ClassCastException.
        return this.handle((SparseArray) o);
    }

    public Object handle(SparseArray<Object> array) {
        return null;
    }

    public static void setHandler(Function<SparseArray<Object>, Object> handler) {
        EventReporter.handler=  handler;
    }
    public static EventReporter getInstance() {
        if (instance == null) {
            synchronized (EventReporter.class) {
                // Checked again under the lock so two racing threads cannot each create an
                // instance.
                if (instance == null) {
                    instance = new EventReporter();
                }
            }
        }
        return instance;
    }

    // Packs both values into a keyed set and passes it to the registered handler, if any.
    public void reportEvent(String category, String params) {

        if (handler!=null){
            AuthLauncher paramsBuilder = AuthLauncher.create();
            paramsBuilder.putString(20000,category);
            paramsBuilder.putString(20001,params);
            paramsBuilder.putInt(-99999987,10000);
            paramsBuilder.putClass(-99999985,Void.class);
            // The handler's return value is ignored.
            handler.apply(paramsBuilder.build().sparseArray());
        }

    }

}
