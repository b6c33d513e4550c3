// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; it keeps only the state the app code reads and writes.
package com.calldorado.ui.aftercall;

import android.app.Activity;

/** The after-call screen. j0: it was opened from the host app. */
public class CallerIdActivity extends Activity {
    public boolean j0;
}
