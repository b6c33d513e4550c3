// Stand-in for an ExoPlayer 2 internal that code copied into this repo refers to under a renamed
// package (its real counterpart is not public in the served AARs). Only the members that code
// touches.
package captions;

import java.util.ArrayDeque;

/** A subtitle decoder with its free output buffers. */
public class CaptionDecoder {
    public final ArrayDeque<CaptionOutputBuffer> items = new ArrayDeque<>();

    public static class CaptionOutputBuffer extends decoder.OutputBuffer {
        public int flags;
        public Object data;
    }
}
