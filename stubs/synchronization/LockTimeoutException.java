// Stand-in for a Google datatransport internal that library code copied into this repo
// (androidx/room/d_2, e_2) refers to under a renamed package; datatransport is not served here.
// Only the members that code touches.
package synchronization;

/** Thrown when the store's lock could not be taken in time. */
public final class LockTimeoutException extends RuntimeException {
    public LockTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
