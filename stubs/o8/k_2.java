package o8;

/* Stand-in for an ExoPlayer 2.14.2 internal that is not public in the served AAR (library code copied into the repo refers to it under its obfuscated name); only the members that code touches. Its logic is not reproduced: what would need it throws. RtspSessionTiming: c = the default timing, a() parses a Range header. */
public final class k_2 {
    private k_2() {
    }

    public static final Object c = new Object();

    public static Object a(String rangeHeader) {
        throw new UnsupportedOperationException("ExoPlayer RtspSessionTiming internal");
    }
}
