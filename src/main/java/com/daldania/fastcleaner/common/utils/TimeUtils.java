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

    /** A duration in milliseconds as HH:mm:ss (the sport timers). */
    public static String covertTime(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static long getLongCurrentTime() {
        return System.currentTimeMillis();
    }

    /** A time of day as HH:mm (a course's finish time). */
    public static String courseDateHM(long ms) {
        return new java.text.SimpleDateFormat("HH:mm", Locale.CHINA).format(new java.util.Date(ms));
    }

    public static long getLongSecondCurrentTime() {
        return System.currentTimeMillis() / 1000;
    }

    /** The day of a time in milliseconds, as the key of per-day records (e.g. 2026-12-16). */
    public static String courseDate(long ms) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new java.util.Date(ms));
    }
}
