// Stand-in for a WorkManager internal (androidx.work:work-runtime is not in this build: its
// Room version clashes with the app's) that code copied into this repo calls. Only the members
// that code touches.
package androidx.work.impl;

import androidx.room.RoomDatabase;

/** WorkManager's database: e() is the system-id dao, d() the preference dao. */
public abstract class WorkDatabase extends RoomDatabase {
    public abstract Object e();

    public abstract Object d();
}
