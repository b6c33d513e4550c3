// Stand-in for a Google datatransport internal that code copied into this repo refers to under a
// renamed package; datatransport is not served here. Only the members that code touches.
package store;

/** Stored transport events; cleanUp() drops the old ones and says how many. */
public interface EventStore {
    /** The encoding of the stored payloads. */
    transport.EncodingFormat ENCODING = new transport.EncodingFormat("proto");

    int cleanUp();

    /** A step run against the store's database or one of its cursors. */
    interface Operation {
        Object apply(Object input);
    }
}
