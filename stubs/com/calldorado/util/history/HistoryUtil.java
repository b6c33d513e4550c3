// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; it keeps only the state the app code reads and writes.
package com.calldorado.util.history;

import android.content.Context;
import com.calldorado.CalldoradoApplication;

public final class HistoryUtil {
    private HistoryUtil() {
    }

    /** Every stored history entry. */
    public static HistoryList b(Context context) {
        return CalldoradoApplication.d(context).q().c().all();
    }
}
