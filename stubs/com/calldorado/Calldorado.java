// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; it keeps only the state the app code reads and writes.
package com.calldorado;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/** The SDK's entry: the conditions (EULA, privacy policy) the user accepted. */
public final class Calldorado {
    /** The SDK's log tag. */
    public static final String a = "Calldorado";

    private static final Map<Condition, Boolean> conditions = new HashMap<>();
    private static boolean started;

    private Calldorado() {
    }

    public enum Condition {
        EULA,
        PRIVACY_POLICY
    }

    /** Starts the SDK for the app: the stand-in only records that it was started. */
    public static synchronized void start(Context context) {
        started = true;
    }

    /** Records the accepted conditions. */
    public static synchronized void a(Context context, HashMap<Condition, Boolean> accepted) {
        conditions.putAll(accepted);
    }
}
