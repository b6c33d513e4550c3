// Stand-in for a piece of the after-call SDK (Calldorado) that sits in package ads (obfuscated
// name); the SDK is not served here. Only the members the code in this repo calls.
package ads;

import android.view.View;

/** The licences list. */
public class z4Q {
    /** Hears a click on a row. */
    public interface DAG {
        void hSr(View view, int position);
    }
}
