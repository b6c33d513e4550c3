// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; only the members the code in this repo calls.
package com.calldorado.blocking;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.TextView;

/** The blocking screen. r: its views; the manual-numbers title anchors the block menu. */
public class BlockActivity extends Activity {
    public Views r;

    /** A click in the block menu: the stand-in blocks nothing, so it is not handled. */
    public boolean onBlockMenuItemClick(MenuItem item) {
        return false;
    }

    public static class Views {
        public ManualNumbers manualNumbers;
    }

    public static class ManualNumbers {
        public TextView textTitle;
    }
}
