package o8;

import java.util.List;

/* Stand-in for an ExoPlayer 2.14.2 internal that is not public in the served AAR (library code copied into the repo refers to it under its obfuscated name); only the members that code touches. Its logic is not reproduced: what would need it throws. RtspPlayResponse: session timing and track timings. */
public final class h_2 {
    public final Object a;
    public final List<?> b;

    public h_2(Object sessionTiming, List<?> trackTimingList) {
        this.a = sessionTiming;
        this.b = trackTimingList;
    }
}
