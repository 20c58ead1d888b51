package com.elneren.get.lr.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ad.adSource.INativeProvider;
import com.ad.adSource.ISplashProvider;

/**
 * Releases the LR splash and native ads kept for a page when the page is destroyed.
 */
public class LrActivityLifeCycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        String className = activity.getClass().getName();
        ISplashProvider splash = LrConfig.mapSplashAD.remove(className);
        if (splash != null) {
            splash.destroy();
        }
        INativeProvider nativeProvider = LrConfig.mapINativeProvider.remove(className);
        if (nativeProvider != null) {
            nativeProvider.destroy();
        }
    }
}
