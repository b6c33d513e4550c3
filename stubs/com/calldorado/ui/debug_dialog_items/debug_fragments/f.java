// Stand-in for a Firebase Remote Config continuation that sits under an after-call SDK
// (com.calldorado) obfuscated name; neither is served here.
package com.calldorado.ui.debug_dialog_items.debug_fragments;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import config.ConfigManager;
import java.util.List;

/** After both config caches are read: the fetched snapshot, if there is one. */
public class f implements Continuation<List<Task<?>>, Task<Object>> {
    private final ConfigManager configManager;
    private final Task<?> fetched;
    private final Task<?> active;
    private final int kind;

    public f(ConfigManager configManager, Task<?> fetched, Task<?> active, int kind) {
        this.configManager = configManager;
        this.fetched = fetched;
        this.active = active;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Task<List<Task<?>>> task) {
        return Tasks.forResult(fetched.isSuccessful() ? fetched.getResult() : null);
    }
}
