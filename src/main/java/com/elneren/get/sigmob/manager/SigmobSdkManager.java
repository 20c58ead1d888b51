/*
 * Starts the Sigmob SDK and tells named init listeners when it is ready. Listeners are kept by
 * name in a static map. A call made after a successful start is answered at once. Otherwise the
 * SDK is started with the configured app id and key, and the named listener is notified. If either
 * the id or the key is empty, nothing starts and no listener is called.
 */
package com.elneren.get.sigmob.manager;

import android.text.TextUtils;

import com.elneren.get.common.LubanCommonLbAdConfig;
import com.elneren.get.common.LubanCommonLbSdk;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.daldania.basecommon.utils.BaseCommonUtil;

import java.util.concurrent.ConcurrentHashMap;

public class SigmobSdkManager {
    /**
     * Set to true right after startWithOptions returns. After that, every init call answers
     * immediately without starting again.
     */
    public boolean isInitSuccess = false;

    public SigmobSdkManager() {
    }

    public static class SingletonHolder {
        /**
         * Created when the holder class is first loaded, which happens on the first getInstance
         * call.
         */
        public static SigmobSdkManager instance = new SigmobSdkManager();

        private SingletonHolder() {
        }
    }

    public static SigmobSdkManager getInstance() {
        return SingletonHolder.instance;
    }


    public void init(LubanCommonLbSdk.OnInitListener listener) {
        // Uses a fixed listener name. A later call with the same name replaces the stored
        // listener.
        init("init_ks", listener);
    }

    private void startSdk(final String name) {
        if (!TextUtils.isEmpty(LubanCommonLbAdConfig.APP_ID_SIGMOB) && !TextUtils.isEmpty(LubanCommonLbAdConfig.APP_KEY_SIGMOB)) {
            WindAdOptions windAdOptions = new WindAdOptions(LubanCommonLbAdConfig.APP_ID_SIGMOB, LubanCommonLbAdConfig.APP_KEY_SIGMOB);
            WindAds windAds = WindAds.sharedAds();
            windAds.startWithOptions(BaseCommonUtil.getApp(), windAdOptions);

            isInitSuccess = true;
            // The listener is read back from the map by name, so startSdk depends on init having
            // stored it first.
            listeners.get(name).success();
        }
    }

    private static ConcurrentHashMap<String, LubanCommonLbSdk.OnInitListener> listeners = new ConcurrentHashMap<>();

    public void init(final String name, LubanCommonLbSdk.OnInitListener listener) {
        // The listener is stored before either branch runs, so both the immediate-success path and
        // startSdk find it under this name.
        listeners.put(name, listener);

        if (isInitSuccess) {
            listeners.get(name).success();
            return;
        }

        startSdk(name);

    }
}
