// Stand-in for a Firebase / Crashlytics internal that code copied into this repo refers to under
// a renamed package; Firebase is not served here. Only the members that code touches.
package async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncUtils {
    public static final ExecutorService executorService = Executors.newSingleThreadExecutor();

    private AsyncUtils() {
    }
}
