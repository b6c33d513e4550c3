// Stand-in for an ExoPlayer 2 internal that library code copied into this repo (androidx/room/d_2,
// e_2) refers to under a renamed package; its counterpart is not public in the served AARs. Only the
// members that code touches.
package predicates;

/** Says whether an object is kept. */
public interface ObjectFilter {
    boolean test(Object item);
}
