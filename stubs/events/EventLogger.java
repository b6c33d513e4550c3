// Stand-in for a Firebase / Crashlytics internal that code copied into this repo refers to under
// a renamed package; Firebase is not served here. Only the members that code touches.
package events;

import androidx.appcompat.app.o_2;

/** Logs analytics events, waiting for each one. */
public class EventLogger {
    public final o_2 origin;

    public EventLogger(o_2 origin) {
        this.origin = origin;
    }
}
