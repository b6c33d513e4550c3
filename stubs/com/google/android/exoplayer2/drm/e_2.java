package com.google.android.exoplayer2.drm;

/* Stand-in for an ExoPlayer 2.14.2 internal that is not public in the served AAR (library code copied into the repo refers to it under its obfuscated name); only the members that code touches. DrmSessionEventListener and its EventDispatcher. */
public interface e_2 {
    /** onDrmKeysLoaded(windowIndex, mediaPeriodId). */
    void I(int windowIndex, Object mediaPeriodId);

    /** EventDispatcher: a = window index, b = media period id; e() reports a session error, a() a session release. */
    abstract class a_2 {
        public int a;
        public Object b;

        public abstract void e(Exception error);

        public abstract void a();
    }
}
