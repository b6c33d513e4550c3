// Stand-in for a Google datatransport internal that code copied into this repo refers to under a
// renamed package; datatransport is not served here. Only the members that code touches.
package functions;

/** A test of one value. */
public interface Condition {
    boolean h(Object value);
}
