package com.daldania.fastcleaner.common.utils;

import java.util.Locale;

/**
 * Time helpers of the common module.
 */
public class TimeUtils {

    /** Today as a key suffix (the same day key as basecommon's TimeUtils). */
    public static String currentSysTime() {
        return com.daldania.basecommon.utils.TimeUtils.currentSysTime();
    }

    /** A duration in milliseconds as mm:ss. */
    public static String covertTimeStr3(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A configured interval in seconds, in milliseconds. */
    public static long getTimeInterval(int seconds) {
        return seconds * 1000L;
    }
}
