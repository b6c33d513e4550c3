// Stand-in for a Firebase / Crashlytics internal that code copied into this repo refers to under
// a renamed package; Firebase is not served here. Only the members that code touches.
package messaging;

import android.content.Intent;
import android.util.Log;

/** Ends the wake lock taken for an FCM intent (none is taken here). */
public final class WakefulIntents {
    private WakefulIntents() {
    }

    public static void complete(Intent intent) {
        Log.d("WakefulIntents", "completed " + intent);
    }
}
