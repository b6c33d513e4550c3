// Stand-in for a piece of the after-call SDK (Calldorado) that sits in package ads; the SDK is
// not served here. Its investigation events: written to the log only.
package ads;

import android.content.Context;
import android.util.Log;

public final class EventTracker {
    private EventTracker() {
    }

    public static void track(Context context, String event) {
        Log.d("EventTracker", event);
    }
}
