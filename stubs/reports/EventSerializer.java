// Stand-in for a Firebase internal that library code copied into this repo (androidx/room/d_2,
// e_2) refers to under a renamed package; Firebase is not served here. Only the members that code
// touches.
package reports;

import java.nio.charset.Charset;

import serialization.StreamEncoder;

/** Serializes session events; ENCODER writes an event's JSON as UTF-8. */
public final class EventSerializer {
    public static final StreamEncoder ENCODER = (value, stream) -> stream.write(String.valueOf(value).getBytes(Charset.forName("UTF-8")));

    private EventSerializer() {
    }
}
