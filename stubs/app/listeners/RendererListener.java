package app.listeners;

import com.google.android.exoplayer2.decoder.DecoderCounters;

/* Stand-in for an ExoPlayer 2.14.2 internal (not public in the served AAR) that library code copied into the repo uses under a renamed name; only the members that code touches. a renderer event listener and its dispatcher. */
public interface RendererListener {
    void onReleased(String decoderName);

    void reportCounters(DecoderCounters counters);

    void onError(Exception error);

    class Dispatcher {
        public RendererListener listener;
    }
}
