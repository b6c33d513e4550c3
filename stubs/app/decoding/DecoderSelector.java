package app.decoding;

import java.util.List;

/* Renamed ExoPlayer MediaCodecSelector: the decoders for a mime type. */
public interface DecoderSelector {
    List getDecoders(String mimeType, boolean secure, boolean tunneling) throws DecoderQueries.QueryException;
}
