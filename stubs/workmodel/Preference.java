// Stand-in for a WorkManager internal (androidx.work:work-runtime is not in this build: its
// Room version clashes with the app's) that code copied into this repo calls. Only the members
// that code touches.
package workmodel;

public class Preference {
    public final String key;
    public final Long value;

    public Preference(String key, long value) {
        this.key = key;
        this.value = value;
    }
}
