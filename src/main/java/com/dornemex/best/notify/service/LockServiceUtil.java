package com.dornemex.best.notify.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

public class LockServiceUtil {

    /** Starts the foreground service of the permanent notification. */
    public static void startFixedNotificationService(Context context) {
        try {
            ContextCompat.startForegroundService(context, new Intent(context, LockNotificationService.class));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
