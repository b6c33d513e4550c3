// Stand-in for a Google datatransport internal that library code copied into this repo
// (androidx/room/d_2, e_2) refers to under a renamed package; datatransport is not served here.
// Only the members that code touches.
package transport;

/** Turns an event into its payload. */
public interface PayloadTransformer {
    Object apply(Object value);
}
