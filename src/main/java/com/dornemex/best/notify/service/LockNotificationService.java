package com.dornemex.best.notify.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dornemex.best.manager.FrontNotifyManager;
import com.dornemex.best.notify.FrontNotify;

/**
 * Foreground service that keeps the app alive behind the ongoing notification.
 */
public class LockNotificationService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(FrontNotify.NOTIFY_ID, FrontNotifyManager.getInstance().getNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
