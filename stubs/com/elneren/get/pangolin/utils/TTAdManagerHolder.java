package com.elneren.get.pangolin.utils;

import android.os.Handler;
import android.os.Looper;

import com.elneren.get.common.LubanCommonLbSdk;

/**
 * TEMPORARY stand-in so the start-up chain compiles until the CSJ adapter's own
 * TTAdManagerHolder (src/main/java/com/elneren/get/pangolin/utils, another helper's part) lands;
 * delete this file then. Reports the CSJ SDK ready on the main thread.
 */
public class TTAdManagerHolder {
    public static void init(LubanCommonLbSdk.OnInitListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::success);
    }
}
