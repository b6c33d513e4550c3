// Stand-in for a Firebase internal that library code copied into this repo (androidx/room/d_2,
// e_2) refers to under a renamed package; Firebase is not served here. Only the members that code
// touches.
package callbacks;

/** Takes a result. */
public interface ResultConsumer {
    void accept(Object result);
}
