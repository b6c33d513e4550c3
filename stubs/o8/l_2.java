package o8;

import android.net.Uri;

import java.util.List;

/* Stand-in for an ExoPlayer 2.14.2 internal that is not public in the served AAR (library code copied into the repo refers to it under its obfuscated name); only the members that code touches. Its logic is not reproduced: what would need it throws. RtspTrackTiming: a() parses an RTP-Info header. */
public final class l_2 {
    private l_2() {
    }

    public static List<Object> a(String rtpInfoHeader, Uri sessionUri) {
        throw new UnsupportedOperationException("ExoPlayer RtspTrackTiming internal");
    }
}
