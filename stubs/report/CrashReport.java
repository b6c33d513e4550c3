// Stand-in for a Firebase Crashlytics internal that library code copied into this repo
// (androidx/room/d_2, e_2) refers to under a renamed package; Crashlytics is not served here. Only
// the members that code touches.
package report;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

/** A crash report: its named values. */
public class CrashReport {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Map<String, Object> values = new LinkedHashMap<>();
}
