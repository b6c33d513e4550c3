// Stand-in for an ExoPlayer 2 internal that code copied into this repo refers to under a renamed
// package (its real counterpart is not public in the served AARs). Only the members that code
// touches.
package codec;

/** A decoder with a pool of free output buffers under lock. */
public abstract class BaseDecoder {
    public final Object lock = new Object();
    public OutputBuffer[] freeBuffers = new OutputBuffer[0];
    public int freeCount;

    /** Wakes the decoding thread if it can go on. */
    public void notifyIfReady() {
        // Notifies every time, unlike ExoPlayer's SimpleDecoder, which first checks that it can
        // decode.
        lock.notify();
    }
}
