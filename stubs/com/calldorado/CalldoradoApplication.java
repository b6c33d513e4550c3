// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; it keeps only the state the app code reads and writes.
package com.calldorado;

import android.content.Context;
import com.calldorado.configs.Configs;
import com.calldorado.ui.views.custom.CalldoradoCustomView;
import com.calldorado.util.history.HistoryStore;

/** The SDK's per-process state. */
public final class CalldoradoApplication {
    private static CalldoradoApplication instance;

    /** The SDK's settings. */
    public final Configs a;
    /** The same settings, under the name the ad loaders use. */
    public final Configs configs;
    /** The app's own view for the after-call screen, or null for none. */
    public CalldoradoCustomView j;

    private final HistoryStore history;

    private CalldoradoApplication(Context context) {
        a = new Configs(context);
        configs = a;
        history = new HistoryStore();
    }

    public static synchronized CalldoradoApplication d(Context context) {
        if (instance == null) {
            instance = new CalldoradoApplication(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public static CalldoradoApplication getInstance(Context context) {
        return d(context);
    }

    /** The store of SDK version history. */
    public HistoryStore q() {
        return history;
    }

    /** The id of this install for the history entries. */
    public String x() {
        return a.a.getPackageName();
    }
}
