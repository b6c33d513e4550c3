// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; only the members the code in this repo calls.
package com.calldorado.ui.settings;

import android.app.Activity;
import android.widget.CompoundButton;

/** The SDK's settings screen. O0: the consent switch; s: its state; L()/K() refresh the lists. */
public class SettingsActivity extends Activity {
    public static int t1;
    public CompoundButton O0;
    public State s = new State();

    public void L() {
    }

    public void K() {
    }

    /** qGl(): EULA accepted; qHQ(): privacy policy accepted. */
    public static class State {
        public boolean eulaAccepted;
        public boolean privacyAccepted;

        public void qGl() {
            eulaAccepted = true;
        }

        public void qHQ() {
            privacyAccepted = true;
        }
    }
}
