package i7;

/* Stand-in for an ExoPlayer 2.14.2 internal that is not public in the served AAR (library code copied into the repo refers to it under its obfuscated name); only the members that code touches. AudioRendererEventListener and its EventDispatcher. */
public interface j_2 {
    void u(com.google.android.exoplayer2.decoder.DecoderCounters counters);

    /** onSkipSilenceEnabledChanged. */
    void b(boolean skipSilenceEnabled);

    /** EventDispatcher: b = the listener. */
    class a_2 {
        public j_2 b;
    }
}
