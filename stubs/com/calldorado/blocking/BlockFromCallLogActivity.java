// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; it keeps only the state the app code reads and writes.
package com.calldorado.blocking;

import android.app.Activity;

/** Block numbers picked from the call log. */
public class BlockFromCallLogActivity extends Activity {
}
