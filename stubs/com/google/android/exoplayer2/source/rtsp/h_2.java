package com.google.android.exoplayer2.source.rtsp;

import java.util.List;
import java.util.regex.Pattern;

/* Stand-in for an ExoPlayer 2.14.2 internal that is not public in the served AAR (library code copied into the repo refers to it under its obfuscated name); only the members that code touches. Its logic is not reproduced: what would need it throws. RtspMessageUtil. */
public final class h_2 {
    private h_2() {
    }

    /** Status line of a response. */
    public static final Pattern b = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    /** Session header: id and optional timeout. */
    public static final Pattern d = Pattern.compile("([\\w$-_.+]+)(?:;\\s?timeout=(\\d+))?");
    /** Line separator of RTSP messages. */
    public static final String h = "\r\n";

    /** Methods named by a Public header. */
    public static List<Integer> c(@androidx.annotation.Nullable String publicHeader) {
        // Throws for every argument, null included, as d() and e() do; the real utility parses
        // these headers and names the methods.
        throw new UnsupportedOperationException("ExoPlayer RtspMessageUtil internal");
    }

    /** Authentication info of a WWW-Authenticate header. */
    public static Object d(String wwwAuthenticateHeader) {
        throw new UnsupportedOperationException("ExoPlayer RtspMessageUtil internal");
    }

    /** Name of a request method. */
    public static String e(int method) {
        throw new UnsupportedOperationException("ExoPlayer RtspMessageUtil internal");
    }
}
