/* Stand-in for the Sigmob WindAd SDK (com.sigmob.windad), not rebuilt here: only the members the ad adapters call. */
package com.sigmob.windad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/** SDK entry: started once with the app's id and key; loads fail before that. */
public class WindAds {

    private static final WindAds INSTANCE = new WindAds();
    public static final Handler main = new Handler(Looper.getMainLooper());

    private WindAdOptions options;

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public boolean startWithOptions(Context context, WindAdOptions options) {
        if (context == null || options == null || isEmpty(options.appId) || isEmpty(options.appKey)) {
            return false;
        }
        this.options = options;
        return true;
    }

    public boolean isStarted() {
        return options != null;
    }

    static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Why a load of the placement fails (SDK not started, no placement id), or null. */
    public static WindAdError loadError(String placementId) {
        if (!INSTANCE.isStarted()) {
            return new WindAdError(600000, "sdk not started");
        }
        if (isEmpty(placementId)) {
            return new WindAdError(600100, "placement id is empty");
        }
        return null;
    }

    /** The scene options of a request, as the ad shows them. */
    public static String scene(Map<String, ?> options) {
        return options == null || options.get("scene_id") == null ? "" : " scene " + options.get("scene_id");
    }
}
