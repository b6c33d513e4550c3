/*
 * Places and cancels exact wake-up alarms for work specs, keying each alarm by an integer system
 * id that is passed as the PendingIntent request code. setAlarm reuses the id already stored for a
 * work spec, cancelling its earlier alarm before setting the new one. When no id is stored,
 * setAlarm takes the next id from a persisted counter, records the work spec to id mapping, and
 * then sets the alarm. cancelAlarm and setExactAlarm build the intent the same way, so the same
 * work spec id and system id resolve to the same PendingIntent.
 */
package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.impl.WorkDatabase;

import workmodel.Preference;
import workmodel.PreferenceDaoImpl;
import workmodel.SystemIdInfo;
import workmodel.WorkSpecDao;

import workutils.IdGenerator;

import workcore.Logger;

import workimpl.WorkManagerImpl;

/**
 * Schedules and cancels exact alarms for work specs.
 */
public final class AlarmScheduler {

    public static final String TAG = Logger.createTag("Alarms");

    public static void cancelAlarm(Context context, String workSpecId, int systemId){
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_NO_CREATE makes getService return null when no matching PendingIntent exists, so
        // nothing is cancelled unless an alarm was set earlier for this id and intent.
        PendingIntent service = PendingIntent.getService(context, systemId, androidx.work.impl.background.systemalarm.a_2.b(context, workSpecId), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (service != null && alarmManager != null) {
            Logger.get().debug(TAG, String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", new Object[]{workSpecId, Integer.valueOf(systemId)}));
            alarmManager.cancel(service);
        }
    }

    public static void setExactAlarm(Context context, String workSpecId, int systemId, long triggerAtMillis){
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent and updates its extras, so
        // setting the same id again replaces the alarm instead of adding a second one.
        PendingIntent service = PendingIntent.getService(context, systemId, androidx.work.impl.background.systemalarm.a_2.b(context, workSpecId), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (alarmManager != null) {
            // triggerAtMillis is wall-clock time and the alarm wakes the device.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, service);
        }
    }

    public static void setAlarm(Context context, WorkManagerImpl workManagerImpl, String workSpecId, long triggerAtMillis){
        int nextAlarmManagerId;
        WorkDatabase workDatabase = workManagerImpl.workDatabase;
        WorkSpecDao workSpecDao = (WorkSpecDao) workDatabase.e();
        SystemIdInfo systemIdInfo = workSpecDao.getSystemIdInfo(workSpecId);
        // A work spec that already has an id keeps it, and its old alarm is cancelled before the
        // new trigger time is set.
        if (systemIdInfo != null) {
            cancelAlarm(context, workSpecId, systemIdInfo.systemId);
            setExactAlarm(context, workSpecId, systemIdInfo.systemId, triggerAtMillis);
            return;
        }
        // Holding the IdGenerator class lock around the transaction makes the read and the
        // increment of the counter one step for any code that takes the same lock, so two callers
        // do not receive the same id.
        synchronized (IdGenerator.class) {
            workDatabase.beginTransaction();
            try {
                Long lastId = ((PreferenceDaoImpl) workDatabase.d()).getLongValue("next_alarm_manager_id");
                if (lastId != null) {
                    nextAlarmManagerId = lastId.intValue();
                } else {
                    nextAlarmManagerId = 0;
                }
                ((PreferenceDaoImpl) workDatabase.d()).insertPreference(new Preference("next_alarm_manager_id", nextAlarmManagerId != Integer.MAX_VALUE ? (nextAlarmManagerId + 1) : (0)));
                workDatabase.setTransactionSuccessful();
            } finally {
                workDatabase.endTransaction();
            }
        }
        // Persisting the mapping lets later calls for this work spec take the reuse branch above.
        workSpecDao.insertSystemIdInfo(new SystemIdInfo(workSpecId, nextAlarmManagerId));
        setExactAlarm(context, workSpecId, nextAlarmManagerId, triggerAtMillis);
    }
}
