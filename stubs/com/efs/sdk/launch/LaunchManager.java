package com.efs.sdk.launch;

import android.app.Application;

/** Stand-in for Umeng APM's launch trace: trace points are timed and dropped. */
public class LaunchManager {
    public static void onTraceApp(Application application, String point, boolean isStart) {
    }
}
