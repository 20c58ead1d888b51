package com.elneren.get.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide switches of the ad SDK and the ad-network adapters registered by id.
 */
public class LubanCommonLbSdk {
    /** Debug build: set at pre-init (AdGet.preInit), read by the adapters' SDK set-ups. */
    public static boolean isDebug;
    /** Base URL of the ad-config server. */
    public static String BASE_URL;
    /** Whether downloads started from ads ask the user to confirm first. */
    private static boolean downloadApp;

    private static final Map<Integer, LbCommonAdIsvr> adapters = new ConcurrentHashMap<>();

    public static void setDownloadApp(boolean needConfirm) {
        downloadApp = needConfirm;
    }

    public static boolean isDownloadApp() {
        return downloadApp;
    }

    public static void registerAdapter(int id, LbCommonAdIsvr adapter) {
        adapters.put(id, adapter);
    }

    /** The adapter of a source's platform id (AdData.pid), or null. */
    public static LbCommonAdIsvr getAdapter(int id) {
        return adapters.get(id);
    }

    public interface OnInitListener {
        void success();

        void error(int code, String msg);
    }
}
