// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; it keeps only the state the app code reads and writes.
package com.calldorado.stats;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** The SDK's usage statistics: written to the log only. */
public final class StatsReceiver {
    private StatsReceiver() {
    }

    public static void o(Context context, String event, Bundle extras) {
        Log.d("StatsReceiver", "stat " + event + (extras == null ? "" : " " + extras));
    }

    public static void h(Context context, String event) {
        o(context, event, null);
    }
}
