// Stand-in for an ExoPlayer 2 internal that library code copied into this repo (androidx/room/d_2,
// e_2) refers to under a renamed package; its counterpart is not public in the served AARs. Only the
// members that code touches.
package playback;

/** A list of listeners; an Action is run on each. */
public final class ListenerList {
    private ListenerList() {
    }

    public interface Action {
        void accept(Object item);
    }
}
