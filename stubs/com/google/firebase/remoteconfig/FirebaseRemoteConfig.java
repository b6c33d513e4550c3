// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry here
// serves. No remote config ever arrives: a fetch fails, so the app keeps its default values.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Remote values; with no Remote Config server, nothing is ever fetched. */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** The fetch fails: there is no Remote Config server here. */
    public Task<Void> fetch() {
        return Tasks.forException(new FirebaseRemoteConfigException("no remote config server"));
    }

    /** Nothing fetched, so nothing is activated. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }
}
