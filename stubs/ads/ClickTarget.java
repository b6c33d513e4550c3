// Stand-in for a piece of the after-call SDK (Calldorado) that sits in package ads; the SDK is
// not served here. A view of the SDK that handles its own clicks.
package ads;

import android.view.View;

public interface ClickTarget {
    void handleClick(View view);

    static void onTargetClicked(ClickTarget target, View view) {
        target.handleClick(view);
    }
}
