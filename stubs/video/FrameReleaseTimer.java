// Stand-in for an ExoPlayer 2 internal that code copied into this repo refers to under a renamed
// package (its real counterpart is not public in the served AARs). Only the members that code
// touches.
package video;

import android.view.Display;

/** Video frame release timing (VideoFrameReleaseHelper): the display's frame period and offset. */
public class FrameReleaseTimer {
    public long refreshPeriodNs;
    public long releaseOffsetNs;

    public static class DisplayWatcher {
        public interface Listener {
            void updateRefreshRate(Display display);
        }
    }
}
