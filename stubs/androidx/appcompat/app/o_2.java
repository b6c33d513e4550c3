// Stand-in for a Firebase / Crashlytics internal that code copied into this repo refers to under
// a renamed package; Firebase is not served here. Only the members that code touches.
package androidx.appcompat.app;

import connector.AnalyticsConnector;

/** Logs Crashlytics-origin events through the Analytics connector (obfuscated name). */
public class o_2 {
    public final AnalyticsConnector connector;

    public o_2(AnalyticsConnector connector) {
        this.connector = connector;
    }
}
