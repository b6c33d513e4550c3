package h8;

/* Stand-in for an ExoPlayer 2.14.2 internal that is not public in the served AAR (library code copied into the repo refers to it under its obfuscated name); only the members that code touches. ProgressiveMediaPeriod.Listener: b = onSourceInfoRefreshed(durationUs, isSeekable, isLive). */
public interface d0_2 {
    void b(long durationUs, boolean isSeekable, boolean isLive);
}
