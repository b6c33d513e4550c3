package o8;

/* Stand-in for an ExoPlayer 2.14.2 internal that is not public in the served AAR (library code copied into the repo refers to it under its obfuscated name); only the members that code touches. Its logic is not reproduced: what would need it throws. SessionDescriptionParser. */
public final class n_2 {
    private n_2() {
    }

    public static Object a(String sdpString) {
        throw new UnsupportedOperationException("ExoPlayer SessionDescriptionParser internal");
    }
}
