// Stand-in for a Firebase / Crashlytics internal that code copied into this repo refers to under
// a renamed package; Firebase is not served here. Only the members that code touches.
package analytics;

import events.EventLogger;
import events.EventReceiver;

/** Hears Analytics events for Crashlytics. */
public class ConnectorListener {
    public EventReceiver receiver;
    public EventLogger logger;
}
