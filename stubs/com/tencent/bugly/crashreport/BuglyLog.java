package com.tencent.bugly.crashreport;

/** Stand-in for Bugly's log cache (no crash service here). */
public class BuglyLog {
    private static int cacheSize;

    public static void setCache(int size) {
        cacheSize = size;
    }
}
