// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; it keeps only the state the app code reads and writes.
package com.calldorado.ad;

/** What the waterfall delivered: a, the loader that won. */
public class AdResultSet {
    public final hSr a;

    public AdResultSet(hSr a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return "AdResultSet{" + a + "}";
    }
}
