// Stand-in for a Firebase Crashlytics internal that library code copied into this repo
// (androidx/room/d_2, e_2) refers to under a renamed package; Crashlytics is not served here. Only
// the members that code touches.
package reports;

/** Guards the cached settings; LOCK is the monitor. */
public final class SettingsSync {
    public static final Object LOCK = new Object();

    private SettingsSync() {
    }
}
