// Stand-in for a Firebase / Crashlytics internal that code copied into this repo refers to under
// a renamed package; Firebase is not served here. Only the members that code touches.
package analytics;

import events.EventLogger;
import events.EventReceiver;
import java.util.ArrayList;

/** Holds analytics subscribers until Analytics is there (Crashlytics' deferred proxy). */
public class AnalyticsProxy {
    public ArrayList pending = new ArrayList();
    public EventReceiver receiver;
    public EventLogger logger;
}
