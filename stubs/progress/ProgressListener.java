package progress;

/* Stand-in for a video-player controls library that library code copied into the repo (util/ticker/Ticker) uses under renamed names; no served package matches it. Only the members that code touches. A listener of playback progress. */
public interface ProgressListener {
}
