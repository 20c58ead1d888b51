/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), not rebuilt here: only the members the ad layer calls. */
package com.kwad.sdk.api;

import android.content.Context;

/** Kuaishou SDK entry: init and the load manager. */
public class KsAdSDK {

    public static SdkConfig config;
    public static final KsLoadManager loadManager = new KsLoadManager();

    public static void init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
