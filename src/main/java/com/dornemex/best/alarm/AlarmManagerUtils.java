package com.dornemex.best.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dornemex.best.notify.FrontNotifyBroadcastReceiver;

import java.util.Calendar;

/**
 * The daily "get up" reminder: an alarm at 7:00 that opens the app through the notification
 * receiver.
 */
public class AlarmManagerUtils {

    public static final String ACTION_GET_UP = "CLICKNOTIFICATION_4";
    private static AlarmManagerUtils instance;
    private final Context context;

    private AlarmManagerUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AlarmManagerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AlarmManagerUtils(context);
        }
        return instance;
    }

    public void createGetUpAlarmManager() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, FrontNotifyBroadcastReceiver.class).setAction(ACTION_GET_UP);
        PendingIntent pending = PendingIntent.getBroadcast(context, 7, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 7);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        alarmManager.setRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pending);
    }
}
