// Stand-in for a WorkManager internal (androidx.work:work-runtime is not in this build: its
// Room version clashes with the app's) that code copied into this repo calls. Only the members
// that code touches.
package workmodel;

public interface WorkSpecDao {
    SystemIdInfo getSystemIdInfo(String workSpecId);

    void insertSystemIdInfo(SystemIdInfo info);
}
