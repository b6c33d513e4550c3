package player;

import com.google.android.exoplayer2.Player;

import progress.ProgressListener;
import util.ticker.Ticker;

/* Stand-in for a video-player controls library that library code copied into the repo (util/ticker/Ticker) uses under renamed names; no served package matches it. Only the members that code touches. The controller of an ExoPlayer Player, and its ticker callback. */
public abstract class PlayerController {
    public ProgressListener progressListener;
    public Player player;

    public abstract static class TickCallback implements Ticker.TickListener {
        public PlayerController controller;
    }
}
