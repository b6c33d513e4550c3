package g7;

import com.google.android.exoplayer2.C;

/* Obfuscated name of ExoPlayer's public com.google.android.exoplayer2.C; delegates to it. */
public final class a_2 {
    private a_2() {
    }

    public static long c(long timeUs) {
        return C.usToMs(timeUs);
    }
}
