package com.daldania.basecommon.utils;

import android.os.Looper;

/**
 * Base of the app's log helpers.
 */
public class CommonLog {

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
