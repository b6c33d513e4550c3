// Stand-in for Firebase (com.google.firebase) core and Remote Config, which no registry here
// serves. No remote config ever arrives: a fetch fails, so the app keeps its default values.
package com.google.firebase.remoteconfig;

/** Gives the default Remote Config instance. */
public class RemoteConfigComponent {
    public RemoteConfigComponent() {
    }

    public FirebaseRemoteConfig getDefault() {
        return FirebaseRemoteConfig.getInstance();
    }
}
