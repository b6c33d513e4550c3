package app.decoding;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.List;

/* Renamed ExoPlayer MediaCodecUtil decoder lookup (public); delegates to it. */
public final class DecoderQueries {
    private DecoderQueries() {
    }

    public static List queryDecoders(String mimeType, boolean secure, boolean tunneling) throws QueryException {
        try {
            return MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling);
        } catch (MediaCodecUtil.DecoderQueryException e) {
            throw new QueryException(e);
        }
    }

    public static class QueryException extends Exception {
        public QueryException(Throwable cause) {
            super(cause);
        }
    }
}
