package com.daldania;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.lock.utils.SystemHelper;

/**
 * Base Application of the keep-alive library: sets up the base utilities and, in the main
 * process, starts the permanent notification service getTime() ms after start-up unless the app
 * asks for lazy init.
 */
public abstract class LockApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        BaseCommonUtil.init(this);
        if (SystemHelper.isMainProcess() && !getLazyInit()) {
            new Handler(Looper.getMainLooper()).postDelayed(this::startServiceAndShowPermanentNotification,
                    Math.max(0L, getTime()));
        }
    }

    /** Delay (ms) before the permanent notification service starts. */
    public abstract long getTime();

    /** True to leave the permanent notification service unstarted. */
    public abstract boolean getLazyInit();

    public abstract void startServiceAndShowPermanentNotification();

    /** The service that shows the permanent notification. */
    public abstract Class getNotificationService();
}
