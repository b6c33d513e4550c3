// Stand-in for a Firebase / Crashlytics internal that code copied into this repo refers to under
// a renamed package; Firebase is not served here. Only the members that code touches.
package connector;

/** The link to Firebase Analytics. */
public interface AnalyticsConnector {
    Registration registerListener(String origin, Object listener);

    interface Registration {
    }
}
