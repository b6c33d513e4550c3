// Stand-in for a Google datatransport internal that code copied into this repo refers to under a
// renamed package; datatransport is not served here. Only the members that code touches.
package memories;

import targets.SyncTarget;

/** Starts datatransport's work: reschedules every stored target. */
public class MemoriesScreen {
    public Store store;
    public Scheduler scheduler;

    public interface Store {
        Iterable<SyncTarget> loadAll();
    }

    public interface Scheduler {
        void schedule(SyncTarget target, int attempt);
    }
}
