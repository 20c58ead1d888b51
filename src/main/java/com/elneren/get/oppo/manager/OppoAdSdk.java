/*
 * Initialises the ad SDK for the app and passes the outcome to callers' init listeners. Each call
 * stores its listener in a static map under an invoke key. After an earlier success, the listener
 * is answered at once. Otherwise a new SDK init starts and answers that one listener on success or
 * failure. The app id comes from LubanCommonLbAdConfig.APP_ID_OPPO or, when that is empty, from a
 * string resource.
 */
package com.elneren.get.oppo.manager;

import android.app.Application;
import android.text.TextUtils;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IInitListener;
import com.elneren.get.R;
import com.elneren.get.common.LubanCommonLbAdConfig;
import com.elneren.get.common.LubanCommonLbSdk;
import com.daldania.basecommon.utils.BaseCommonUtil;

import java.util.concurrent.ConcurrentHashMap;

public class OppoAdSdk {
    // 按调用方 key 保存初始化回调
    private static ConcurrentHashMap<String, LubanCommonLbSdk.OnInitListener> initListeners = new ConcurrentHashMap<>();
    public static ConcurrentHashMap getInitListeners() {
        return initListeners;
    }
    public static OppoAdSdk getInstance() {
        return OppoAdSdk.InstanceHolder.instance;
    }

    /**
     * This is set only by the init outcomes. While it is false, each init call starts another SDK
     * initialisation, so two calls made before the first success trigger two.
     */
    public boolean isInitSuccess = false;

    /**
     * Callers of this overload share the key "init_oppo_ad".
     */
    public void init(LubanCommonLbSdk.OnInitListener onInitListener){
        init("init_oppo_ad", onInitListener);
    }
    public void init(String invokeKey, LubanCommonLbSdk.OnInitListener onInitListener) {
        // The listener is stored before the check, so a repeated key replaces the earlier
        // listener. An init already running still answers the listener it captured.
        initListeners.put(invokeKey, onInitListener);
        if (isInitSuccess) {
            initListeners.get(invokeKey).success();
        } else {
            initSdk(invokeKey);
        }
    }

    private void initSdk(final String key) {
        final LubanCommonLbSdk.OnInitListener listener = initListeners.get(key);
        try {
            Application application = BaseCommonUtil.getApp();
            // Without an app id from pre-init, the app's setting gives it.
            if (TextUtils.isEmpty(LubanCommonLbAdConfig.APP_ID_OPPO)) {
                LubanCommonLbAdConfig.APP_ID_OPPO = application.getString(R.string.oppo_app_id);
            }
            InitParams params = new InitParams.Builder()
                    .setDebug(LubanCommonLbSdk.isDebug)
                    .build();
            MobAdManager.getInstance().init(application, LubanCommonLbAdConfig.APP_ID_OPPO, params, new IInitListener() {
                @Override
                public void onSuccess() {
                    isInitSuccess = true;
                    // The captured listener means each init answers the caller that started it.
                    listener.success();
                }

                @Override
                public void onFailed(String s) {
                    isInitSuccess = false;
                    listener.error(0, s);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A synchronous exception, such as a missing string resource, is reported like an SDK
            // failure with code 0.
            isInitSuccess = false;
            listener.error(0, "init_error");
        }
    }


    public static class InstanceHolder {
        /**
         * The instance is created when InstanceHolder is first touched, so getInstance returns the
         * same object to every caller.
         */
        public static OppoAdSdk instance = new OppoAdSdk();

        private InstanceHolder() {}
    }
}
