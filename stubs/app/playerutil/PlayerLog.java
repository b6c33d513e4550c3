package app.playerutil;

import com.google.android.exoplayer2.util.Log;

/* Renamed ExoPlayer com.google.android.exoplayer2.util.Log (public); delegates to it. */
public final class PlayerLog {
    private PlayerLog() {
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
