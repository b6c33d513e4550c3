package com.google.android.exoplayer2;

import java.util.List;

/* Stand-in for an ExoPlayer 2.14.2 internal that is not public in the served AAR (library code copied into the repo refers to it under its obfuscated name); only the members that code touches. ExoPlayerImpl's playback-info bookkeeping. */
public abstract class i_2 {
    public int v;
    public int w;
    public boolean x;
    public int y;
    public k_2.PlaybackInfo G;
    public int H;
    public long I;
    public List<MediaSourceHolderSnapshot> k;

    /** Period position of a content position (periodPositionUsToWindowPositionMs). */
    public abstract long k(k_2.Timeline timeline, k_2.MediaPeriodId periodId, long positionUs);

    /** Applies a new playback info and notifies listeners (updatePlaybackInfo). */
    public abstract void r(k_2.PlaybackInfo playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean seekProcessed, boolean positionDiscontinuity, int positionDiscontinuityReason,
            long discontinuityWindowStartPositionUs, int mediaItemTransitionReason);

    public static class MediaSourceHolderSnapshot {
        public k_2.Timeline b;
    }
}
