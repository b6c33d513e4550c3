package app.decoding;

/* Stand-in for an ExoPlayer 2.14.2 internal (not public in the served AAR) that library code copied into the repo uses under a renamed name; only the members that code touches. the pending-flush count of the asynchronous MediaCodec callback. */
public abstract class FlushCounter {
    public final Object lock = new Object();
    public boolean shutdown;
    public long pendingCount;

    public abstract void setPendingError(IllegalStateException error);

    public abstract void clearPending();
}
