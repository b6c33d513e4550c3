package app.callbacks;

/* Stand-in for an ExoPlayer 2.14.2 internal (not public in the served AAR) that library code copied into the repo uses under a renamed name; only the members that code touches. a player event listener and its dispatcher. */
public interface PlayerCallback {
    void onReleased(String decoderName);

    void onError(Exception error);

    class Dispatcher {
        public PlayerCallback callback;
    }
}
