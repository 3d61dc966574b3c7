/*
 * Schedules and cancels exact wake-up alarms that fire a "delay met" service intent for one piece
 * of work. Each work id is tied to an integer system id that is stored in the WorkManager
 * database. scheduleAlarm reuses a stored id, cancelling and re-setting that alarm, or else takes
 * a new id from a counter persisted inside a transaction, records the mapping and sets the alarm.
 * cancelAlarm and setAlarm build the PendingIntent from the same request code and intent, so a
 * cancel matches what a set registered.
 */
package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemalarm.CommandHandler;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.utils.IdGenerator;

public final class AlarmScheduler {
    public static final String TAG = Logger.tagWithPrefix("Alarms");

    private AlarmScheduler() {
    }

    public static void cancelAlarm(Context context, String workSpecId, int alarmManagerId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_NO_CREATE makes getService return null when no matching PendingIntent exists, so
        // nothing is cancelled if no alarm was ever set for this id.
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmManagerId, CommandHandler.createDelayMetIntent(context, workSpecId), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null && alarmManager != null) {
            Logger.get().debug(TAG, String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", new Object[]{workSpecId, Integer.valueOf(alarmManagerId)}));
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void scheduleAlarm(Context context, WorkManagerImpl workManager, String workSpecId, long triggerAt) {
        int alarmId;
        WorkDatabase workDatabase = workManager.getWorkDatabase();
        SystemIdInfoDao systemIdInfoDao = workDatabase.systemIdInfoDao();
        SystemIdInfo info = systemIdInfoDao.getSystemIdInfo(workSpecId);
        if (info != null) {
            // The old alarm for this id is removed before the new trigger time is set, so the
            // reused id never carries two schedules.
            cancelAlarm(context, workSpecId, info.systemId);
            setAlarm(context, workSpecId, info.systemId, triggerAt);
            return;
        }
        // Reading and bumping the counter happens under the IdGenerator class lock and a database
        // transaction, so two allocations through that lock cannot both read the same value.
        synchronized (IdGenerator.class) {
            workDatabase.beginTransaction();
            try {
                int valueInt = 0;
                // A missing preference counts as 0, so the first work ever scheduled gets id 0.
                Long nextAlarmManagerId = workDatabase.preferenceDao().getLongValue("next_alarm_manager_id");
                if (nextAlarmManagerId != null) {
                    valueInt = nextAlarmManagerId.intValue();
                }
                // The stored id wraps to 0 once the current one reaches Integer.MAX_VALUE
                int nextId = valueInt != Integer.MAX_VALUE ? valueInt + 1 : 0;
                // Example: stored 5 gives alarmId 5 and stores 6; stored Integer.MAX_VALUE gives
                // that id and stores 0.
                PreferenceDao preferenceDao = workDatabase.preferenceDao();
                preferenceDao.insertPreference(new Preference("next_alarm_manager_id", nextId));
                workDatabase.setTransactionSuccessful();
                // The id handed out is the value read, not the incremented one written back.
                alarmId = valueInt;
            } finally {
                workDatabase.endTransaction();
            }
        }
        // The mapping is saved after the transaction ends, so later calls for this work take the
        // reuse branch above.
        systemIdInfoDao.insertSystemIdInfo(new SystemIdInfo(workSpecId, alarmId));
        setAlarm(context, workSpecId, alarmId, triggerAt);
    }

    public static void setAlarm(Context context, String workSpecId, int alarmId, long triggerAt) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The request code alarmId keeps different works' intents apart, and FLAG_UPDATE_CURRENT
        // refreshes the extras of an existing match.
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, CommandHandler.createDelayMetIntent(context, workSpecId), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (alarmManager != null) {
            // RTC_WAKEUP treats triggerAt as wall-clock milliseconds since the epoch and wakes the
            // device; with no AlarmManager nothing is scheduled.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }
}
