// Stand-in for a Google datatransport internal that library code copied into this repo
// (androidx/room/d_2, e_2) refers to under a renamed package; datatransport is not served here.
// Only the members that code touches.
package transport;

/** The name of an event payload's encoding. */
public final class EncodingFormat {
    public final String name;

    /**
     * Null is accepted, unlike datatransport's Encoding.of, which throws.
     */
    public EncodingFormat(String name) {
        this.name = name;
    }
}
