// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; it keeps only the state the app code reads and writes.
package com.calldorado.ad;

/** Load results of the ad waterfall. */
public final class F1g {
    private F1g() {
    }

    public enum Qmq {
        SUCCESS,
        ERROR_NO_FILL,
        ERROR_GENERIC
    }

    /** Receives a finished waterfall's results. */
    public interface hSr {
        void hSr(AdResultSet adResultSet);
    }
}
