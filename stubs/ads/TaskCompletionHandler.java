// Stand-in for a piece of the after-call SDK (Calldorado) that sits in package ads (obfuscated
// name); the SDK is not served here. Only the members the code in this repo calls.
package ads;

import com.google.android.gms.tasks.Task;

/** Hears that a task finished. */
public interface TaskCompletionHandler {
    void onTaskComplete(Task<?> task);

    static void handleCompletion(TaskCompletionHandler handler, Task<?> task) {
        handler.onTaskComplete(task);
    }
}
