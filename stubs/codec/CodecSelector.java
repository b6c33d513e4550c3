// Stand-in for an ExoPlayer 2 internal that library code copied into this repo (androidx/room/d_2,
// e_2) refers to under a renamed package; its counterpart is not public in the served AARs. Only the
// members that code touches.
package codec;

import java.util.regex.Pattern;

/** Orders the decoders found for a format by their Scorer's score. */
public final class CodecSelector {
    public static final Pattern CODEC_PATTERN = Pattern.compile("^\\D?(\\d+)$");

    private CodecSelector() {
    }

    public interface Scorer {
        int score(Object item);
    }
}
