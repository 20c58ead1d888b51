/*
 * Initializes the given AdLoader with a new Platform8Adapter instance.
 */
package com.ad.gromore;

import com.ad.provider.AdLoader;
import com.ad.provider.Platform8Adapter;

public class InterstitialAdDefaults {

    public static void registerDefaultListener(AdLoader c) {
        c.initialize(new Platform8Adapter());
    }

}
