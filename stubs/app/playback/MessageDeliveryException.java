package app.playback;

/* Stand-in for an ExoPlayer 2.14.2 internal (not public in the served AAR) that library code copied into the repo uses under a renamed name; only the members that code touches. ExoPlaybackException as thrown while delivering a player message. */
public class MessageDeliveryException extends Exception {
    public MessageDeliveryException(String message, Throwable cause) {
        super(message, cause);
    }
}
