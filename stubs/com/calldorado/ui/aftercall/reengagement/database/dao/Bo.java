// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; only the members the code in this repo calls.
package com.calldorado.ui.aftercall.reengagement.database.dao;

import android.content.Context;

/** The store of re-engagement events waiting to be sent; d() removes them and says how many. */
public class Bo {
    private static Bo instance;
    private int pending;

    public static synchronized Bo b(Context context) {
        if (instance == null) {
            instance = new Bo();
        }
        return instance;
    }

    public synchronized int d() {
        int removed = pending;
        pending = 0;
        return removed;
    }
}
