package com.google.android.exoplayer2.source.rtsp;

/* Stand-in for an ExoPlayer 2.14.2 internal that is not public in the served AAR (library code copied into the repo refers to it under its obfuscated name); only the members that code touches. Its logic is not reproduced: what would need it throws. RtspMediaPeriod's listeners. */
public abstract class f {
    /** Playback event listener: b(message) reports a session message. */
    public interface b_2 {
        void b(String message);
    }

    /** Session info listener: b(message, cause) reports a failed timeline request. */
    public abstract static class a_2 {
        public abstract void b(String message, @androidx.annotation.Nullable Throwable cause);
    }
}
