/*
 * Schedules and cancels a daily reminder broadcast to RemindNotifier. setDailyAlarm reads the
 * stored hour and minute, moves that time to tomorrow if it has passed, and registers an inexact
 * repeating wake-up alarm. cancelAlarm builds a matching PendingIntent so that the same alarm is
 * removed.
 */
package jp.ixbenor.mydiary.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

public class AlarmUtil {
    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    public static AlarmUtil mAlarmUtil;

    public static AlarmUtil getInstance() {
        if (mAlarmUtil == null) mAlarmUtil = new AlarmUtil();
        return mAlarmUtil;
    }


    private Calendar createLocalDateTimeAtAlarm(Context context) {
        Calendar alarmCal = Calendar.getInstance();
        SharedPreferences pref = context.getSharedPreferences("pref_my_nikki", Context.MODE_PRIVATE);
        // Defaults to 22:00 when no time is stored. The seconds are zeroed and the date stays
        // today.
        alarmCal.set(Calendar.HOUR_OF_DAY, pref.getInt("notificationTime_hour", 22));
        alarmCal.set(Calendar.MINUTE, pref.getInt("notificationTime_minute", 0));
        alarmCal.set(Calendar.SECOND, 0);
        return alarmCal;
    }

    public void setDailyAlarm(Context context) {
        Calendar now = Calendar.getInstance();
        Calendar alarmCal = createLocalDateTimeAtAlarm(context);
        // Example: the stored time is 22:00 and it is now 23:10, so today's 22:00 has passed and
        // the first alarm falls tomorrow at 22:00.
        if (alarmCal.before(now)) {
            // アラーム時刻が現在より前の場合は翌日にアラームをセットする
            alarmCal.add(Calendar.DAY_OF_MONTH, 1);
        }
        PendingIntent sender = createSenderIntent(context);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, alarmCal.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, sender);
    }

    private PendingIntent createSenderIntent(Context context) {
        // Request code 0 and the RemindNotifier intent must match those in cancelAlarm, or the
        // cancel would not find this alarm.
        return PendingIntent.getBroadcast(
                context, 0, new Intent(context, RemindNotifier.class),
                PendingIntent.FLAG_CANCEL_CURRENT);
    }


    public void cancelAlarm(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent sender = PendingIntent.getBroadcast(context,
                0, new Intent(context, RemindNotifier.class),
                PendingIntent.FLAG_CANCEL_CURRENT);
        am.cancel(sender);
        // Also cancels the PendingIntent itself, so it can no longer be sent.
        sender.cancel();
    }

}
