package g7;

import java.util.List;

/* Stand-in for an ExoPlayer 2.14.2 internal that is not public in the served AAR (library code copied into the repo refers to it under its obfuscated name); only the members that code touches. PlaylistTimeline: the timelines of the playlist's sources. */
public abstract class b0 extends com.google.android.exoplayer2.k_2.Timeline {
    public List<com.google.android.exoplayer2.k_2.Timeline> i;
}
