package com.dornemex.best.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dornemex.best.helper.IntentHelper;

import net.it.work.coursemodule.bean.NotifyCourseInfo;

import a.day.isport.R;

/**
 * The ongoing notification: today's steps against the 10000-step goal, coins and the current
 * course. A tap goes through FrontNotifyBroadcastReceiver to the page of the shown index.
 */
public class FrontNotify {

    public static final int NOTIFY_ID = 10086;
    public static final String CHANNEL_ID = "front_notify";
    public static final int STEP_GOAL = 10000;

    private final Context context;
    private final NotificationManager manager;
    private boolean showing;
    private boolean ongoing;
    private int index = 5;
    private int steps;
    private int coins;
    private NotifyCourseInfo course;

    public FrontNotify(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.front_notify_channel), NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void showNotification(int index, boolean ongoing) {
        this.index = index;
        this.ongoing = ongoing;
        manager.notify(NOTIFY_ID, build(ongoing));
        showing = true;
    }

    public boolean isShowing() {
        return showing;
    }

    public void updateProgress(int steps) {
        this.steps = steps;
        refresh();
    }

    public void updateCoinNum(int coins) {
        this.coins = coins;
        refresh();
    }

    public void updateCourseData(NotifyCourseInfo info) {
        this.course = info;
        refresh();
    }

    public void hideNotify() {
        manager.cancel(NOTIFY_ID);
        showing = false;
    }

    public Notification getNotification(boolean ongoing) {
        return build(ongoing);
    }

    private void refresh() {
        if (showing) {
            manager.notify(NOTIFY_ID, build(ongoing));
        }
    }

    private Notification build(boolean ongoing) {
        String title = context.getString(R.string.front_notify_steps, steps);
        StringBuilder text = new StringBuilder(context.getString(R.string.front_notify_coins, coins));
        if (course != null && course.title != null) {
            text.append(" · ").append(course.title);
        }
        PendingIntent tap = PendingIntent.getBroadcast(context, index,
                IntentHelper.getLaucherIntentNotifyInfo(context, index),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notify_small)
                .setContentTitle(title)
                .setContentText(text)
                .setProgress(STEP_GOAL, Math.min(steps, STEP_GOAL), false)
                .setOngoing(ongoing)
                .setOnlyAlertOnce(true)
                .setContentIntent(tap)
                .build();
    }
}
