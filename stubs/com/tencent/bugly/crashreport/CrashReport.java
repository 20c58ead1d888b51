package com.tencent.bugly.crashreport;

import android.content.Context;

/** Stand-in for Bugly crash reporting (no crash service here): keeps its settings and user id. */
public class CrashReport {
    private static String appId;
    private static String userId;

    public static void initCrashReport(Context context, String id, boolean debug, UserStrategy strategy) {
        appId = id;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }

    public static class UserStrategy {
        private String channel;
        private long delay;

        public UserStrategy(Context context) {
        }

        public UserStrategy setAppChannel(String appChannel) {
            channel = appChannel;
            return this;
        }

        public UserStrategy setAppReportDelay(long delayMs) {
            delay = delayMs;
            return this;
        }
    }
}
