// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry here
// serves. No remote config ever arrives: a fetch fails, so the app keeps its default values.
package com.google.firebase.remoteconfig;

/** A failed fetch. */
public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
