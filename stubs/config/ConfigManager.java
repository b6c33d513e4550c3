// Stand-in for a Firebase / Crashlytics internal that code copied into this repo refers to under
// a renamed package; Firebase is not served here. Only the members that code touches.
package config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import configdata.ConfigSnapshot;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Remote Config's caches: nothing is ever fetched, so both hold no snapshot. */
public class ConfigManager {
    public final Cache fetchedCache = new Cache();
    public final Cache activeCache = new Cache();
    public final Executor executor = Executors.newSingleThreadExecutor();

    public static class Cache {
        public Task<ConfigSnapshot> get() {
            return Tasks.forResult(null);
        }
    }
}
