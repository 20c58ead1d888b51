package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the short-video content SDK (no content service here). init reports on the main
 * thread: success, unless failuresBeforeSuccess says how many calls fail first; the factory
 * exists only after a successful init.
 */
public class DPSdk {

    /** How many init calls fail before one succeeds (0: the first succeeds). */
    public static int failuresBeforeSuccess = 0;
    private static int initCalls;
    private static boolean started;

    public static void init(Context context, String settingFile, DPSdkConfig config) {
        initCalls++;
        boolean success = context != null && !TextUtils.isEmpty(settingFile) && initCalls > failuresBeforeSuccess;
        started = started || success;
        if (config.initListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> config.initListener.onInitComplete(success));
        }
    }

    public static IDPWidgetFactory factory() {
        if (!started) {
            throw new IllegalStateException("DPSdk not started");
        }
        return params -> new IDPWidget() {
            @Override
            public DPWidgetDrawParams getParams() {
                return params;
            }
        };
    }
}
