// Stand-in for a piece of the after-call SDK (Calldorado) that sits in package ads; the SDK is
// not served here. Its ad log: written to android.util.Log.
package ads;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
