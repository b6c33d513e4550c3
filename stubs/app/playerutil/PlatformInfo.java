package app.playerutil;

import com.google.android.exoplayer2.util.Util;

/* Renamed ExoPlayer com.google.android.exoplayer2.util.Util's SDK level (public); reads it. */
public final class PlatformInfo {
    private PlatformInfo() {
    }

    public static final int sdkVersion = Util.SDK_INT;
}
