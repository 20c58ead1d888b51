package com.daldania.basecommon.utils;

import android.app.Activity;
import android.app.Application;

/**
 * Holds the Application and the activity tracker the base library hands to the rest of the app.
 * LockApplication calls init from its onCreate.
 */
public class BaseCommonUtil {

    private static Application app;

    public static ActivityLifecycleImpl mActivityLifecycleCallbacks;

    public static void init(Application application) {
        app = application;
        mActivityLifecycleCallbacks = new ActivityLifecycleImpl();
        application.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
    }

    public static Application getApp() {
        return app;
    }

    /**
     * The most recently created activity that is still alive, or null.
     */
    public static Activity getTopActivity() {
        return mActivityLifecycleCallbacks == null ? null : mActivityLifecycleCallbacks.getTopActivity();
    }

    /** Whether a network is connected. */
    public static boolean isNetWorkConnected(android.content.Context context) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager)
                context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
