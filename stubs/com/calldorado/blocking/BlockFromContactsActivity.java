// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; only the members the code in this repo calls.
package com.calldorado.blocking;

import android.app.Activity;

/** Block numbers picked from the contacts. r(): a search is open; p() closes it. */
public class BlockFromContactsActivity extends Activity {
    private boolean searching;

    public boolean r() {
        return searching;
    }

    public void p() {
        searching = false;
    }
}
