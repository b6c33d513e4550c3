package app.stats;

/* Stand-in for an ExoPlayer 2.14.2 internal (not public in the served AAR) that library code copied into the repo uses under a renamed name; only the members that code touches. DecoderCounters as a renderer reports them. */
public class Counters {
}
