// Stand-in for a WorkManager internal (androidx.work:work-runtime is not in this build: its
// Room version clashes with the app's) that code copied into this repo calls. Only the members
// that code touches.
package workcore;

import android.util.Log;

public class Logger {
    private static final Logger instance = new Logger();

    /**
     * Not truncated; WorkManager's tagWithPrefix caps tags at 23 characters.
     */
    public static String createTag(String name) {
        return "WM-" + name;
    }

    public static Logger get() {
        return instance;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
