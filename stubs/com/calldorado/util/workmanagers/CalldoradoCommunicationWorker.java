// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; only the members the code in this repo calls.
package com.calldorado.util.workmanagers;

import android.content.Context;

/** Sends the SDK's events to its server (there is none here). a: context; b: the last reply body;
 * c_4: the send failed; c() finishes the run. */
public class CalldoradoCommunicationWorker {
    public static final Companion g = new Companion();

    public final Context a;
    public String b;
    public boolean c_4;
    private boolean finished;

    public CalldoradoCommunicationWorker(Context context) {
        a = context;
    }

    public Context getApplicationContext() {
        return a.getApplicationContext();
    }

    public void c() {
        finished = true;
    }

    public static final class Companion {
    }
}
