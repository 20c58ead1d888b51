package com.daldania.basecommon.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks the live activities in creation order and tells its listeners about resumes, stops and
 * returns of the app to the foreground.
 */
public class ActivityLifecycleImpl implements Application.ActivityLifecycleCallbacks {

    public List<Activity> mActivityList = new CopyOnWriteArrayList<>();

    private OnAdvShowListener advShowListener;
    private OnActivityLifecycleListener lifecycleListener;
    private int startedCount;
    /** How many times the app has come back to the foreground since the process started. */
    private int foregroundReturns;

    public void setAdvShowListener(OnAdvShowListener listener) {
        advShowListener = listener;
    }

    public void setOnActivityLifecycleListener(OnActivityLifecycleListener listener) {
        lifecycleListener = listener;
    }

    public Activity getTopActivity() {
        int size = mActivityList.size();
        return size == 0 ? null : mActivityList.get(size - 1);
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivityList.remove(activity);
        mActivityList.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        // The first start after every activity had stopped is a return from the background.
        if (startedCount == 1 && wasInBackground) {
            wasInBackground = false;
            foregroundReturns++;
            if (advShowListener != null) {
                advShowListener.onAdvShow(activity, foregroundReturns);
            }
        }
    }

    private boolean wasInBackground;

    @Override
    public void onActivityResumed(Activity activity) {
        if (lifecycleListener != null) {
            lifecycleListener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount <= 0) {
            startedCount = 0;
            wasInBackground = true;
        }
        if (lifecycleListener != null) {
            lifecycleListener.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivityList.remove(activity);
    }

    public interface OnActivityLifecycleListener {
        void onActivityResumed(Activity activity);

        void onActivityStopped(Activity activity);
    }

    public interface OnAdvShowListener {
        void onAdvShow(Activity activity, int type);
    }
}
