package alarm;

import a5.d_2;
import a5.f_2;
import a5.g_2;
import a5.i_2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.impl.WorkDatabase;

import b5.e_2;

import r4.l_2;

import s4.k_2;

public final class AlarmScheduler {
    public static final String TAG = l_2.e("Alarms");

    private AlarmScheduler() {
    }

    /**
     * Cancels only when both the pending intent and the alarm service exist. Otherwise nothing
     * happens.
     */
    public static void cancelAlarm(Context context, String workSpecId, int alarmManagerId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmManagerId, androidx.work.impl.background.systemalarm.a_2.c(context, workSpecId), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null && alarmManager != null) {
            l_2.c().a(TAG, String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", new Object[]{workSpecId, Integer.valueOf(alarmManagerId)}));
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * A work spec with a stored alarm id reuses that id and replaces its alarm. Otherwise a new id
     * is allocated.
     */
    public static void scheduleAlarm(Context context, k_2 workManager, String workSpecId, long triggerAt) {
        int alarmId;
        WorkDatabase workDatabase = workManager.c;
        i_2 systemIdInfoDao = (i_2) workDatabase.m();
        g_2 info = systemIdInfoDao.a(workSpecId);
        if (info != null) {
            cancelAlarm(context, workSpecId, info.b);
            setAlarm(context, workSpecId, info.b, triggerAt);
            return;
        }
        // The class lock plus the transaction make reading and advancing next_alarm_manager_id one
        // step, so callers in this process never share an id.
        synchronized (e_2.class) {
            workDatabase.c();
            try {
                int valueInt = 0;
                Long nextAlarmManagerId = ((f_2) workDatabase.l()).a("next_alarm_manager_id");
                if (nextAlarmManagerId != null) {
                    valueInt = nextAlarmManagerId.intValue();
                }
                // The stored id wraps to 0 once the current one reaches Integer.MAX_VALUE
                int nextId = valueInt != Integer.MAX_VALUE ? valueInt + 1 : 0;
                a5.e_2 preferenceDao = workDatabase.l();
                ((f_2) preferenceDao).b(new d_2("next_alarm_manager_id", nextId));
                workDatabase.j();
                // The id handed out is the value before the increment. Stored 41 gives alarm 41
                // and stores 42, and no stored value gives 0.
                alarmId = valueInt;
            } finally {
                workDatabase.g();
            }
        }
        // The work-spec-to-id mapping is written after the lock is released, once the id is
        // reserved.
        systemIdInfoDao.b(new g_2(workSpecId, alarmId));
        setAlarm(context, workSpecId, alarmId, triggerAt);
    }

    public static void setAlarm(Context context, String workSpecId, int alarmId, long triggerAt) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, androidx.work.impl.background.systemalarm.a_2.c(context, workSpecId), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // triggerAt is passed on unchanged. No alarm is set when the alarm service is unavailable.
        if (alarmManager != null) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }
}
