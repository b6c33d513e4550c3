// Stand-in for a piece of the after-call SDK (Calldorado) that sits in package ads; the SDK is
// not served here. Its ad analytics: written to the log only.
package ads;

import android.content.Context;
import android.util.Log;

public final class Analytics {
    private Analytics() {
    }

    public static void track(Context context, String event) {
        Log.d("Analytics", "track " + event);
    }

    public static void log(Context context, String event) {
        Log.d("Analytics", event);
    }
}
