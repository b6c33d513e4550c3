// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; it keeps only the state the app code reads and writes.
package com.calldorado.ad;

import com.calldorado.CalldoradoApplication;

/** Counts ad clicks. */
public final class AdTracker {
    private static int clicks;

    private AdTracker() {
    }

    public static synchronized void track(CalldoradoApplication application) {
        clicks++;
    }
}
