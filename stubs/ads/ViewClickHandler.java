// Stand-in for a piece of the after-call SDK (Calldorado) that sits in package ads (obfuscated
// name); the SDK is not served here. Only the members the code in this repo calls.
package ads;

import android.view.View;

/** A view of the SDK that handles its own clicks. */
public interface ViewClickHandler {
    void onHandlerClick(View view);

    static void handleClick(ViewClickHandler handler, View view) {
        handler.onHandlerClick(view);
    }
}
