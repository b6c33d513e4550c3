package com.google.android.exoplayer2;

/* Stand-in for an ExoPlayer 2.14.2 internal that is not public in the served AAR (library code copied into the repo refers to it under its obfuscated name); only the members that code touches. ExoPlayerImplInternal and the playback-state types it shares with ExoPlayerImpl. */
public abstract class k_2 {
    /** Delivers a player message to its target (sendMessageToTarget). */
    public abstract void b(r_2 message) throws app.playback.MessageDeliveryException;

    /** Timeline: q() = isEmpty(). */
    public abstract static class Timeline {
        public abstract boolean q();
    }

    /** MediaPeriodId: a() = isAd(). */
    public abstract static class MediaPeriodId {
        public abstract boolean a();
    }

    /** PlaybackInfo: timeline, period id, requested content position, position. */
    public static class PlaybackInfo {
        public Timeline a;
        public MediaPeriodId b;
        public long d;
        public long s;
    }

    /** PlaybackInfoUpdate: playback info, operation acks, discontinuity and suppression reasons. */
    public static class d_2 {
        public PlaybackInfo b;
        public int c;
        public boolean d;
        public int e;
        public boolean f;
        public int g;
    }

    /** A listener of the internal player that ads.MultiTaskListener lists (sdk; none of its
     * members is called). */
    public interface e_2 {
    }
}
