// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; it keeps only the state the app code reads and writes.
package com.calldorado.util;

import android.content.Context;
import android.util.Log;

/** Broadcasts of SDK events to the host; the stand-in only logs them. */
public final class IntentUtil {
    private IntentUtil() {
    }

    public enum EXTERNAL_BROADCAST_TYPE {
        crashlytics,
        firebase
    }

    public static void e(Context context, String event, EXTERNAL_BROADCAST_TYPE type, String detail) {
        Log.d("IntentUtil", type + " " + event + " " + detail);
    }
}
