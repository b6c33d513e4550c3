// Stand-in for an ExoPlayer 2 internal that code copied into this repo refers to under a renamed
// package (its real counterpart is not public in the served AARs). Only the members that code
// touches.
package playback;

public interface PlaybackEvents {
    interface Listener {
    }
}
