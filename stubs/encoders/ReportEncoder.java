// Stand-in for a Firebase Crashlytics internal that library code copied into this repo
// (androidx/room/d_2, e_2) refers to under a renamed package; Crashlytics is not served here. Only
// the members that code touches.
package encoders;

/** Encodes reports as JSON. */
public interface ReportEncoder {
    String encode(Object report);
}
