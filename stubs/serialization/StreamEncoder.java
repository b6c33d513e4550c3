// Stand-in for a Firebase internal that library code copied into this repo (androidx/room/d_2,
// e_2) refers to under a renamed package; Firebase is not served here. Only the members that code
// touches.
package serialization;

import java.io.IOException;
import java.io.OutputStream;

/** Writes a value to a stream. */
public interface StreamEncoder {
    void encode(Object value, OutputStream stream) throws IOException;
}
