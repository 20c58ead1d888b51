/*
 * Keeps one shared instance that starts the MimoSdk ad library and reports the result to listeners
 * stored by key in a static map. The isInitSuccess flag is the shared state: the SDK success
 * callback sets it, and failure or an exception clears it. Once it is set, init answers at once.
 * The app id comes from LubanCommonLbAdConfig.APP_ID_XIAOMI, which is filled from a string
 * resource when empty.
 */
package com.elneren.get.xiaomi.manager;

import android.text.TextUtils;

import com.elneren.get.R;
import com.elneren.get.common.LubanCommonLbAdConfig;
import com.elneren.get.common.LubanCommonLbSdk;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.daldania.basecommon.utils.BaseCommonUtil;

import java.util.concurrent.ConcurrentHashMap;

public class XiaomiAdSdk {

    /**
     * One listener per key; a second put with the same key replaces the first, and this class
     * never removes entries.
     */
    private static ConcurrentHashMap<String, LubanCommonLbSdk.OnInitListener> listeners = new ConcurrentHashMap<>();
    /**
     * Public and not final, so other code can also change it; within this class only the SDK
     * success callback sets it true.
     */
    public boolean isInitSuccess = false;

    /**
     * Returns the live map itself, as a raw type, so callers see and change the same entries.
     */
    public static ConcurrentHashMap getListeners() {
        return listeners;
    }

    public static XiaomiAdSdk getInstance() {
        // The instance is created when SingletonHolder is first loaded, so every caller shares one
        // object and one isInitSuccess flag.
        return XiaomiAdSdk.SingletonHolder.instance;
    }

    public void init(LubanCommonLbSdk.OnInitListener l) {
        // Every caller of this overload shares the key "init_oppo_ad", so each call replaces the
        // listener stored by the previous one.
        init("init_oppo_ad", l);
    }

    /**
     * Once init has succeeded, the listener is answered at once and the SDK is not called again.
     */
    public void init(String key, LubanCommonLbSdk.OnInitListener l) {
        // Stored before the flag check so that both paths below find the listener under this key;
        // ConcurrentHashMap rejects a null listener or key with a NullPointerException.
        listeners.put(key, l);
        if (isInitSuccess) {
            listeners.get(key).success();
            return;
        }
        // Each call made before success starts another SDK init, and its callback answers the
        // listener of that call.
        initMimoSdk(key);
    }

    private void initMimoSdk(String key) {
        // Captured now so the SDK callbacks answer this call's listener even if the key is later
        // given a new one; the error paths below look the key up again instead.
        final LubanCommonLbSdk.OnInitListener listener = listeners.get(key);
        try {
            // Without an app id from pre-init, the app's setting gives it; with none, init fails.
            if (TextUtils.isEmpty(LubanCommonLbAdConfig.APP_ID_XIAOMI)) {
                // The resource value is written back into the static config field, so later calls
                // skip the lookup.
                LubanCommonLbAdConfig.APP_ID_XIAOMI = BaseCommonUtil.getApp().getString(R.string.xiaomi_app_id);
            }
            if (TextUtils.isEmpty(LubanCommonLbAdConfig.APP_ID_XIAOMI)) {
                listeners.get(key).error(0, "no app id");
                return;
            }
            // success sets the flag so later init calls return at once, and fail clears it so the
            // next call tries again.
            MimoSdk.init(BaseCommonUtil.getApp(),
                    new MimoSdk.InitCallback() {
                                      @Override
                                      public void success() {
                                          isInitSuccess = true;
                                          listener.success();
                                      }

                                      @Override
                                      public void fail(int code, String msg) {
                                          isInitSuccess = false;
                                          listener.error(code, msg);
                                      }
                                  });
        } catch (Exception e) {
            e.printStackTrace();
            // An exception from the resource lookup or from MimoSdk.init is reported as code 0
            // with "init_error".
            isInitSuccess = false;
            listeners.get(key).error(0, "init_error");
        }
    }


    public static class SingletonHolder {
        public static XiaomiAdSdk instance = new XiaomiAdSdk();

        private SingletonHolder() {}
    }
}
