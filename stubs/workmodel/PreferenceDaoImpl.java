// Stand-in for a WorkManager internal (androidx.work:work-runtime is not in this build: its
// Room version clashes with the app's) that code copied into this repo calls. Only the members
// that code touches.
package workmodel;

import java.util.HashMap;
import java.util.Map;

public class PreferenceDaoImpl {
    /**
     * Kept only in memory, not in WorkManager's database.
     */
    private final Map<String, Long> values = new HashMap<>();

    public synchronized Long getLongValue(String key) {
        return values.get(key);
    }

    public synchronized void insertPreference(Preference preference) {
        values.put(preference.key, preference.value);
    }
}
