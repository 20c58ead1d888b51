package org.xutils;

import android.app.Application;

/** Stand-in for xUtils3 (not served): keeps the application it is initialised with. */
public final class x {
    private static Application app;

    public static Application app() {
        return app;
    }

    public static class Ext {
        public static void init(Application application) {
            app = application;
        }
    }
}
