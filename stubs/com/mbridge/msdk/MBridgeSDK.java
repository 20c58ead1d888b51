/* Stand-in for the Mintegral ad SDK (com.mbridge.msdk), not rebuilt here: only the members the ad adapter calls. */
package com.mbridge.msdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

/** SDK: init with the app id and key answers on the main looper; loads fail before it succeeded. */
public class MBridgeSDK {

    public static final String APP_ID = "app_id";
    public static final String APP_KEY = "app_key";
    public static final Handler main = new Handler(Looper.getMainLooper());
    private static boolean initialized;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put(APP_ID, appId);
        map.put(APP_KEY, appKey);
        return map;
    }

    public void init(final Map<String, String> config, final Context context, final SDKInitStatusListener listener) {
        main.post(() -> {
            if (context == null || isEmpty(config.get(APP_ID)) || isEmpty(config.get(APP_KEY))) {
                listener.onInitFail("app id and key are required");
                return;
            }
            initialized = true;
            listener.onInitSuccess();
        });
    }

    static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Why a request for the unit fails (SDK not initialised, no unit id), or null. */
    public static String loadError(String unitId) {
        if (!initialized) {
            return "sdk not init";
        }
        return isEmpty(unitId) ? "unit id is empty" : null;
    }
}
