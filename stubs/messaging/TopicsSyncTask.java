// Stand-in for a Firebase / Crashlytics internal that code copied into this repo refers to under
// a renamed package; Firebase is not served here. Only the members that code touches.
package messaging;

import java.util.ArrayDeque;

/** Subscribes to FCM topics in the queue (nothing is sent here). */
public class TopicsSyncTask {
    public final Store store = new Store();
    public boolean syncing;

    public synchronized void startSync(long delay) {
        syncing = true;
    }

    public static class Store {
        private final ArrayDeque<String> queue = new ArrayDeque<>();

        public synchronized String peek() {
            return queue.peek();
        }
    }
}
