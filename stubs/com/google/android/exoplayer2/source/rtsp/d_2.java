package com.google.android.exoplayer2.source.rtsp;

import android.net.Uri;
import android.util.SparseArray;

import java.util.Map;

/* Stand-in for an ExoPlayer 2.14.2 internal that is not public in the served AAR (library code copied into the repo refers to it under its obfuscated name); only the members that code touches. Its logic is not reproduced: what would need it throws. RtspClient. */
public abstract class d_2 {
    /** A pending request: b = its method. */
    public abstract static class Request {
        public int b;
    }

    /** Sends requests: a() builds one, c() sends it, b() retries the last one with credentials. */
    public abstract static class MessageSender {
        public abstract Object a(int method, String sessionId, Map<String, String> headers, Uri uri);

        public abstract void b();

        public abstract void c(Object request);
    }

    public Object a;
    public Uri c;
    @androidx.annotation.Nullable
    public Object d;
    public final SparseArray<Request> g = new SparseArray<>();
    public MessageSender h;
    public String j;
    @androidx.annotation.Nullable
    public Object k;
    public Object l;
    public boolean n;
    public long o;

    /** Sends SETUP for the next track (continueSetupRtspTrack). */
    public abstract void d();

    /** Sends PLAY from the given position in ms (startPlayback). */
    public abstract void h(long offsetMs);

    /** Reports a failure to the session listener (dispatchRtspError). */
    public static void a(d_2 client, Throwable error) {
        // Throws, wrapping the error, where the real client hands it to its session listener; any
        // caller that reaches this path fails at once.
        throw new UnsupportedOperationException("ExoPlayer RtspClient internal", error);
    }

    /** MessageListener of the client. */
    public abstract static class b_2 {
        public d_2 this$0;

        /** onDescribeResponseReceived. */
        public abstract void a(Object describeResponse);

        /** onPlayResponseReceived. */
        public abstract void b(Object playResponse);
    }
}
