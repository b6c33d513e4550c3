// Stand-in for a Firebase / Crashlytics internal that code copied into this repo refers to under
// a renamed package; Firebase is not served here. Only the members that code touches.
package configdata;

import java.util.HashMap;
import java.util.Map;

/** A set of Remote Config values. */
public class ConfigSnapshot {
    public final Map<String, String> values = new HashMap<>();
}
