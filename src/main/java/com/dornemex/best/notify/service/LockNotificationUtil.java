package com.dornemex.best.notify.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.dornemex.best.notify.FrontNotify;

import a.day.isport.R;

public class LockNotificationUtil {

    /** The channel of the permanent notification (API 26+). */
    public static void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(FrontNotify.CHANNEL_ID,
                context.getString(R.string.front_notify_channel), NotificationManager.IMPORTANCE_LOW));
    }
}
