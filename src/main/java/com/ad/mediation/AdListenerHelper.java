/*
 * Gives an AdLoader a new Platform7Adapter through its initialize method.
 */
package com.ad.mediation;

import com.ad.provider.AdLoader;
import com.ad.provider.Platform7Adapter;

public class AdListenerHelper {
    public static void attachDefaultListener(AdLoader loader) {
        loader.initialize(new Platform7Adapter());
    }
}
