package com.elneren.get.common;

/**
 * Process-wide switches of the ad SDK.
 */
public class LubanCommonLbSdk {
    public static boolean isDev;
    public static boolean isDebug;
    /** Base URL of the ad-config server. */
    public static String BASE_URL;
    /** Whether downloads started from ads ask the user to confirm first. */
    private static boolean downloadApp;

    public static void setDownloadApp(boolean needConfirm) {
        downloadApp = needConfirm;
    }

    public static boolean isDownloadApp() {
        return downloadApp;
    }

    public interface OnInitListener {
        void success();

        void error(int code, String msg);
    }
}
