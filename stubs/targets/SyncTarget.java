// Stand-in for a Google datatransport internal that code copied into this repo refers to under a
// renamed package; datatransport is not served here. Only the members that code touches.
package targets;

/** Where a batch of events goes. */
public interface SyncTarget {
}
