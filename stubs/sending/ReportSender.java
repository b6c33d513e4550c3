// Stand-in for a Firebase Crashlytics internal that library code copied into this repo
// (androidx/room/d_2, e_2) refers to under a renamed package; Crashlytics is not served here. Only
// the members that code touches.
package sending;

import org.json.JSONObject;

import report.CrashReport;

/** Sends reports; TRANSFORM writes a report as JSON. */
public final class ReportSender {
    public static final Transform TRANSFORM = new Transform();

    private ReportSender() {
    }

    public static final class Transform {
        public String toJson(CrashReport report) {
            return new JSONObject(report.values).toString();
        }
    }
}
