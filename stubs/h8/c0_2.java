package h8;

/* Stand-in for an ExoPlayer 2.14.2 internal that is not public in the served AAR (library code copied into the repo refers to it under its obfuscated name); only the members that code touches. ProgressiveMediaPeriod's seek-map state. */
public abstract class c0_2 {
    public Object r;
    public com.google.android.exoplayer2.extractor.SeekMap y;
    public long z;
    public boolean A;
    public int B;
    public long F;
    public Object g;
    public boolean v;

    /** Starts loading (startLoading). */
    public abstract void A();
}
