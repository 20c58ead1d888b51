package com.ad.util;

import android.util.Log;

import com.ad.api.AdTask;

/**
 * Logger of the ad layer. Debug and info lines are written only with debug on (AdConfig.isDebug);
 * warnings and errors always. The int argument is the platform the line is about (-1: none).
 */
public class AdLog {

    public static final String TAG = "PhoneAd";
    public static boolean debug;

    public static void setDebug(boolean debug) {
        AdLog.debug = debug;
    }

    public static void log(String msg) {
        log(msg, -1);
    }

    public static void log(String msg, int platform) {
        if (debug) {
            Log.d(TAG, "[" + platform + "] " + msg);
        }
    }

    public static void print(String msg, int platform) {
        log(msg, platform);
    }

    public static void debug(String msg) {
        log(msg, -1);
    }

    public static void debug(String msg, int platform, AdTask task) {
        log(msg + (task == null ? "" : " " + task.getCodeId() + " ecpm " + task.getEcpm()), platform);
    }

    public static void info(String msg) {
        log(msg, -1);
    }

    public static void info(String msg, int platform) {
        log(msg, platform);
    }

    public static void info(String msg, int platform, AdTask task) {
        debug(msg, platform, task);
    }

    public static void warn(String msg, int platform) {
        Log.w(TAG, "[" + platform + "] " + msg);
    }

    public static void error(String msg, int platform) {
        Log.e(TAG, "[" + platform + "] " + msg);
    }

    public static void logError(String msg, int platform) {
        error(msg, platform);
    }
}
