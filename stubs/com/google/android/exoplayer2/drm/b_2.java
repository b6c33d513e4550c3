package com.google.android.exoplayer2.drm;

import android.os.Looper;

import com.google.android.exoplayer2.Format;

import java.util.Set;

/* Stand-in for an ExoPlayer 2.14.2 internal (not public in the served AAR) that library code copied into the repo uses under a renamed name; only the members that code touches. DefaultDrmSessionManager and its PreacquiredSessionReference. */
public abstract class b_2 {
    public int p;
    public Looper t;
    public Set<d_2> n;

    /** Acquires a session (acquireSession). */
    public abstract Object d(Looper playbackLooper, Object eventDispatcher, Format format, boolean shouldReleasePreacquiredSessionsBeforeRetrying);

    public abstract static class d_2 {
        public b_2 this$0;
        public Object a;
        public Object b;
        public boolean c;
    }
}
