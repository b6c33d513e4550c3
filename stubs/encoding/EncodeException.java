// Stand-in for a Google datatransport internal that code copied into this repo refers to under a
// renamed package; datatransport is not served here. Only the members that code touches.
package encoding;

public class EncodeException extends Exception {
    public EncodeException(String message) {
        super(message);
    }
}
