package com.google.android.exoplayer2.source.rtsp;

/* Stand-in for an ExoPlayer 2.14.2 RTSP internal that is not public in the served AAR (library code copied into the repo, app/callback/TaggedCallback, refers to it under its obfuscated name); only the member that code touches: a task the RTSP client runs. */
public final class b_2 {
    private b_2() {
    }

    public interface a_2 {
        void run();
    }
}
