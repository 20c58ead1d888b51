package com.alibaba.android.arouter.launcher;

import android.app.Application;

/**
 * Stand-in for ARouter: the served library needs route tables made by its annotation processor
 * and reads the app's dex files, which this build and host have not; here it only keeps its
 * switches.
 */
public class ARouter {
    private static boolean log;
    private static boolean debug;
    private static Application application;

    public static void openLog() {
        log = true;
    }

    public static void openDebug() {
        debug = true;
    }

    public static void init(Application app) {
        application = app;
    }
}
