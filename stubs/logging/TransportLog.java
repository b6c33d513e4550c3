// Stand-in for a Google datatransport internal that code copied into this repo refers to under a
// renamed package; datatransport is not served here. Only the members that code touches.
package logging;

import android.util.Log;

public final class TransportLog {
    private TransportLog() {
    }

    public static void trace(String format, Object arg) {
        Log.v("TransportRuntime", String.format(format, arg));
    }

    public static void debug(String tag, String format, Object arg) {
        Log.d("TransportRuntime." + tag, String.format(format, arg));
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e("TransportRuntime." + tag, message, error);
    }
}
