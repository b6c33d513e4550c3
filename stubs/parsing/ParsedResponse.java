// Stand-in for a Google datatransport internal that code copied into this repo refers to under a
// renamed package; datatransport is not served here. Only the members that code touches.
package parsing;

/** A server reply: how long to wait before the next request. */
public class ParsedResponse {
    public final long waitMillis;

    public ParsedResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }
}
