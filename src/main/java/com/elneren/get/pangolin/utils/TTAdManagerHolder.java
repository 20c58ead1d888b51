package com.elneren.get.pangolin.utils;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.daldania.basecommon.utils.BaseCommonUtil;
import com.elneren.get.common.LubanCommonLbAdConfig;
import com.elneren.get.common.LubanCommonLbSdk;

/**
 * Brings the CSJ (Pangle) SDK up once per process with the app's CSJ id; callers that come while
 * it is up are answered at once, a failed start is tried again by the next caller.
 */
public class TTAdManagerHolder {

    private static boolean isInitSuccess;

    public static synchronized void init(final LubanCommonLbSdk.OnInitListener listener) {
        if (isInitSuccess) {
            listener.success();
            return;
        }
        Application app = BaseCommonUtil.getApp();
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(LubanCommonLbAdConfig.APP_ID_CSJ)
                .appName(app.getApplicationInfo().loadLabel(app.getPackageManager()).toString())
                .debug(LubanCommonLbSdk.isDebug)
                .build();
        TTAdSdk.init(app, config, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                isInitSuccess = true;
                listener.success();
            }

            @Override
            public void fail(int code, String msg) {
                listener.error(code, msg);
            }
        });
    }
}
