// Stand-in for an ExoPlayer 2 internal that code copied into this repo refers to under a renamed
// package (its real counterpart is not public in the served AARs). Only the members that code
// touches.
package codec;

import java.util.regex.Pattern;

public final class CodecUtil {
    /** Profile and level of a codec string, e.g. "avc1.64001F". */
    public static final Pattern pattern = Pattern.compile("^\\D?(\\d+)$");

    private CodecUtil() {
    }

    public interface ScoreProvider {
        int getScore(Object codecInfo);
    }

    public static class QueryException extends Exception {
        public QueryException(Throwable cause) {
            super(cause);
        }
    }
}
