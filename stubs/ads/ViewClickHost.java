// Stand-in for a piece of the after-call SDK (Calldorado) that sits in package ads (obfuscated
// name); the SDK is not served here. Only the members the code in this repo calls.
package ads;

import android.view.View;

/** A view of the SDK that handles its own clicks. */
public interface ViewClickHost {
    void onHostClick(View view);

    static void handleClick(ViewClickHost host, View view) {
        host.onHostClick(view);
    }
}
