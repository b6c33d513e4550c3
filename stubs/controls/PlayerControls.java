package controls;

import progress.ProgressListener;

/* Stand-in for a video-player controls library that library code copied into the repo (util/ticker/Ticker) uses under renamed names; no served package matches it. Only the members that code touches. The controls view, and its progress callback. */
public abstract class PlayerControls {
    public abstract static class ProgressCallback implements ProgressListener {
        public PlayerControls controls;
    }
}
